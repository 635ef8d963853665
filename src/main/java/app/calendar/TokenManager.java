/*
 * Process-wide holder for a TokenRefresher. A refresher is set through setTokenRefresher, and
 * refreshToken then forwards each request to it under the manager's lock.
 */
package app.calendar;

/**
 * token的管理
 */
public class TokenManager {

    private static TokenManager instance;

    private TokenManager() {

    }

    /**
     * Returns the singleton instance of this class.
     */
    public static TokenManager getInstance() {
        // Uses double-checked locking, so only the first caller creates the instance inside the
        // class lock.
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing until a refresher has been set. The method is synchronized, so concurrent calls
     * run getNewToken one at a time.
     */
    public synchronized void refreshToken(){
        if(tokenRefresher == null)
            return;

        tokenRefresher.getNewToken();
    }

    private TokenRefresher tokenRefresher;

    public void setTokenRefresher(TokenRefresher tokenRefresher){
        this.tokenRefresher = tokenRefresher;
    }
}
