package app.network;

import android.text.TextUtils;

import app.config.SiteConfig;
import user.cache.UserSession;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Creates the Retrofit services of the server API at SiteConfig.siteUrl. Calls return RxJava 2
 * Observables that run where the caller subscribes them; bodies are read and written with fastjson.
 */
public class ApiServiceFactory {

    private static OkHttpClient client;

    public static <T> T createService(Class<T> service) {
        // The base URL is read on every call, so a changed SiteConfig.siteUrl applies to services
        // created after the change.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SiteConfig.siteUrl)
                .client(getClient())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The session token, once logged in, goes with every request.
                            String token = UserSession.getToken();
                            Request request = chain.request();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return client;
    }
}
