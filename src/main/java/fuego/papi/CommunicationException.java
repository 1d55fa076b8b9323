package fuego.papi;

import fuego.papi.msg.PapiMsg;

/**
 * This exception should be thrown when communication problems occur when the client connects to the server.
 */
public class CommunicationException extends OperationException {

  public CommunicationException() {
    super(PapiMsg.PAPI_0900);
  }

  public CommunicationException(Throwable cause) {
    // this() sets the default message first. initCause may be called only once, and only when no
    // cause was given to a constructor.
    this();
    initCause(cause);
  }
}
