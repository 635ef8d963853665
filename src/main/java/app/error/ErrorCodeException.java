/*
 * Exception carrying a numeric error code and an optional payload next to its message.
 */
package app.error;

/**
 * 带错误码的异常
 *
 */
public class ErrorCodeException extends AppException {

    /**
     * Stays -1 for every constructor that takes no code, including both cause-based ones.
     */
    private int errorCode = -1;
    /**
     * Only the three-argument constructor sets this; otherwise getData() returns null.
     */
    private Object data;
    public ErrorCodeException() {
    }

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(int errorCode, String message, Object data) {
        super(message);
        this.errorCode = errorCode;
        this.data = data;
    }

    public ErrorCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorCodeException(Throwable cause) {
        super(cause);
    }

    public Object getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }


}
