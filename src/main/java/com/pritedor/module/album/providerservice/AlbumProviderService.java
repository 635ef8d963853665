/*
 * Exposes the album module's image picker as a routed IAlumProvider service, so other modules can
 * open AlbumActivity without referencing it directly.
 */
package com.pritedor.module.album.providerservice;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.module.album.AlbumActivity;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;

@Route(path = "/AlumModule/S_SelectAlumService")
public class AlbumProviderService implements IAlumProvider {
    @Override
    public void pickImage(Activity activityContext, boolean crop, int aspectRatioX, int aspectRatioY, AlbumCallback albumCallback) {
        // Both 1000 values are fixed for every caller; only the crop flag, aspect ratio and
        // callback come from the request.
        AlbumActivity.start(activityContext, 1000, 1000, crop, aspectRatioX, aspectRatioY, albumCallback);
    }

    @Override
    public void init(Context context) {
    }
}
