/*
 * create builds a checked exception whose message names the bad line, for example "Malformed line:
 * abc", and keeps the cause. Only create reaches the private constructor.
 */
package errors;

public final class ProtocolException extends Exception {
    private ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ProtocolException create(String line, Throwable cause) {
        return new ProtocolException("Malformed line: " + line, cause);
    }
}
