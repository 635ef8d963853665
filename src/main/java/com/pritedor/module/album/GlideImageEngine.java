package com.pritedor.module.album;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.e_2;
import app.glide.j_2;
import c.e.a.s.h_2;

/**
 * Loads picker thumbnails and previews through Glide for the picker's image engine interface.
 */
public class GlideImageEngine implements c.o.a.l.a_2 {
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Resizes to resizeX by resizeY at high priority; differs from the other variant by the
        // extra builder step after e_2.e(context).
        e_2.e(context)
                .e()
                .a(uri)
                .a(new h_2().a(resizeX, resizeY).a(j_2.HIGH).d())
                .a(imageView);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Square resize of resize by resize pixels, with the given placeholder shown until the
        // image loads.
        e_2.e(context).c()
                .a(uri)
                .a(new h_2()
                        .a(resize, resize)
                        .a(placeholder).b())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        e_2.e(context)
                .a(uri)
                .a(new h_2().a(resizeX, resizeY).a(j_2.HIGH).d())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Same request as the other placeholder variant.
        e_2.e(context).c()
                .a(uri)
                .a(new h_2()
                        .a(resize, resize)
                        .a(placeholder).b())
                .a(imageView);
    }


}
