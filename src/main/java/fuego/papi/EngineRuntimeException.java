package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import oracle.bpm.lang.DefaultRuntimeException;
import oracle.bpm.resources.Msg;
import oracle.bpm.util.ExceptionFormatter;

/**
 * This is the common superclass for all PAPI Runtime Exceptions.
 */
public class EngineRuntimeException extends DefaultRuntimeException {
  /**
   * Construct a new <code>EngineRuntimeException</code> with a
   * <i>default</i> message.
   */
  public EngineRuntimeException() {
    super(PapiMsg.PAPI_6500);
  }

  /**
   * Construct a new <code>EngineRuntimeException</code> with a given
   * <code>message</code> object.
   *
   * @param message the message of this <code>EngineRuntimeException</code>
   */
  public EngineRuntimeException(Msg message) {
    super(message);
  }

  /**
   * Creates an instance given the exception that was "intercepted".  It
   * formats the exception to ensure its string representation can be
   * sent accross the wire to de-serialize it.
   *
   * @param re the "intercepted" exception
   * @param locale the locale to use when retrieving the exception formatted details
   * @return the resulting exception
   */
  public static EngineRuntimeException create(RuntimeException re, Locale locale) {
    // The default message here is replaced by setKey in both branches below.
    EngineRuntimeException result = new EngineRuntimeException();
    // a DefaultRuntimeException contributes its user message and details
    if (isDefaultRuntimeException(re)) {
      DefaultRuntimeException dre = (DefaultRuntimeException) re;
      // The user message, detail and technical detail are copied in as text for the given locale.
      result.setKey(PapiMsg.PAPI_6501(dre.getUserMessage(locale), dre.getDetail(locale), dre.getTechnicalDetail(locale)));
    } else {
      // Falls back to the class name when toString yields null or an empty string.
      String msg = re.toString();
      if (msg == null || msg.length() == 0) {
        msg = re.getClass().getName();
      }
      // The message carries the full technical formatting of the original exception as text.
      result.setKey(PapiMsg.PAPI_6502(msg, ExceptionFormatter.fullTechLevel(re)));
    }
    // The original exception is also kept as the cause, alongside the formatted text.
    result.initCause(re);

    return result;
  }

  private static boolean isDefaultRuntimeException(Object re) {
    return re instanceof DefaultRuntimeException;
  }

  private static boolean isEngineRuntimeException(Object exception) {
    return exception instanceof EngineRuntimeException;
  }
}
