package fuego.papi.exception;

import fuego.papi.EngineRuntimeException;
import fuego.papi.msg.PapiMsg;

/**
 * No argument has the given name.
 */
public class NoSuchArgumentException extends EngineRuntimeException {

  public NoSuchArgumentException(String name) {
    super(PapiMsg.PAPI_6050(name));
  }
}
