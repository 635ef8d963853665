/*
 * Callback that receives the path of the image picked from the album.
 */
package com.pritedor.router.commonservice.album;

public interface AlbumCallback {
    void onPicked(String path);
}
