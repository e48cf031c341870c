/*
 * Unchecked exception with three constructors: a plain message, a message with a cause, and a
 * String.format template.
 */
package app.error;

public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A call with a single string picks the String constructor, and a Throwable second argument
     * picks the cause constructor. Only other argument lists reach this formatting one.
     */
    public AppException(String format, Object... args) {
        super(String.format(format, args));
    }
}
