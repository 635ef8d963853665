/*
 * Keeps Glide's RequestOptions chainable as its own final type. Each method except lock calls the
 * RequestOptions version and casts the result back, which holds because the base returns this
 * object or a clone of it. GlideRequests converts any other options passed to setRequestOptions
 * into this type before storing them.
 */
package com.mimemex.readnote2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options of the generated request API; every override only narrows the return type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Starts from RequestOptions' defaults; callers chain setters from here.
     */
    public GlideRequestOptions() {}
    @androidx.annotation.CheckResult @Override public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * lock freezes this instance in place and has no copy to return, so it returns this instead of
     * casting and carries no CheckResult.
     */
    @Override public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Keeps decoded bitmaps out of hardware memory, so their pixels can still be read and drawn in
     * software.
     */
    @androidx.annotation.CheckResult @Override public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions apply(@androidx.annotation.NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (GlideRequestOptions) super.apply(o);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * After autoClone, a setter called on a locked instance works on a copy instead of failing, so
     * the result of later setters must be used.
     */
    @androidx.annotation.CheckResult @Override public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions downsample(@androidx.annotation.NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Sets the preferred bitmap configuration; for example, PREFER_RGB_565 uses 2 bytes per pixel
     * instead of the 4 used by ARGB_8888.
     */
    @androidx.annotation.CheckResult @Override public GlideRequestOptions format(@androidx.annotation.NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions onlyRetrieveFromCache(boolean enabled) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(enabled);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions priority(@androidx.annotation.NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions diskCacheStrategy(@androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions skipMemoryCache(boolean enabled) {
        return (GlideRequestOptions) super.skipMemoryCache(enabled);
    }

    /**
     * placeholder accepts either a drawable resource id or a Drawable, shown while the load is
     * running.
     */
    @androidx.annotation.CheckResult @Override public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions placeholder(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    /**
     * error sets what is shown when the load fails.
     */
    @androidx.annotation.CheckResult @Override public GlideRequestOptions error(int value) {
        return (GlideRequestOptions) super.error(value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions transform(@androidx.annotation.NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Both the option and the value are marked NonNull, and the value's type is bound to the
     * option's type.
     */
    @androidx.annotation.CheckResult @Override public <Y> GlideRequestOptions set(@androidx.annotation.NonNull Option<Y> option,
                                                                                @androidx.annotation.NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions decode(@androidx.annotation.NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions signature(@androidx.annotation.NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

}
