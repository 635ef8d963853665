/*
 * Exception whose getMessage returns only an explicitly passed message, while a cause, when
 * present, drives getDetailMessage and printStackTrace.
 */
package app.error;

public class AppException extends Exception {
    /**
     * Set only by the message constructors, so it stays null for the no-arg and cause-only ones.
     */
    private String mMessage;

    public AppException() {
    }

    public AppException(String message) {
        super(message);
        this.mMessage = message;
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
        this.mMessage = message;
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    /**
     * Example: built from a cause alone, getMessage() is null, but this returns the cause's
     * toString().
     */
    public String getDetailMessage() {
        return getCause() != null ? getCause().toString() : super.getMessage();
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public void printStackTrace() {
        if (getCause() != null) {
            getCause().printStackTrace();
        } else {
            super.printStackTrace();
        }
    }
}
