/*
 * Lets the user pick one JPEG, PNG or GIF image, or take a photo, through Matisse, then optionally
 * crops it with UCrop and hands the resulting file path to a caller-supplied callback. start packs
 * the size limits and crop options into intent extras and stores the callback in a static field.
 * initView reads the extras and opens the picker at once. onActivityResult sends the picker result
 * either to the crop step or straight to the callback, and sends the crop result to the callback
 * or to an error toast.
 */
package com.pritedor.module.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yuansu.onebox.R.layout;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.core.utils.StorageDirs;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    private int requestCode = 10001;

    private int maxWidth;
    private int maxHeight;

    private boolean needCrop = true;

    private boolean freeStyleCrop = false;

    private int aspectRatioW = 1;
    private int aspectRatioH = 1;

    /**
     * Static so the callback outlives the intent launch; each start replaces it, and it stays set
     * after the activity finishes.
     */
    private static AlbumCallback pickCallback;

    public static void start(Context context, int limitX, int limitY
            , boolean freeStyleCrop, int aspectRatioX, int aspectRatioY, AlbumCallback pickCallback) {
        Intent intent = new Intent(context, AlbumActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("limitX", limitX);
        bundle.putInt("limitY", limitY);
        bundle.putBoolean("needCrop", true);
        bundle.putBoolean("freeStyleCrop", freeStyleCrop);
        // Ratio extras are written only when both values are positive; otherwise initView falls
        // back to 1, so passing 0 and 0 gives a 1:1 crop.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            bundle.putInt("aspectRatioW", aspectRatioX);
            bundle.putInt("aspectRatioH", aspectRatioY);
        }
        intent.putExtras(bundle);
        AlbumActivity.pickCallback = pickCallback;
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When an extra is missing, the defaults here apply: a 1000 by 1000 maximum output,
        // cropping on, free-style cropping on and a 1:1 ratio.
        maxWidth = getIntent().getIntExtra("limitX", 1000);
        maxHeight = getIntent().getIntExtra("limitY", 1000);
        needCrop = getIntent().getBooleanExtra("needCrop", true);
        freeStyleCrop = getIntent().getBooleanExtra("freeStyleCrop", true);
        aspectRatioW = getIntent().getIntExtra("aspectRatioW", 1);
        aspectRatioH = getIntent().getIntExtra("aspectRatioH", 1);

        openPicker();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return layout.album_activity_album;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // Only the first Uri is used, matching maxSelectable(1) in openPicker; an empty or
                // null result shows a toast and closes the activity.
                List<Uri> uriList = Matisse.obtainResult(data);
                if (uriList != null && uriList.size() > 0 && uriList.get(0) != null) {
                    Uri tartgetUri = uriList.get(0);
                    if (needCrop) {
                        startCrop(tartgetUri);
                    } else {
                        if (pickCallback != null && tartgetUri.getPath() != null) {
                            String path = new File(tartgetUri.getPath()).getAbsolutePath();
                            pickCallback.onPicked(path);
                        }
                    }
                } else {
                    ToastUtils.show("出错");
                    finish();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else {
            finish();
        }
        // A UCrop error arrives with a result code other than RESULT_OK, so the else branch above
        // has already called finish before the error message is shown.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 打开相册选择图片
     */
    private void openPicker() {
        SelectionCreator builderOptions = Matisse
                .from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF));
        builderOptions.countable(true);
        builderOptions.maxSelectable(1);
        builderOptions.gridExpectedSize(getResources().getDimensionPixelSize(AlbumDimens.grid_expected_size));
        builderOptions.restrictOrientation(-1);
        builderOptions.thumbnailScale(0.85f);
        builderOptions.theme(AlbumTheme.Matisse_Dracula);
        builderOptions.imageEngine(new GlideImageEngine());
        builderOptions.capture(true);
        // Photos taken in the picker are shared through a FileProvider whose authority is the
        // package name followed by ".sunFrameFileProvider".
        builderOptions.captureStrategy(new CaptureStrategy(true, ServiceUtils.getPackageName(activity) + ".sunFrameFileProvider"));
        builderOptions.forResult(requestCode);
    }


    /**
     * 剪切图片
     */
    private void startCrop(Uri uri) {
        // Each crop writes a new file in the app's external "img" subdirectory, named img_ plus
        // the current time in milliseconds plus .png, so earlier results are kept unless two crops
        // fall in the same millisecond.
        String destinationFileName = "img_" + Calendar.getInstance().getTimeInMillis() + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(StorageDirs.getExternalFilesSubdir(this, "img"), destinationFileName)));
        uCrop.useSourceImageAspectRatio();

        // Called after useSourceImageAspectRatio, this sets the ratio UCrop finally uses, so the
        // ratio from the extras takes effect.
        uCrop.withAspectRatio(aspectRatioW, aspectRatioH);
        //（图片会被缩放到指定大小）
        uCrop.withMaxResultSize(maxWidth, maxHeight);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // 设置图片压缩质量
        options.setCompressionQuality(100);
        // 是否隐藏底部容器
        options.setHideBottomControls(false);
        // 自由缩放、拖动图片
        options.setFreeStyleCropEnabled(freeStyleCrop);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }


    /**
     * 剪切图片回调
     */
    private void handleCropResult(Intent data) {
        try {
            final Uri resultUri = UCrop.getOutput(data);

            // If UCrop returns no output Uri, dereferencing it throws the NullPointerException
            // caught below, so no callback fires but finish still runs.
            if (pickCallback != null && resultUri.getPath() != null) {
                String path = new File(resultUri.getPath()).getAbsolutePath();
                pickCallback.onPicked(path);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        finish();
    }

    private void handleCropError(Intent data) {
        Throwable cropError = UCrop.getError(data);
        // Falls back to a generic message when UCrop supplies no Throwable.
        ToastUtils.show(cropError != null ? cropError.getMessage() : "未知错误");
        finish();
    }
}
