/*
 * Drives the album module's pick-and-crop job under Robolectric with native graphics, so bitmaps
 * are actually encoded and decoded. Each test gets the IAlumProvider service from ARouter, asks it
 * to pick an image, and builds AlbumActivity from the recorded start intent. AlbumActivity then
 * opens the Matisse picker for a result and, for the crop step, the UCrop screen. Robolectric
 * records started activities instead of running them. The tests therefore either feed back a
 * result they built themselves through receiveResult, or build the picker or cropper and hand its
 * real result back. The callback's path lands in a one-element array that the assertions read.
 */
package com.pritedor.module.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritedor.module.album.providerservice.AlbumProviderService;
import com.pritedor.router.commonservice.album.IAlumProvider;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The album job: pick one image and crop it, offered to the other modules as the IAlumProvider service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest {

    /** Adds an image row to the device's MediaStore and returns its Uri. */
    private static Uri mediaImage(Context context, String name, String mimeType, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Writes a solid red PNG of the given size into the cache folder to serve as the picked image;
     * the size in the file name keeps pictures of different sizes apart.
     */
    private static File picture(Context context, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "picked_" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Decodes the file the album returned so its pixel size can be checked.
     */
    private static Bitmap decode(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Checks that ARouter resolves IAlumProvider to this module's AlbumProviderService, calls
     * pickImage with the crop flag and the x and y values, then builds AlbumActivity from the
     * intent the host recorded; the lambda stores the returned path in picked[0].
     */
    private static AlbumActivity startAlbum(Activity host, boolean crop, int x, int y, String[] picked) {
        IAlumProvider album = ARouter.getInstance().navigation(IAlumProvider.class);
        assertTrue(album instanceof AlbumProviderService);
        album.pickImage(host, crop, x, y, path -> picked[0] = path);
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumActivity.class, start).setup().get();
    }

    @Test
    public void albumServicePicksAnImageAndCropsItToTheAskedRatio() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] picked = new String[1];
        AlbumActivity album = startAlbum(host, false, 16, 9, picked);

        // The album first opens the Matisse picker; the test answers with a single file Uri of an
        // 800 by 600 picture.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent chosen = new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(Uri.fromFile(picture(context, 800, 600)))));
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, chosen);

        // The picked image then leads to the UCrop screen under UCrop.REQUEST_CROP.
        ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Clicking button1 finishes the cropper with a result, which is passed back to the album
        // unchanged.
        cropper.findViewById(android.R.id.button1).performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(album).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertNotNull(picked[0]);
        assertTrue(picked[0].endsWith(".png"));
        Bitmap result = decode(picked[0]);
        // A 16 by 9 ratio on an 800 by 600 image keeps the full width: 800 × 9 / 16 = 450 high.
        assertEquals(800, result.getWidth());
        assertEquals(450, result.getHeight());
        // Once the callback has run, the album closes itself.
        assertTrue(album.isFinishing());
    }

    @Test
    public void bigPicturesAreCroppedSquareByDefaultAndScaledToAtMost1000() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        String[] picked = new String[1];
        // Here the crop flag is true and both ratio values are 0.
        AlbumActivity album = startAlbum(Robolectric.buildActivity(FragmentActivity.class).setup().get(), true, 0, 0, picked);
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(Uri.fromFile(picture(context, 2400, 1600))))));
        ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(album).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bitmap result = decode(picked[0]);
        // The 2400 by 1600 image is cut square at its shorter side, 1600 by 1600, then scaled down
        // so that neither side exceeds 1000.
        assertEquals(1000, result.getWidth());
        assertEquals(1000, result.getHeight());
    }

    @Test
    public void pickerListsTheDeviceImagesNewestFirstAndReturnsTheTappedOne() {
        Context context = ApplicationProvider.getApplicationContext();
        // Modified times 100, 300 and 200 make the JPEG the newest, then the WebP, then the PNG.
        Uri png = mediaImage(context, "a.png", "image/png", 100);
        Uri jpeg = mediaImage(context, "b.jpg", "image/jpeg", 300);
        mediaImage(context, "c.webp", "image/webp", 200);
        AlbumActivity album = startAlbum(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false, 1, 1, new String[1]);
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();

        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(android.R.id.list);
        // the camera cell comes first, then the JPEG/PNG/GIF images, newest first
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the JPEG at 300 and position 2 the PNG at 100, so the click below selects
        // the older image.
        assertEquals(jpeg, grid.getAdapter().getItem(1));
        // A null view with position and id 2 selects the PNG, and the picker returns it at once.
        grid.performItemClick(null, 2, 2);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<Uri> result = Matisse.obtainResult(shadowOf(picker).getResultIntent());
        // The result holds just the tapped Uri.
        assertEquals(Collections.singletonList(png), result);
    }

    @Test
    public void pickerCameraCellTakesAPhotoThroughTheFileProvider() {
        // as on a device, the public Pictures folder lies inside the external storage
        File sdcard = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "sdcard");
        // The external storage root and the public folder both point into the cache, so the camera
        // file can be created there.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        AlbumActivity album = startAlbum(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false, 1, 1, new String[1]);
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(android.R.id.list);
        // With no MediaStore images, the grid holds only the camera cell at position 0.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // The camera cell starts an image-capture intent whose output Uri must use the app's
        // FileProvider authority, the package name plus .sunFrameFileProvider.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(picker.getPackageName() + ".sunFrameFileProvider", photo.getAuthority());
        // RESULT_OK with no data is enough, because the picker returns the output Uri it handed to
        // the camera as its single result.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertTrue(picker.isFinishing());
        assertEquals(Collections.singletonList(photo), Matisse.obtainResult(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void cancellingThePickerClosesTheAlbumWithoutACallback() {
        String[] picked = new String[1];
        AlbumActivity album = startAlbum(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false, 1, 1, picked);
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        // Cancelling the picker finishes the album and leaves picked[0] unset.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(album.isFinishing());
        assertEquals(null, picked[0]);
    }
}
