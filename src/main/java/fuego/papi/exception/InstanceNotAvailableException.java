package fuego.papi.exception;

import fuego.papi.OperationException;
import fuego.papi.msg.PapiMsg;

/**
 * The instance with the given id could not be read.
 */
public class InstanceNotAvailableException extends OperationException {

  public InstanceNotAvailableException(String instanceId, Throwable cause) {
    super(PapiMsg.PAPI_2041(instanceId));
    initCause(cause);
  }
}
