package fuego.papi.exception;

import fuego.papi.EngineRuntimeException;

import oracle.bpm.resources.Msg;

/**
 * An argument was read as a type it does not hold.
 */
public class InvalidArgumentType extends EngineRuntimeException {

  public InvalidArgumentType(Msg msg) {
    super(msg);
  }
}
