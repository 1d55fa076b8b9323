package fuego.papi;

import fuego.papi.msg.PapiMsg;

/**
 * An engine operation failed where no checked exception can be thrown.
 */
public class OperationRuntimeException extends EngineRuntimeException {

  public OperationRuntimeException(Throwable cause) {
    super(PapiMsg.PAPI_6001);
    initCause(cause);
  }
}
