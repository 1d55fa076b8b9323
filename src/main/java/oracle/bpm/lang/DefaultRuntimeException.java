package oracle.bpm.lang;

import java.util.Locale;

import oracle.bpm.resources.Msg;

/**
 * An unchecked exception whose message is a Msg, rendered for a locale on request. The
 * constructor leaves the cause unset, so initCause may still be called once. setKey replaces the
 * message.
 */
public class DefaultRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private Msg key;

  public DefaultRuntimeException(Msg key) {
    super();
    this.key = key;
  }

  public void setKey(Msg key) {
    this.key = key;
  }

  @Override
  public String getMessage() {
    return getUserMessage(null);
  }

  /**
   * The key's text for the locale, or null when there is no key.
   */
  public String getUserMessage(Locale locale) {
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
    return DefaultException.getStackTrace(this);
  }
}
