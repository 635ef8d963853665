/*
 * Headless fragment that captures the device screen through MediaProjection. onCreate reads the
 * display size and density, creates an RGBA ImageReader holding up to two frames and fetches the
 * projection service. requestCapture shows the system consent screen, and onActivityResult turns
 * an approval into a MediaProjection and reports the outcome to the listener. Only after a true
 * result can capture mirror the screen into the reader and read one frame; it then stops the
 * projection, so every further capture needs a new request.
 */
package com.pritedor.appbase.view.capture.engine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.pritedor.appbase.view.capture.view.ActivityCapture;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCaptureFragment extends Fragment {

    private final String TAG = ScreenCaptureFragment.class.getSimpleName();

    private int densityDpi;
    private int screenWidth;
    private int screenHeight;

    private MediaProjection projection;
    private MediaProjectionManager projectionManager;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;

    private ActivityCapture.ResultListener listener;

    /**
     * Rows in the buffer can be longer than width pixels. Example: width 1080, pixel stride 4 and
     * row stride 4352 give 32 bytes of padding, so a 1088-wide bitmap matches the buffer layout
     * and is then cropped back to 1080.
     */
    private Bitmap readImage() {
        Image image = imageReader.acquireLatestImage();
        int width = image.getWidth();
        int height = image.getHeight();

        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        final int pixelStride = planes[0].getPixelStride();
        final int rowStride = planes[0].getRowStride();
        final int rowPadding = rowStride - pixelStride * width;

        int paddedWidth = width + rowPadding / pixelStride;
        Bitmap bitmap = Bitmap.createBitmap(paddedWidth, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);

        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height);

        image.close();
        return cropped;
    }

    /**
     * Stops the projection and frees the virtual display, nulling both so a repeated call does
     * nothing and a new consent is needed before the next capture.
     */
    private void releaseProjection() {
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

    public Bitmap capture() {
        try {
            // Mirrors the default display into the reader's surface at the screen size and density
            // read in onCreate.
            virtualDisplay = projection.createVirtualDisplay(TAG, screenWidth, this.screenHeight,
                    densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), null, null);

            // give the virtual display time to render a frame
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return readImage();
        } finally {
            releaseProjection();
        }
    }

    /**
     * Reports false at once when the projection service is unavailable; otherwise the result
     * arrives later through onActivityResult.
     */
    public void requestCapture(ActivityCapture.ResultListener listener) {
        this.listener = listener;
        if (projectionManager != null) {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), 0x1);
        } else {
            listener.onResult(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x1: {
                if (resultCode != Activity.RESULT_OK) {
                    listener.onResult(false);
                    return;
                }

                // The approval's result code and data create the projection that capture relies
                // on.
                projection = projectionManager.getMediaProjection(resultCode, data);
                listener.onResult(true);
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        densityDpi = displayMetrics.densityDpi;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The reader holds at most two images, and readImage's acquireLatestImage takes the newest
        // one.
        imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
        projectionManager = (MediaProjectionManager) getActivity().getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Frees the reader's image buffers.
        if (imageReader != null) {
            imageReader.close();
        }
        super.onDestroy();
    }
}
