/*
 * Lets the user dictate text into an editable box and then save it as a memo or copy it to the
 * clipboard. Tapping start checks voice permissions, builds a fresh recognizer with a chained
 * listener, and hands both to the speech SDK's digital dialog through a static input slot before
 * launching that dialog for a result. onActivityResult appends the first recognized string to the
 * box and then releases the recognizer. Save wraps the trimmed text plus two newlines as HTML and
 * inserts it through the memo repository, while copy puts the trimmed text on the clipboard.
 */
package com.pritedor.module.normalfunc;

import android.app.Activity;
import android.content.Intent;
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
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.voicerecognition.android.ui.BaiduASRDialog;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.CopyUtils;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequest;
import com.pritedor.core.permissions.PermissionRequester;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.Memo;
import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 语音识别
 * */
@Route(path = "/NormalFuncModule/A_ARSMainActivity")
public class AsrMainActivity extends BaseActivity {
    private TextView startButton;
    private EditText resultText;
    private TextView saveButton;

    /**
     * Replaced on every start and released after each dialog result. It stays null until the first
     * start, which is why the release step checks for null.
     */
    protected MyRecognizer recognizer;
    private ChainRecogListener recogListener;
    /**
     * Bundles the recognizer, listener chain and parameter map for the dialog. It is rebuilt on
     * every start alongside the recognizer it wraps.
     */
    private DigitalDialogInput dialogInput;

    // 是否正在识别
    protected boolean recognizing = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("语音转文字");
    }

    /**
     * Builds a new recognizer and listener chain; start calls it before
     * each dialog so each session begins fresh.
     */
    private void createRecognizer() {
        // This listener goes only to the MyRecognizer constructor. The chain below gets its own
        // separate MessageStatusRecogListener instance.
        final MessageStatusRecogListener coreListener = new MessageStatusRecogListener(null);
        recognizer = new MyRecognizer(AsrMainActivity.this, coreListener);
        recogListener = new ChainRecogListener();
        recogListener.addListener(new MessageStatusRecogListener(null));

        // Routes recognizer events through the chain, the same chain that start passes to the
        // dialog input.
        recognizer.setEventListener(recogListener);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen instead of using the default handling.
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
     * Gates start behind the voice permissions; below API 23 they are
     * granted at install, so it starts directly. Cancelling the dialog starts nothing.
     */
    private void startWithVoicePermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequest(AsrMainActivity.this, PermissionRequest.getVoicePermissions(), new PermissionRequest.PermissionRequestListener() {
                @Override
                public void onPermissionsMissing(List<PermissionItem> deniedList) {
                    // Only the items reported missing are requested, and start runs once they are
                    // granted.
                    PermissionRequester.requestPermissions(activity, deniedList, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            start();
                        }
                    });
                }

                @Override
                public void onCancelled() {

                }

                @Override
                public void onNoPermissionsNeeded() {
                    start();
                }
            }).showPermissionDialog();
        } else {
            start();
        }
    }

    protected void start() {
        try {
            createRecognizer();
            // A new map is built per session, and its keys and values are passed to the dialog
            // input unchanged.
            Map<String, Object> params = new HashMap<String, Object>();
            // 不开启音量反馈
            params.put("accept-audio-volume", false);

            params.put("vad", "dnn");
            params.put("pid", 1537);
            // setInput is static, so the dialog activity reads this input when it opens. It must
            // therefore be set before the intent is launched.
            dialogInput = new DigitalDialogInput(recognizer, recogListener, params);
            BaiduASRDialog.setInput(dialogInput);

            Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
            // Set just before launch; onActivityResult clears it, and the release branch there
            // runs only when it is false.
            recognizing = true;
            // Request code 2 is the value onActivityResult matches to read the recognition
            // results.
            startActivityForResult(intent, 2);
        } catch (RuntimeException e) {
            // 捕获异常，避免应用奔溃
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset for every result, whatever the request code. As a result, the check
        // further down always sees false and releases the recognizer.
        recognizing = false;
        if (requestCode == 2) {

            String text = "";
            // Only a RESULT_OK result reads the "results" list, and only its first entry is used.
            // For example, ["hello", "hallo"] appends just "hello", and an empty or missing list
            // appends nothing.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList results = data.getStringArrayListExtra("results");
                if (null != results && results.size() > 0) {
                    text += results.get(0);
                }
            } else {
                String resultlog = "";
                text += resultlog;
            }
            // Appends rather than replaces, so repeated dictations accumulate in the box. The
            // cursor is then moved to the end of the text.
            resultText.append(text);
            resultText.setSelection(resultText.getText().toString().length());
        }
        if (!recognizing) {
            // 非语音识别的情况下释放识别器
            if (recognizer != null) {
                try {
                    // Release is wrapped in a try so that a failure there cannot crash the screen.
                    recognizer.release();
                } catch (RuntimeException e) {
                    //捕获异常，避免应用奔溃
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The views are found here, so both the click handlers and onActivityResult depend on
        // initData having run.
        startButton = findViewById(ViewIds.tv_start);
        resultText = findViewById(ViewIds.et_result);
        saveButton = findViewById(ViewIds.tv_save);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWithVoicePermission();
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
                    // is the length of the padded text. For example, "abc" becomes "abc\n\n" with
                    // cursor position 5.
                    String key = content + "\n\n";
                    SpannableString text2 = new SpannableString(key);
                    Memo memo = new Memo();
                    memo.setMContent(Html.toHtml(text2));
                    memo.setMCursorPosition(key.length());
                    // Each tap builds a new Memo and inserts it, so saving twice inserts the text
                    // twice.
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
                // Copies the trimmed text; blank content copies nothing and shows the failure
                // toast instead.
                String content = resultText.getText().toString().trim();
                String text = "复制成功";
                if (!TextUtils.isEmpty(content)) {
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
        return LayoutRes.normal_func_activity_asr_main;
    }
}
