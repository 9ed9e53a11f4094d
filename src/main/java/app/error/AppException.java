/*
 * Unchecked exception carrying an optional message string.
 */
package app.error;

public class AppException extends RuntimeException {
    public AppException() {
    }

    public AppException(String str) {
        super(str);
    }
}
