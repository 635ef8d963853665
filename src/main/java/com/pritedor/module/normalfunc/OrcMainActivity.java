/*
 * Lets the user pick one image from the album, recognizes its text, and appends the result to an
 * editable box that can be saved as a memo or copied. initView starts an access-token request for
 * the OCR helper and ignores its outcome. Start checks photo permissions and then opens the album
 * through a provider obtained from ARouter. A progress dialog keyed "save" is shown while
 * recognition runs and is closed by that key when text arrives.
 */
package com.pritedor.module.normalfunc;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.CopyUtils;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequest;
import com.pritedor.core.permissions.PermissionRequester;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;
import app.ocr.image.OcrHelper;
import ui.dialog.ProgressDialogManager;
import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;

import java.util.List;

/*
 * OCR图片文字识别
 * */
@Route(path = "/NormalFuncModule/A_OCRMainActivity")
public class OrcMainActivity extends BaseActivity {
    private TextView startButton;
    private EditText resultText;
    private TextView saveButton;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("图片文字识别");
        // The token is requested as soon as the screen is created. The callback ignores the
        // status, so later recognition attempts are not gated on it.
        OcrHelper.initAccessToken2(activity, new OcrHelper.AccessTokenCallback() {
            @Override
            public void onResult(boolean status) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Gates the album picker behind the photo permissions; below API 23 it
     * opens directly, and cancelling opens nothing.
     */
    private void pickImageWithPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequest(OrcMainActivity.this, PermissionRequest.getPhotoPermissions(), new PermissionRequest.PermissionRequestListener() {
                @Override
                public void onPermissionsMissing(List<PermissionItem> deniedList) {
                    // Only the items reported missing are requested, and the picker opens once
                    // they are granted.
                    PermissionRequester.requestPermissions(activity, deniedList, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            pickImageAndRecognize();
                        }
                    });
                }

                @Override
                public void onCancelled() {

                }

                @Override
                public void onNoPermissionsNeeded() {
                    pickImageAndRecognize();
                }
            }).showPermissionDialog();
        } else {
            pickImageAndRecognize();
        }
    }


    /**
     * Opens the album to pick one image, then runs Chinese/English
     * recognition on it.
     */
    private void pickImageAndRecognize() {
        // The album provider is looked up by interface through ARouter's navigation, and the
        // chosen image is passed to the callback as a string.
        ARouter.getInstance().navigation(IAlumProvider.class).pickImage(activity, true, 1, 1, new AlbumCallback() {
            @Override
            public void onPicked(String result) {
                // The key "save" must match the key passed to closeDialog in the recognition
                // callback.
                ProgressDialogManager.getInstance().createDialog(activity, "save", "识别中...").show();
                OcrHelper.recognizeText(activity, result, "CHN_ENG", new OcrHelper.OcrTextCallback() {
                    @Override
                    public void onResult(String result) {
                        // Appends rather than replaces, so text from several images accumulates in
                        // the box. The cursor is then moved to the end of the text.
                        resultText.append(result);
                        resultText.setSelection(resultText.getText().toString().length());
                        ProgressDialogManager.getInstance().closeDialog("save");
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
        // The views are found here, so the recognition callback and the click handlers depend on
        // initData having run.
        startButton = findViewById(ViewIds.tv_start);
        resultText = findViewById(ViewIds.et_result);
        saveButton = findViewById(ViewIds.tv_save);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImageWithPermission();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = resultText.getText().toString().trim();
                String text = "保存成功";
                if (!TextUtils.isEmpty(content)) {
                    MemoRepository mMemoRepository = new MemoRepositoryImpl();
                    // Two newlines are added before the HTML conversion, and the cursor position
                    // is the length of the padded text. For example, "abc" gives position 5.
                    String key = content + "\n\n";
                    SpannableString text2 = new SpannableString(key);
                    Memo memo = new Memo();
                    memo.setMContent(Html.toHtml(text2));
                    memo.setMCursorPosition(key.length());
                    // Each tap inserts a new memo, so saving twice stores the text twice.
                    mMemoRepository.insert(memo);
                } else {
                    text = "保存失败，没有内容";
                }
                ToastUtils.show(text);
            }
        });
        findViewById(ViewIds.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = resultText.getText().toString().trim();
                String text = "复制成功";
                if (!TextUtils.isEmpty(content)) {
                    // Only non-blank trimmed text is copied; otherwise the failure toast is shown.
                    CopyUtils.getInstants().copy(activity, content);
                } else {
                    text = "复制失败，没有内容";
                }
                ToastUtils.show(text);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.normal_func_activity_orc_main;
    }
}
