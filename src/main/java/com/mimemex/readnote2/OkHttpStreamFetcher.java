/*
 * Downloads a GlideUrl with OkHttp and hands the response body to Glide as an InputStream.
 * loadData starts an asynchronous call and reports through the callback. The body and stream it
 * saves are closed later by cleanup, and cancel stops a call that is still running.
 */
package com.mimemex.readnote2;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.util.ContentLengthInputStream;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream> {

  private final okhttp3.Call.Factory callFactory;
  private final GlideUrl glideUrl;

  InputStream stream;
  ResponseBody responseBody;
  private volatile okhttp3.Call call;

  public OkHttpStreamFetcher(okhttp3.Call.Factory callFactory, GlideUrl glideUrl) {
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public void loadData(Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());

    // Copies the GlideUrl's headers onto the request.
    for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }

    Request request = requestBuilder.build();

    // Kept in a volatile field so that cancel, which can run on another thread, sees the call.
    call = callFactory.newCall(request);

    call.enqueue(new okhttp3.Callback() {
      @Override
      public void onResponse(
              @androidx.annotation.NonNull okhttp3.Call call,
              @androidx.annotation.NonNull Response response) {
        // Saved before the success check so that cleanup can close the body on failure too.
        responseBody = response.body();
        if (response.isSuccessful()) {
          long contentLength = responseBody.contentLength();
          // Wrapped together with the declared content length so that reads can be checked against
          // it.
          stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
          callback.onDataReady(stream);
        } else {
          // A non-2xx response fails with its status message and code, for example 404.
          callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
      }

      @Override
      public void onFailure(@androidx.annotation.NonNull okhttp3.Call call, @androidx.annotation.NonNull IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    });
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
        // Ignored
    }

    if (responseBody != null) {
      responseBody.close();
    }
  }

  @Override
  public DataSource getDataSource() {
    // REMOTE tells Glide the data came over the network.
    return DataSource.REMOTE;
  }

  @Override
  public void cancel() {
    // Copied to a local so the null check and cancel act on the same call even if the field
    // changes in between.
    okhttp3.Call local = call;
    if (local != null) {
      local.cancel();
    }
  }
}
