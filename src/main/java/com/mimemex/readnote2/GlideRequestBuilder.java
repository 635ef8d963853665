/*
 * Narrows the return type of Glide's request-building calls so a chain started here stays a
 * GlideRequestBuilder and can continue with any call declared on it. Each method other than the
 * constructor calls the same RequestBuilder method and casts the result back. The cast holds
 * because the base methods return either this builder or a copy of it, and a copy made by cloning
 * keeps the runtime class. Instances are created by GlideRequests.as, so requests started from
 * GlideRequests stay on this type.
 */
package com.mimemex.readnote2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;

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
        extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only classes in this package, such as GlideRequests, can create
     * builders; all four arguments go straight to RequestBuilder.
     */
    GlideRequestBuilder(
            @androidx.annotation.NonNull com.bumptech.glide.Glide glide,
            @androidx.annotation.NonNull RequestManager requestManager,
            @androidx.annotation.NonNull Class<TranscodeType> transcodeClass,
            @androidx.annotation.NonNull Context c) {
        super(glide, requestManager, transcodeClass, c);
    }

    /**
     * Center crop scales the image to fill the requested size and crops the overflow. For example,
     * a 400x200 image for a 100x100 target is scaled to 200x100 and the middle 100x100 is kept.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    /**
     * listener replaces any listeners already set, while addListener below appends one.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> targetListener) {
        return (GlideRequestBuilder) super.listener(targetListener);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(@androidx.annotation.DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> error(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    /**
     * With enabled true, the request fails instead of fetching when the resource is not already
     * cached.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(enabled);
    }

    /**
     * Cloning keeps the runtime class, so the copy can be cast back to this type, and changes made
     * to the copy leave this builder as it was.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * The optional variants apply their transformation only where the resource type supports it,
     * instead of failing for types that have none.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * Skipping the memory cache still allows the disk cache, which is set separately through
     * diskCacheStrategy.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * Scales the target size by the multiplier; for example, 0.5 on a 200x100 target loads at
     * 100x50.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> error(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.error(value);
    }

    /**
     * Loads at this fixed width and height in pixels instead of the target's own size.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Merges another options object into this request; settings present in requestOptions take
     * over those already set.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> targetListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(targetListener);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Option<Y> ties the value's type to the option's key at compile time.
     */
    @androidx.annotation.CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The load overloads set the model as a Uri, an arbitrary Object, a resource Integer or a
     * String, and return this type so options can follow.
     */
    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @androidx.annotation.CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }
}
