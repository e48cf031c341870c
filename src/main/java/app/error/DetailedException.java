/*
 * Subtype of AppException whose formatting constructor formats the message here, then passes the
 * finished text to the single-string parent constructor, so it is not formatted twice.
 */
package app.error;

public class DetailedException extends AppException {

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public DetailedException(String format, Object... args) {
        super(String.format(format, args));
    }
}
