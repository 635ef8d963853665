package com.pritedor.data.common.callback;

import app.net.observer.BaseObserver;

/**
 * Observer for local repository results: the checks of BaseObserver, then onData.
 */
public abstract class ResponseCallback<T> extends BaseObserver<T> {
}
