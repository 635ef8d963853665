/*
 * ApiException subtype that ExceptionConverter returns for socket timeouts and other socket
 * errors, keeping the original cause.
 */
package app.error;

/**
 * 网络超时异常
 *
 */
public class NetworkTimeoutException extends ApiException {

    public NetworkTimeoutException() {
        super();
    }

    public NetworkTimeoutException(String message) {
        super(message);
    }

    public NetworkTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkTimeoutException(Throwable cause) {
        super(cause);
    }
}
