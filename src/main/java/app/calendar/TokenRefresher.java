package app.calendar;

/**
 * 刷新token
 */
public interface TokenRefresher {

    /**
     * 获取新的token
     */
    void getNewToken();
}
