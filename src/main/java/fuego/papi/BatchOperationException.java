/*
 * Exception for an operation over many objects that partly succeeded. It keeps the objects that
 * were obtained in an array and the failures in a map from key to throwable. The message, the
 * stack trace text and the key list are each built by walking that failure map. Subclasses can
 * swap the available objects through replaceAvailableObjects.
 */
package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.component.metadata.Component;
import oracle.bpm.lang.DefaultException;

@Component(module = "Fuego.Papi", hideInheritance = true)
public abstract class BatchOperationException extends DefaultException {

  /**
   * May stay null when the no-argument constructor is used.
   */
  private Object[] availableObjects_d;
  private Map<String, Throwable> notAvailableObjects_d;

  protected BatchOperationException() {
    super(PapiMsg.PAPI_9000);
  }

  /**
   * this() sets the PAPI_9000 message first; both arguments are then stored as given, without
   * copying.
   */
  protected BatchOperationException(Object[] availableObjects, Map<String, Throwable> notAvailableObjects) {
    this();
    this.availableObjects_d = availableObjects;
    this.notAvailableObjects_d = notAvailableObjects;
  }

  public Object[] getAvailableObjects() {
    return availableObjects_d;
  }

  /**
   * The base message is combined with the per-key failure messages from getInnerMessages.
   */
  @Override
  public String getMessage(Locale locale) {
    return PapiMsg.MSG_WITH_INTERNAL_EXCEPTION(super.getMessage(locale), getInnerMessages(locale)).getString(locale);
  }

  public Map<String, Throwable> getNotAvailableObjects() {
    return notAvailableObjects_d;
  }

  /**
   * Either field being null gives false. Otherwise the result is true only with zero available
   * objects and at least one failure.
   */
  public boolean failAll() {
    return availableObjects_d != null && notAvailableObjects_d != null && availableObjects_d.length == 0 &&
           notAvailableObjects_d.size() > 0;
  }

  /**
   * Appends each failure's stack trace under its key after this exception's own trace. With a null
   * map, only this exception's trace is returned.
   */
  public String getStackTraceString() {
    StringBuffer strTrace = new StringBuffer(getStackTrace(this));

    if(notAvailableObjects_d != null) {
      strTrace.append("\nInner Exceptions:");

      for(Map.Entry<String, Throwable> entry : notAvailableObjects_d.entrySet()) {
        strTrace.append("\n>> ");
        strTrace.append(entry.getKey());
        strTrace.append(":\n");
        strTrace.append(getStackTrace(entry.getValue()));
      }
    }
    return strTrace.toString();
  }

  /**
   * Returns a parsed string with the error messages from all inner Exceptions.
   *
   * @deprecated
   * @return parsed error message string
   * @see #getInnerMessages(java.util.Locale)
   */
  @Deprecated
  protected String getErrorsString() {
    return getInnerMessages(Locale.getDefault());
  }

  /**
   * Returns a parsed string with the user-error messages from all inner Exceptions.
   *
   * @deprecated
   * @return parsed user-error message string
   * @see #getInnerMessages(java.util.Locale)
   */
  @Deprecated
  protected String getUserErrorsString() {
    return getInnerMessages(Locale.getDefault());
  }

  /**
   * Returns null when the map is null and "\n" when it is empty. Keys "a" and "b" give "\na,\nb",
   * in the map's iteration order.
   */
  protected String getNotAvailableKeysString() {
    String keys = null;
    if(notAvailableObjects_d != null) {
      Iterator itNotAvailableObjects = notAvailableObjects_d.keySet().iterator();
      keys = "\n";
      while(itNotAvailableObjects.hasNext()) {
        keys += itNotAvailableObjects.next();
        if(itNotAvailableObjects.hasNext()) {
          keys += ",\n";
        }
      }
    }
    return keys;
  }

  protected void replaceAvailableObjects(Object[] availableObjects) {
    this.availableObjects_d = availableObjects;
  }

  /**
   * A DefaultException is given the locale. Any other throwable uses getLocalizedMessage, so the
   * locale argument does not reach it.
   */
  protected String getInnerMessages(Locale locale) {
    StringBuffer innerMessages = new StringBuffer();

    if (notAvailableObjects_d != null) {
      for (Map.Entry<String, Throwable> entry : notAvailableObjects_d.entrySet()) {
        innerMessages.append("\n>> ");
        innerMessages.append(entry.getKey());
        innerMessages.append(":\n");
        if (entry.getValue() instanceof DefaultException) {
          DefaultException defaultException = (DefaultException) entry.getValue();
          innerMessages.append(defaultException.getMessage(locale));
        }
        else {
          innerMessages.append(entry.getValue().getLocalizedMessage());
        }
      }
    }
    return innerMessages.toString();
  }
}
