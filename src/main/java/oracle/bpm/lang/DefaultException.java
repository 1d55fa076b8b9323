package oracle.bpm.lang;

import java.util.Locale;

import oracle.bpm.resources.Msg;
import oracle.bpm.util.ExceptionFormatter;

/**
 * A checked exception whose message is a Msg, rendered for a locale on request. The constructors
 * without a cause leave it unset, so initCause may still be called once.
 */
public class DefaultException extends Exception {

  private static final long serialVersionUID = 1L;

  private Msg key;

  public DefaultException() {
    super();
  }

  public DefaultException(Msg key) {
    super();
    this.key = key;
  }

  public DefaultException(Msg key, Throwable cause) {
    super(cause);
    this.key = key;
  }

  public Msg getKey() {
    return key;
  }

  @Override
  public String getMessage() {
    return getMessage(null);
  }

  /**
   * The key's text for the locale, or null when there is no key.
   */
  public String getMessage(Locale locale) {
    return key == null ? null : key.getString(locale);
  }

  /**
   * The key's detail text for the locale, or "" when there is none.
   */
  public String getDetail(Locale locale) {
    return key == null ? "" : key.getDetail(locale);
  }

  /**
   * This exception's stack trace text, with its causes.
   */
  public String getTechnicalDetail(Locale locale) {
    return getStackTrace(this);
  }

  protected String getCauseDetail(Locale locale) {
    return causeDetail(getCause(), locale);
  }

  protected String getCauseTechnicalDetail(Locale locale) {
    return causeTechnicalDetail(getCause(), locale);
  }

  /**
   * The stack trace of t as text, with its causes.
   */
  public static String getStackTrace(Throwable t) {
    return ExceptionFormatter.fullTechLevel(t);
  }

  /**
   * The detail of a cause: its own detail, else its message for the locale; for other throwables
   * their message. "" without a cause.
   */
  static String causeDetail(Throwable cause, Locale locale) {
    String detail = null;
    if (cause instanceof DefaultException) {
      DefaultException e = (DefaultException) cause;
      detail = e.getDetail(locale).isEmpty() ? e.getMessage(locale) : e.getDetail(locale);
    } else if (cause instanceof DefaultRuntimeException) {
      DefaultRuntimeException e = (DefaultRuntimeException) cause;
      detail = e.getDetail(locale).isEmpty() ? e.getUserMessage(locale) : e.getDetail(locale);
    } else if (cause != null) {
      detail = cause.getMessage();
    }
    return detail == null ? "" : detail;
  }

  static String causeTechnicalDetail(Throwable cause, Locale locale) {
    if (cause instanceof DefaultException) {
      return ((DefaultException) cause).getTechnicalDetail(locale);
    }
    if (cause instanceof DefaultRuntimeException) {
      return ((DefaultRuntimeException) cause).getTechnicalDetail(locale);
    }
    return cause == null ? "" : getStackTrace(cause);
  }
}
