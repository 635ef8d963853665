/*
 * ApiException subtype for missing connectivity, built with a message only.
 */
package app.error;

/**
 * 无网络异常
 *
 */
public class NoNetworkException extends ApiException {
    public NoNetworkException() {
        super();
    }

    public NoNetworkException(String message) {
        super(message);
    }
}
