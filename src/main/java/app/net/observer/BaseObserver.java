/*
 * Checks each item an RxJava stream emits before subclasses see it. onNext runs checkResponse; a
 * null item or a ResponseBean that reports failure becomes an exception sent to onError, otherwise
 * onData and then onSuccess run. onError converts any throwable to an AppException, reports it
 * through onRetry and onFailed, and always finishes with onComplete. tryCount and errorCount
 * persist across calls on one instance and are passed to the hooks.
 */
package app.net.observer;

import app.error.AppException;
import app.error.ErrorCodeException;
import app.error.ExceptionConverter;
import app.calendar.TokenManager;

import com.pritedor.data.bean.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T>  implements Observer<T> {

    protected Disposable disposable;
    //回调的次数
    private int tryCount = 0;
    //失败的次数
    private int errorCount;
    //数据为空时是否视为错误
    private boolean requireData = false;


    /**
     * 检查数据和状态 包括由手机端自定义的错误
     */
    private Exception checkResponse(T data) {
        // A null item is returned as an exception rather than thrown, so onNext hands it to
        // onError like any other failure.
        if (data == null) {
            return new NullPointerException("数据是空的");
        }
        // 由手机端自定义的错误
        if (data instanceof ResponseBean) {
            ResponseBean res = (ResponseBean) data;

            if (!res.isSuccess() || (requireData && res.getData() == null)) {
                ErrorCodeException exception = new ErrorCodeException(res.getCode(), res.getCode() == 401 ? null : res.getMsg(), res.getData());

                // The refresh starts after the exception is built and before it is returned, so
                // the 401 failure still reaches onError.
                if (res.getCode() == 401) {
                    //自动刷新
                    TokenManager.getInstance().refreshToken();
                }
                return exception;
            }
        }

        return null;
    }


    // 取消请求
    public void dispose() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 错误回调
     */
    protected void onFailed(AppException ex) {

    }
 /**
     * 出错时回调，tryCount 为回调次数，errorCount 为失败次数
     */
    protected void onRetry(AppException ex,int tryCount,int errorCount) {
    }


    /**
     * 结果回调，数据和状态已经检查
     *
     * @param response 数据
     * @param tryCount 第几次回调
     */
    protected void onSuccess(T response,int tryCount){

    }

    /**
     * 数据回调，数据和状态已经检查
     */
    protected abstract void onData(T data,int tryCount);

    public boolean isSubscribed() {
        return null != disposable && !disposable.isDisposed();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            e.printStackTrace();
            AppException appException = ExceptionConverter.convert(e);
            // errorCount + 1 is the 1-based number of this failure: the first failure on a fresh
            // observer calls onRetry(ex, 0, 1), and after one successful item it would be
            // onRetry(ex, 1, 1).
            onRetry(appException,tryCount,errorCount+1);
            onFailed(appException);
            // 执行完加一次，代表无论成功失败都会加一次
            tryCount++;
            errorCount++;
        } catch (Exception e2) {
            e2.printStackTrace();
        }finally {
            // Runs after every error, so cleanup a subclass ties to onComplete happens on failure
            // too.
            onComplete();
        }
    }

    @Override
    public void onNext(T data) {
        Exception exception = checkResponse(data);
        try {
            //succeed
            if (null == exception) {
                // onData runs before onSuccess; an exception from either goes to onError, and
                // tryCount is then incremented there instead.
                onData(data,tryCount);
                onSuccess(data,tryCount);
                // 执行完加一次，代表无论成功失败都会加一次
                tryCount++;
            } else {
                onError(exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }
}
