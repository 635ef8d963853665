/*
 * Maps any throwable to an AppException that carries a displayable message built from localized
 * StringResources entries.
 */
package app.error;

import app.activity.ActivityTracker;
import app.res2.StringResources;

import com.pritedor.core.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 异常转换器。
 *
 */
public class ExceptionConverter {

    /**
     * 获取用于展示给用户的异常
     * @param throwable 异常
     * @return 转换后的异常
     */
    public static AppException convert(Throwable throwable) {
        // A null input yields a bare AppException whose getMessage() is null.
        if (throwable == null) {
            return new AppException();
        }
        // Connectivity is checked before the type, so while offline even an AppException becomes
        // NoNetworkException. ConnectException is a SocketException subclass, so it is tested
        // here, or it would land in the timeout branch.
        if (!NetworkUtils.isConnected() || throwable instanceof ConnectException) {
            return new NoNetworkException(ActivityTracker.getContext().getString(StringResources.exception_none_net_msg));
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            return new NetworkTimeoutException(ActivityTracker.getContext().getString(StringResources.exception_fail_net_msg), throwable);
        } else {
            // An existing AppException passes through unchanged and keeps its own message.
            if (throwable instanceof AppException) {
                return (AppException) throwable;
            }
            return new AppException(ActivityTracker.getContext().getString(StringResources.exception_fail_api_msg), throwable);
        }
    }
}
