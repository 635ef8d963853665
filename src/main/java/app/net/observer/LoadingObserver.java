/*
 * Adds an optional progress dialog and error toasts on top of BaseObserver. bindLoading stores the
 * context weakly along with the message and cancelability, and must run before subscribing,
 * because onSubscribe shows the dialog only when loadingShown is already set. The dialog is
 * registered with ProgressDialogManager under this observer's toString(), which the cancel
 * listener and dismissLoading use to find it again. onComplete, which BaseObserver also calls
 * after every error, closes the dialog once and cancels any pending delayed show.
 */
package app.net.observer;

import android.content.Context;
import android.text.TextUtils;

import app.error.AppException;
import ui.dialog.ProgressDialogManager;

import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.bean.ResponseBean;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class LoadingObserver<T> extends BaseObserver<T> {
    /**
     * Weak so a pending request does not keep the context alive; once it is collected or
     * dismissLoading clears it, showLoading does nothing.
     */
    private WeakReference<Context> contextRef;
    private boolean loadingShown;
    private boolean showErrorToast = false;
    private boolean showMessage = false;
    private String message;
    private boolean cancelable;
    private long delayMillis;

    public LoadingObserver() {
        setShowErrorToast(true);
    }

    private void dismissLoading() {
        contextRef = null;
        ProgressDialogManager.getInstance().closeDialog(toString());
    }

    private void showLoading() {
        final Context context = contextRef != null ? contextRef.get() : null;
        if (null != context) {
            //创建进度条
            ProgressDialogManager.getInstance()
                    .getOrCreateDialog(contextRef.get(), this.toString(), message, cancelable, cancelable)
                    //取消时终止请求
                    .setOnCancelListener(dialog -> {
                        // Cancelling notifies the subclass first, then disposes the subscription,
                        // then closes and forgets the dialog.
                        try {
                            onCancelled();
                            dispose();
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    });
            ProgressDialogManager.getInstance().
                    showDialog(this.toString());
        }
    }

    public LoadingObserver<T> bindContext(Context context) {
        // Shows the dialog with an empty message and without letting the user cancel it.
        return bindLoading(context, "", false);
    }

    public LoadingObserver<T> bindLoading(Context context, String msg, boolean cancelable) {
        loadingShown = true;
        message = msg;
        this.cancelable = cancelable;
        contextRef = new WeakReference<>(context);
        return this;
    }

    public LoadingObserver<T> setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    @Override
    protected void onFailed(AppException ex) {
        if (!showErrorToast) return;
        // A toast needs all three: showErrorToast on, shouldShowError returning true, and a
        // non-empty message.
        if (!shouldShowError(ex)) return;
        try {
            if (null != ex && !TextUtils.isEmpty(ex.getMessage()))
                ToastUtils.show(ex.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSuccess(T response,int tryCount) {
        if (showMessage) {
            final String msg = response instanceof ResponseBean
                    ? ((ResponseBean) response).getMsg() : null;
            if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
        }
    }

    /**
     * 出错时来判断是否显示Toast，子类可重写此方法
     */
    protected boolean shouldShowError(AppException e) {
        return true;
    }

    /**
     * Called when the loading dialog is cancelled.
     */
    protected void onCancelled() {
    }

    @Override
    public void onComplete() {
        if (loadingShown) {
            loadingShown = false;
            dismissLoading();
            // Removes a delayed show posted with this observer as token, so it cannot open the
            // dialog after the request ended.
            UiThreadUtils.cancelCallbacks(this);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        if (loadingShown) {
            if (delayMillis > 0) {
                UiThreadUtils.postDelayedWithToken(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecks both flags because the request may have finished or been
                        // disposed during the delay.
                        if (isSubscribed() && loadingShown) showLoading();
                    }
                }, this, delayMillis);
            } else if (ServiceUtils.isMainThread()) {
                // On the main thread the dialog is shown at once; from any other thread it is
                // posted to the UI thread below.
                showLoading();
            } else {
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
            }
        }
    }
}
