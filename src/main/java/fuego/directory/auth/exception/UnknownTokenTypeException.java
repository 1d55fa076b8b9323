package fuego.directory.auth.exception;

/**
 * If an attempt is made to validate a token of an unknown type then this
 * exception should be thrown.
 */
public class UnknownTokenTypeException extends TokenValidationException {
  /**
   * Stored apart from the message text; only getTokenType exposes it.
   */
  private String tokenType;

  public UnknownTokenTypeException(String tokenType, String message) {
    this(tokenType, message, null);
  }

  /**
   * Here message is the text and cause the underlying Throwable; the two-argument
   * constructor passes null for it.
   */
  public UnknownTokenTypeException(String tokenType, String message,
                                   Throwable cause) {
    super(message, cause);
    this.tokenType = tokenType;
  }

  public String getTokenType() {
    return tokenType;
  }
}
