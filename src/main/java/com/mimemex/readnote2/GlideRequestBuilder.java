package com.mimemex.readnote2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.glide.j_2;
import app.glide.l_2;
import app.glide.m;
import c.e.a.s.g_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request builder of the generated request API; every override only narrows the return type.
 *
 * @param <TranscodeType> The type of resource to be transcoded to.
 */

public class GlideRequestBuilder<TranscodeType>
        extends l_2<TranscodeType> implements Cloneable {
    GlideRequestBuilder(
            @androidx.annotation.NonNull c.e.a.e_2 glide,
            @androidx.annotation.NonNull m requestManager,
            @androidx.annotation.NonNull Class<TranscodeType> transcodeClass,
            @androidx.annotation.NonNull Context c) {
        super(glide, requestManager, transcodeClass, c);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder) super.b();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(g_2<TranscodeType> targetListener) {
        return (GlideRequestBuilder) super.b(targetListener);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(@androidx.annotation.DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.b(resourceId);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.b(drawable);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean enabled) {
        return (GlideRequestBuilder) super.b(enabled);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder<TranscodeType>) super.F();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean enabled) {
        return (GlideRequestBuilder<TranscodeType>) super.a(enabled);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder<TranscodeType>) super.H();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(j_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(c.e.a.s.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(g_2<TranscodeType> targetListener) {
        super.a(targetListener);
        return this;
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    @androidx.annotation.CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(Uri model) {
        super.a(model);
        return this;
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@androidx.annotation.Nullable Object model) {
        super.a(model);
        return this;
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(Integer model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }
}
