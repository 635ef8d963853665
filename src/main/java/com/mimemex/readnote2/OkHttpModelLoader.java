/*
 * Connects OkHttp to Glide's model loading: the Factory carries one call factory into every loader
 * it builds, and each loader passes it to a new OkHttpStreamFetcher for each request.
 */
package com.mimemex.readnote2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final okhttp3.Call.Factory callFactory;

    public OkHttpModelLoader(okhttp3.Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /**
     * Accepts every GlideUrl; no URL is filtered out here.
     */
    @Override
    public boolean handles(GlideUrl url) {
        return true;
    }

    /**
     * The GlideUrl itself serves as the cache key; width, height and options are not used.
     */
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            GlideUrl model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    /**
     * The default factory for {@link OkHttpModelLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private okhttp3.Call.Factory callFactory;

        public Factory(okhttp3.Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpModelLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
