/*
 * Checked engine failure carrying a Msg; without one it reports PAPI_0000.
 */
package fuego.papi;

import fuego.papi.msg.PapiMsg;

import oracle.bpm.resources.Msg;

/**
 * An engine operation failed.
 */
public class OperationException extends EngineException {

  public OperationException() {
    super(PapiMsg.PAPI_0000);
  }

  public OperationException(Msg msg) {
    super(msg);
  }

  public OperationException(Throwable cause) {
    // The message stays PAPI_0000; the cause is attached afterwards through initCause.
    this();
    initCause(cause);
  }
}
