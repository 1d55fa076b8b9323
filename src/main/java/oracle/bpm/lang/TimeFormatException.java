package oracle.bpm.lang;

/**
 * Thrown when a text is not a valid time.
 */
public class TimeFormatException extends IllegalArgumentException {

  private static final long serialVersionUID = 1L;

  public TimeFormatException(String message, Throwable cause) {
    super(message, cause);
  }
}
