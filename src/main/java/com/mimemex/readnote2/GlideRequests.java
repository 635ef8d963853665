package com.mimemex.readnote2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Request manager whose requests use {@link GlideRequestBuilder} and whose default options are
 * kept as {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      com.bumptech.glide.Glide glide,
      Lifecycle lifecycle,
      com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }
  @androidx.annotation.CheckResult @Override
  public GlideRequestBuilder<Drawable> load(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.load(drawable);
  }

  // Overridden to return the generated request type so that default requests retrieved here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  protected void setRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // Options of another type are applied onto a new GlideRequestOptions before they are stored.
    GlideRequestOptions requestOptions =
        toSet instanceof GlideRequestOptions
            ? (GlideRequestOptions) toSet
            : new GlideRequestOptions().apply(toSet);
    super.setRequestOptions(requestOptions);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@androidx.annotation.Nullable Uri resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@androidx.annotation.Nullable String resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  // Overridden to return the generated request type so that requests started from here allow
  // method chaining.
  @androidx.annotation.CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(
      @androidx.annotation.DrawableRes @androidx.annotation.Nullable Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @androidx.annotation.CheckResult
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @androidx.annotation.NonNull Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
  }
}
