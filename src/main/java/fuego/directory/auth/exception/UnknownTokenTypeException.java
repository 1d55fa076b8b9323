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

  public UnknownTokenTypeException(String tokenType, String cause) {
    this(tokenType, cause, null);
  }

  /**
   * Here cause is the message text and initCause the underlying Throwable; the two-argument
   * constructor passes null for it.
   */
  public UnknownTokenTypeException(String tokenType, String cause,
                                   Throwable initCause) {
    super(cause, initCause);
    this.tokenType = tokenType;
  }

  public String getTokenType() {
    return tokenType;
  }
}
