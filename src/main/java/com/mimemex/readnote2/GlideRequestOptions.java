package com.mimemex.readnote2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.glide.j_2;
import c.e.a.s.h_2;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options of the generated request API; every override only narrows the return type.
 */
public final class GlideRequestOptions extends h_2 implements Cloneable {

    public GlideRequestOptions() {}
    @androidx.annotation.CheckResult @Override public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override public GlideRequestOptions E() {
        super.E();
        return this;
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull c.e.a.s.a_2<?> o) {
        return (GlideRequestOptions) super.a(o);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions b(boolean enabled) {
        return (GlideRequestOptions) super.b(enabled);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull j_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull com.bumptech.glide.load.n.j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(boolean enabled) {
        return (GlideRequestOptions) super.a(enabled);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions b(int value) {
        return (GlideRequestOptions) super.b(value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.Nullable Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(int value) {
        return (GlideRequestOptions) super.a(value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @androidx.annotation.CheckResult @Override public <Y> GlideRequestOptions a(@androidx.annotation.NonNull Option<Y> option,
                                                                                @androidx.annotation.NonNull Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions a(@androidx.annotation.NonNull Key signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    @androidx.annotation.CheckResult @Override public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

}
