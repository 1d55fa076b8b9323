package fuego.directory.auth.exception;

/**
 * Thrown when a sign-on token cannot be validated.
 */
public class TokenValidationException extends Exception {

    public TokenValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    static final long serialVersionUID = 1L;
}
