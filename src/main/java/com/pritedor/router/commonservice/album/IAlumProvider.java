/*
 * ARouter provider for picking an image, taking isCorp, xSacle and yScale, and reporting the path
 * through AlbumCallback.
 */
package com.pritedor.router.commonservice.album;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAlumProvider extends IProvider {
    void pickImage(Activity activity, boolean isCorp, int xSacle, int yScale, AlbumCallback albumCallback);
}
