package com.mimemex.readnote2;

import android.util.Log;

import app.glide.j_2;
import c.e.a.u.c_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.model.GlideUrl;

import h.a0;
import h.c0;
import h.d0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.m.d_2<InputStream> {

  private final h.e_2.a_2 callFactory;
  private final GlideUrl glideUrl;

  InputStream stream;
  d0 responseBody;
  private volatile h.e_2 call;

  public OkHttpStreamFetcher(h.e_2.a_2 callFactory, GlideUrl glideUrl) {
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override
  public Class<InputStream> a() {
    return InputStream.class;
  }

  @Override
  public void a(j_2 priority, com.bumptech.glide.load.m.d_2.a_2<? super InputStream> callback) {
    a0.a_2 requestBuilder = new a0.a_2().b(glideUrl.c());

    for (Map.Entry<String, String> headerEntry : glideUrl.b().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.a(key, headerEntry.getValue());
    }

    a0 request = requestBuilder.a();

    call = callFactory.a(request);

    call.a(new h.f_2() {
      @Override
      public void a(
              @androidx.annotation.NonNull h.e_2 call,
              @androidx.annotation.NonNull c0 response) {
        responseBody = response.a();
        if (response.f()) {
          long contentLength = responseBody.c();
          stream = c_2.a(responseBody.a(), contentLength);
          callback.a(stream);
        } else {
          callback.a(new HttpException(response.g(), response.c()));
        }
      }

      @Override
      public void a(@androidx.annotation.NonNull h.e_2 call, @androidx.annotation.NonNull IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);
        callback.a(e);
      }
    });
  }

  @Override
  public void b() {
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
  public DataSource c() {
    return DataSource.REMOTE;
  }

  @Override
  public void cancel() {
    h.e_2 local = call;
    if (local != null) {
      local.cancel();
    }
  }
}
