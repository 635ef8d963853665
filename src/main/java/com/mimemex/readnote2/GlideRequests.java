package com.mimemex.readnote2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.glide.m;
import c.e.a.q.h_2;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Request manager whose requests use {@link GlideRequestBuilder} and whose default options are
 * kept as {@link GlideRequestOptions}.
 */
public class GlideRequests extends m {
  public GlideRequests(
      c.e.a.e_2 glide,
      h_2 lifecycle,
      c.e.a.q.m treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> c() {
    return (GlideRequestBuilder<Bitmap>) super.c();
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> d() {
    return (GlideRequestBuilder<Drawable>) super.d();
  }
  @androidx.annotation.CheckResult @Override
  public GlideRequestBuilder<Drawable> d(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.d(drawable);
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<GifDrawable> e() {
    return (GlideRequestBuilder<GifDrawable>) super.e();
  }

  @Override
  protected void a(@androidx.annotation.NonNull c.e.a.s.h_2 toSet) {
    // Options of another type are applied onto a new GlideRequestOptions before they are stored.
    GlideRequestOptions requestOptions =
        toSet instanceof GlideRequestOptions
            ? (GlideRequestOptions) toSet
            : new GlideRequestOptions().a(toSet);
    super.a(requestOptions);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> a(@androidx.annotation.Nullable Uri resourceId) {
    return (GlideRequestBuilder<Drawable>) super.a(resourceId);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> a(@androidx.annotation.Nullable String resourceId) {
    return (GlideRequestBuilder<Drawable>) super.a(resourceId);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> a(
      @androidx.annotation.DrawableRes @androidx.annotation.Nullable Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.a(resourceId);
  }

  @androidx.annotation.CheckResult
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> a(
      @androidx.annotation.NonNull Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
  }
}
