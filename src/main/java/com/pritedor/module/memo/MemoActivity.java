/*
 * Runs the editor for one memo: it loads a stored memo by id or starts a new one, shows its HTML
 * content as plain text in an EditText with an undo history, and lists the memo's image items in a
 * RecyclerView under the text. Saving goes through saveSubject, which is fed by a 5-second
 * interval while the activity is resumed and by the back and home actions; its subscriber runs
 * saveContent and rewrites changed items, and it closes the activity after a final save. The
 * toolbar buttons reach onClick, which dispatches to undo and redo, date and time insertion, a
 * color dialog, image picking, text recognition from an image, and voice input. The last two
 * append recognized text to the editor. The flags isNewMemo, contentChanged, itemsChanged and
 * suppressTextWatch are shared between these paths, so the order in which they are set and cleared
 * decides whether a save inserts, updates, deletes or writes nothing.
 */
package com.pritedor.module.memo;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.voicerecognition.android.ui.BaiduASRDialog;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.CopyUtils;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequest;
import com.pritedor.core.permissions.PermissionRequester;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.NetworkUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.module.memo.appwidget.AppWidgetUpdater;
import com.pritedor.module.memo.event.Placeholder;
import com.pritedor.module.memo.event.Sentinel;
import com.pritedor.module.memo.provider.ColorPickerAdapter;
import com.pritedor.module.memo.provider.MemoEditImageProvider;
import com.pritedor.module.memo.text.HistoryManager;
import com.pritedor.module.memo.text.TextCounter;
import com.pritedor.module.memo.text.TextSnapshot;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;

import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;
import ui.dialog.ProgressDialogManager;
import app.ocr.image.OcrHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the toolbar buttons and the edit container, as the key listener
 * that handles Enter on the editor, and as the TextWatcher that records an undo snapshot after
 * each text change.
 */
public class MemoActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener,
                                                          TextWatcher {

    /**
     * Shared-preferences key that counts final saves. The save subscriber increments it only while
     * it is below 5, so it stops at 5.
     */
    public static String EDIT_COUNT_KEY = "EditCount";

    private EditText editText;
    private View colorView;
    /**
     * Set just before undo or redo replaces the text, so the next afterTextChanged call skips
     * recording that replacement as a new snapshot and then clears the flag.
     */
    private boolean suppressTextWatch;
    private Memo memo;
    /**
     * Set when the text differs from lastContent or when the cover image changes. It makes even a
     * non-final save call update, and saveContent clears it after that update.
     */
    private boolean contentChanged = false;
    /**
     * Set when an image is added or deleted. The save pipeline then rewrites every item and clears
     * the flag.
     */
    private boolean itemsChanged = false;
    private ActionBar actionBar;

    /**
     * History of TextSnapshot states. initView seeds it with the loaded text and a cursor at its
     * end.
     */
    private HistoryManager undoStack;
    private CompositeDisposable disposables;//统一管理订阅事件，防止内层泄漏
    private Context activityContext;
    /**
     * A true value asks for a final save that closes the activity. A false value asks for a
     * background save.
     */
    private PublishSubject<Boolean> saveSubject;//用于解决连续的对于数据库的更新操作

    private RecyclerView otherRecycler;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of itemAdapter that holds MemoItem objects. Its size decides whether an empty
     * memo is kept, and its first entry supplies the cover id.
     */
    private Items items;
    private MultiTypeAdapter itemAdapter;


    private MemoRepository memoRepository;//对应的笔记数据表
    /**
     * While this is true, the next saveContent inserts instead of updating. A save that deletes an
     * emptied memo sets it back to true, so typing afterwards inserts the memo again.
     */
    private boolean isNewMemo;//是否是新的memo
    /**
     * saveContent compares this with the current text of an existing memo to decide whether
     * contentChanged must be set.
     */
    private String lastContent;//保存上一次的编辑记录

    /**
     * Holds the autosave interval subscription. onResume creates it, and onPause disposes it and
     * sets it to null, so autosave runs only while the activity is in the foreground.
     */
    private CompositeDisposable timerDisposable;

    //点击的图片
    private int clickedPosition;
    /**
     * Recorded together with clickedPosition when an image row is tapped.
     */
    private MemoItem clickedItem;

    //ocr相关
    private boolean ocrPending = false;
    /**
     * startOcr sets this flag, and only when ocrPending was set by the token callback in initView.
     * pickImage's callback then sends the chosen file to recognizeText instead of adding it as an
     * image item, and clears the flag.
     */
    private boolean ocrRequested = false;

    /**
     * Built on the first confirmDelete call and shown again on later calls.
     */
    private MaterialDialog deleteDialog;
    //设置背景颜色相关
    private String selectedColor;//返回选中的颜色

    //语音识别相关
    protected MyRecognizer recognizer;
    /**
     * Chain listener that receives the recognizer's events. start passes it, together with the
     * recognizer, to DigitalDialogInput.
     */
    private ChainRecogListener recogListener;
    private DigitalDialogInput dialogInput;

    /**
     * @param activity 上下文环境
     * @param memoId   获取memobean
     */
    public static void launch(Context activity, long memoId) {
        // The id travels in the "memo" extra. initView reads it with a default of -1, so a missing
        // extra, or an id that has no stored row, opens a new memo.
        Intent intent = new Intent(activity, MemoActivity.class);
        intent.putExtra("memo", memoId);
        activity.startActivity(intent);
    }

    /**
     * Shows the color strings from a resource array in a dialog. Tapping a swatch stores the color
     * in selectedColor and redraws the grid. The positive button shows the color strip and applies
     * selectedColor if one was chosen. The negative button hides the strip and sets the attribute
     * to an empty string, which initView treats as no color. The dialog is not cancelable, so only
     * one of the two buttons closes it.
     */
    private void showColorPicker() {
        View view = getLayoutInflater().inflate(R.layout.memo_dialog_choose_memo_color, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_colors);
        //获取背景色
        List<String> colors = Arrays.asList(
                getResources().getStringArray(R.array.memo_array_colors3));
        Items itemList = new Items(colors);
        // A span count of 3 with HORIZONTAL orientation gives three rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL,
                false));
        final MultiTypeAdapter colorsAdapter = new MultiTypeAdapter(itemList);
        ColorPickerAdapter arrayAdapter = new ColorPickerAdapter(this,
                (position, color) -> {
                    selectedColor = color;
                    colorsAdapter.notifyDataSetChanged();
                });
        // Preselects the memo's current color in the grid.
        arrayAdapter.setSelectedColor(memo.getMAttributes());
        colorsAdapter.register(String.class, arrayAdapter);
        recyclerView.setAdapter(colorsAdapter);
        new MaterialDialog.Builder(this)
                .customView(view, true)
                .title("选择颜色")
                .negativeText("移除")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        colorView.setVisibility(View.VISIBLE);
                        // If no swatch was tapped, the strip is still shown and the memo keeps its
                        // previous color.
                        if (selectedColor != null) {
                            memo.setMAttributes(selectedColor);
                            colorView.setBackgroundColor(Color.parseColor(memo.getMAttributes()));
                        }
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                //先隐藏
                colorView.setVisibility(View.INVISIBLE);
                memo.setMAttributes("");
                dialog.dismiss();
            }
        }).cancelable(false).show();
    }

    /**
     * Handles Enter on bullet lines, which start with the three characters " • ". It returns true
     * when it has rewritten the text itself and false to let the EditText insert a plain newline.
     * For example, with "a\n • b" and the cursor at 6, the line start is 2 and substring(2,5) is
     * the marker. The text length 6 is not 5, and substring(3,6) is "• b", so "\n • " is inserted,
     * giving "a\n • b\n • " with the cursor at 10.
     */
    private boolean handleBulletEnter() {
        int index = editText.getSelectionStart();
        String before = editText.getText().toString();
        StringBuffer now = new StringBuffer(before);
        int charsLength = now.length();
        // Start of the three characters just before the cursor, clamped to 0. These characters are
        // compared with the marker to detect an empty bullet in the middle of the text.
        int preLineStartIndex = index - 3 >= 0 ? index - 3 : 0;
        // lastIndexOf returns -1 when no newline precedes the cursor, so adding 1 gives 0, the
        // start of the text.
        int thisLineStartIndex = before.lastIndexOf("\n", index - 1) + 1 != -1 ? before.lastIndexOf("\n", index - 1) + 1 : 0;
        // Clamped to the text length so the substring below cannot run past the end of a short
        // text.
        int thisLineEndIndex = thisLineStartIndex + 3 <= charsLength ? thisLineStartIndex + 3 : charsLength;
        if (now.substring(thisLineStartIndex, thisLineEndIndex).equals(" • ")) {
            // The line holds only the marker and ends the text, so the marker becomes a newline
            // and the cursor goes to the end. For example, "x\n • " of length 5 becomes "x\n\n"
            // with the cursor at 3.
            if (charsLength == thisLineEndIndex) {
                now.replace(thisLineStartIndex, thisLineEndIndex, "\n");
                index = now.length();
                editText.setText(now);
                editText.setSelection(index);
                return true;
            } else {
                // The cursor sits right after the marker, but more text follows it, so the marker
                // is removed. For example, " • \ny" with the cursor at 3 becomes "\ny" with the
                // cursor at 3 - 3 + 1 = 1.
                if (now.substring(preLineStartIndex, index).equals(" • ")) {
                    now.replace(thisLineStartIndex, thisLineEndIndex, "");
                    index = index - (thisLineEndIndex - thisLineStartIndex) + 1;
                    editText.setText(now);
                } else {
                    // The inserted newline and marker are four characters long, so the cursor
                    // moves by 4 and is clamped to the new length.
                    now.insert(index, "\n • ");
                    editText.setText(now);
                    index = index + 4;
                    if (index > now.length()) {
                        index = now.length();
                    }
                }
                editText.setSelection(index);
                return true;
            }

        }
        return false;
    }

    /**
     * Only a memo that has been stored (non-null, non-zero id) is removed with its items through
     * deleteCascade, and the refresh events are posted. A memo that was never saved just closes.
     * No save runs on this path.
     */
    private void deleteMemo() {
        if (memo.getId() != null && memo.getId() != 0) {
            memoRepository.deleteCascade(memo);
            EventBus.getDefault().post(new Placeholder());
            EventBus.getDefault().post(new Sentinel(0));
        }
        finish();
    }

    /**
     * Offline, it shows the network tip. Online with ocrPending set, it marks ocrRequested and
     * goes through the photo permission flow to the picker. Online without ocrPending, it shows
     * the initialization-failure tip.
     */
    private void startOcr() {
        String tips = "网络不可用，文字识别功能，需要连接网络才可使用哦~";
        if (NetworkUtils.isConnected()) {
            if (ocrPending) {
                ocrRequested = true;
                checkImagePermission();
                return;
            } else {
                tips = "文字识别初始化失败";
            }
        }
        ToastUtils.show(tips);
    }

    private void checkVoicePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, start runs once the missing voice permissions are granted, or
            // at once if none are missing. Cancelling does nothing.
            PermissionRequest request = new PermissionRequest(this,
                    PermissionRequest.getVoicePermissions(),
                    new PermissionRequest.PermissionRequestListener() {
                        @Override
                        public void onPermissionsMissing(List<PermissionItem> missing) {
                            PermissionRequester.requestPermissions(activity, missing,
                                    new PermissionGrantedCallback() {
                                        @Override
                                        public void onGranted() {
                                            start();
                                        }
                                    });
                        }

                        @Override
                        public void onNoPermissionsNeeded() {
                            start();
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
            request.showPermissionDialog();
        }
    }

    /**
     * Follows the same permission pattern for photo access, ending in pickImage. Below API 23 it
     * calls pickImage directly, because runtime permissions do not apply there.
     */
    private void checkImagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequest request = new PermissionRequest(this,
                    PermissionRequest.getPhotoPermissions(),
                    new PermissionRequest.PermissionRequestListener() {
                        @Override
                        public void onPermissionsMissing(List<PermissionItem> missing) {
                            PermissionRequester.requestPermissions(MemoActivity.this, missing,
                                    new PermissionGrantedCallback() {
                                        @Override
                                        public void onGranted() {
                                            pickImage();
                                        }
                                    });
                        }

                        @Override
                        public void onNoPermissionsNeeded() {
                            pickImage();
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
            request.showPermissionDialog();
        } else {
            pickImage();
        }
    }

    private void hideKeyboard() {
        if (KeyBoardUtils.isKeybordShow(this)) {
            KeyBoardUtils.hideInputMethod(this);
        }
    }

    /**
     * Creates a new MyRecognizer each time start runs. Its events go to recogListener, a chain
     * holding one MessageStatusRecogListener.
     */
    private void initRecognizer() {
        MessageStatusRecogListener listener = new MessageStatusRecogListener(null);
        recognizer = new MyRecognizer(this, listener);
        recogListener = new ChainRecogListener();
        recogListener.addListener(new MessageStatusRecogListener(null));
        recognizer.setEventListener(recogListener);
    }

    private void redo() {
        // Must be set before the history moves, because applyHistoryState calls setText and that
        // call fires afterTextChanged.
        suppressTextWatch = true;
        undoStack.goBack();
        applyHistoryState();

    }

    private void requestSave() {
        // True marks a final save. The subscriber finishes the activity only after the write has
        // run.
        saveSubject.onNext(true);

    }

    private void applyHistoryState() {
        TextSnapshot snapshot = undoStack.getCurrentPage();

        // The stored cursor is clamped by setContentAndCursor if it lies beyond the restored text.
        setContentAndCursor(snapshot.getText(), snapshot.getCursor());
    }

    /**
     * 分享memo
     */
    private void shareMemo() {
        // Shares only the editor's plain text. The HTML form and the images are not included.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.memo_action_share));
        shareIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void confirmDelete() {
        if (deleteDialog == null) {
            deleteDialog = new MaterialDialog.Builder(activity)
                    .title("提示")
                    .content("确定删除笔记？")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog,
                                            DialogAction which) {
                            deleteMemo();
                            dialog.dismiss();
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            deleteDialog.show();
        }
    }

    /**
     * 统计文字
     */
    private void showWordCount() {
        String info = "";
        // TextCounter fills the three slots, which are shown in the order words, characters
        // without spaces, and characters with spaces per the string labels.
        int[] ret = new int[3];
        TextCounter.countStats(editText.getText().toString(), ret);
        info += getString(R.string.memo_words) + "  " + ret[0] + "\n\n";
        info += getString(R.string.memo_characters_no_spaces)
                + "  " + ret[1] + "\n\n";
        info += getString(R.string.memo_characters_without_spaces)
                + "  " + ret[2] + "\n";
        new MaterialDialog.Builder(activity)
                .title(R.string.memo_word_count)
                .content(info)
                .positiveText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    private void undo() {
        // Mirrors redo, but moves the history with goForward.
        suppressTextWatch = true;
        undoStack.goForward();
        applyHistoryState();
    }

    private void updateUndoRedoIcons() {
        // The undo icon follows getBackCount and the redo icon follows getForwardCount. A count of
        // zero gives the gray memo_tintColor, and any other count gives getPrimaryColor. This runs
        // after every text change and when the menu is built.
        if (undoStack.getBackCount() > 0) {
            tintIcon(undoButton);
        } else {
            untintIcon(undoButton);
        }
        if (undoStack.getForwardCount() > 0) {
            tintIcon(redoButton);
        } else {
            untintIcon(redoButton);
        }
    }

    private void tintIcon(ImageView imageView) {
        imageView.setColorFilter(getPrimaryColor());
    }

    /**
     * @param cacheInDatabase 是否本地数据库同步。true: 最终保存时调用 false: 实时显示时调用
     */
    private void saveContent(Boolean cacheInDatabase) {
        // A new memo with no images and only whitespace returns without writing, so opening and
        // leaving a blank new memo stores nothing. For an existing memo, the first call only
        // records lastContent, and later calls set contentChanged when the text differs.
        if (isNewMemo) {
            // Trim text to suppress trivial note creation
            if (items.size() == 0 && editText.getText().toString().trim().length() == 0) {
                return;
            }
        } else {

            if (lastContent != null) {
                if (!lastContent.equals(editText.getText().toString())) {
                    contentChanged = true;
                    lastContent = editText.getText().toString();

                }
            } else lastContent = editText.getText().toString();
        }
        try {
            // An empty editor gets a single space before the HTML conversion. This changes the
            // visible text and fires afterTextChanged, but the trim checks below still treat the
            // text as empty.
            if (TextUtils.isEmpty(editText.getText())) {
                editText.setText(" ");
            }
            // Content is stored as HTML built from the Editable, and initView reverses it with
            // Html.fromHtml. The cursor position is stored alongside it.
            String html = Html.toHtml(editText.getText());
            memo.setMContent(html);
            memo.setMCursorPosition(editText.getSelectionStart());

            // There are three outcomes. The first save of a new memo inserts it and clears
            // isNewMemo. An existing memo left with no text and no images is deleted and treated
            // as new again. Otherwise the memo is updated only when contentChanged is set or this
            // is a final save. For example, an autosave tick with unchanged text writes nothing.
            if (isNewMemo) {
                isNewMemo = false;
                memoRepository.insert(memo);
                EventBus.getDefault().post(new Sentinel(0));

            } else if (editText.getText().toString().trim().length() == 0 && items.size() == 0) {

                // 如果文字没了，对应的图片也没了，直接删除笔记
                memoRepository.delete(memo);
                EventBus.getDefault().post(new Sentinel(0));
                isNewMemo = true;
            } else if (contentChanged || cacheInDatabase) {

                memoRepository.update(memo);
                contentChanged = false;
            }

        } catch (IllegalArgumentException e) {
            // Failures are printed and swallowed, so the caller continues with the item writes.
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置最新的值
     */
    private void setContentAndCursor(String text, int cursor) {
        // The cursor is clamped to the text length. For example, text "abc" with cursor 7 puts the
        // selection at 3.
        editText.setText(text);
        if (text.length() >= cursor) {
            editText.setSelection(cursor);
        } else {
            editText.setSelection(text.length());
        }
    }

    private void addImageItem(String content, String drawState, int type) {
        // With inJustDecodeBounds set, only the image size is read and no pixels are loaded.
        // BitmapFactory reports -1 for both dimensions when the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(content, options);
        MemoItem item = new MemoItem();
        item.type = type;
        item.noteStyle.width = options.outWidth;
        item.noteStyle.height = options.outHeight;
        item.content = content;
        // A null or empty drawState is stored as an empty string.
        if (!TextUtils.isEmpty(drawState)) {
            item.noteStyle.drawState = drawState;
        } else item.noteStyle.drawState = "";
        items.add(item);
        itemAdapter.notifyDataSetChanged();
        itemsChanged = true;
        //如果是第一张图片修改封面
        if (items.size() == 1) {
            memo.setMWallId(content);
            contentChanged = true;
            saveSubject.onNext(false);
        }


    }

    private void untintIcon(ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.memo_tintColor));
    }

    private void recognizeText(final String imagePath) {
        // The progress dialog is opened and closed under the same "save" key. The result callback
        // appends the recognized text at the end of the editor and closes it.
        ProgressDialogManager.getInstance().createDialog(activity, "save", "识别中...").show();
        OcrHelper.recognizeText(activity, imagePath, "CHN_ENG", new OcrHelper
                .OcrTextCallback() {
            @Override
            public void onResult(String result) {
                editText.setText(editText.getText().append(result));
                ProgressDialogManager.getInstance().closeDialog("save");
            }
        });
    }

    private void insertDate() {

        // Inserts " [text] " at the cursor through the Editable, so the change fires
        // afterTextChanged and becomes an undo step. insertTime differs only in the format
        // argument it passes to DateHelper.
        int index = editText.getSelectionStart();
        String dairy = DateHelper.getDateString(StringUtil.converToString(new Date()), 8);
        String now = " [" + dairy + "] ";
        editText.getText().insert(index, now);
    }

    private void insertTime() {

        int index = editText.getSelectionStart();
        String date = DateHelper.getDateString(StringUtil.converToString(new Date()), 3);
        String now = " [" + date + "] ";
        editText.getText().insert(index, now);

    }

    private void pickImage() {
        // One picker serves two purposes. While ocrRequested is set, the file goes to text
        // recognition and the flag is cleared; otherwise it is added as an image item of type 1.
        ARouter.getInstance().navigation(IAlumProvider.class).pickImage(activity,
                true, 1,
                1, new AlbumCallback() {
                    @Override
                    public void onPicked(String filePath) {
                        if (ocrRequested) {
                            ocrRequested = false;
                            recognizeText(filePath);
                        } else addImageItem(filePath, null, 1);
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The repository and saveSubject are created first because the image listeners and the
        // save pipeline below both use them.
        memoRepository = new MemoRepositoryImpl();
        disposables = new CompositeDisposable();
        saveSubject = PublishSubject.create();
        activityContext = this;
        editText = (EditText) findViewById(R.id.content);
        colorView = findViewById(R.id.view_color);
        // An id of -1, or an id that returns no stored memo, starts a fresh memo with empty
        // content and isNewMemo set.
        if (getIntent().getLongExtra("memo", -1) != -1) {
            memo = memoRepository.getById(Long.valueOf(getIntent().getLongExtra("memo", -1)));
            if (memo != null) {
                isNewMemo = false;
            } else {
                //创建新的笔记
                memo = new Memo();
                memo.setMContent("");
                isNewMemo = true;
            }
        } else {
            //创建新的笔记
            memo = new Memo();
            memo.setMContent("");
            isNewMemo = true;
        }

        if (isNewMemo) {
            // A new memo opens with the keyboard forced visible and the editor focused.
            getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.requestFocus();
        }
        editText.setOnKeyListener(this);
        findViewById(R.id.edit_container).setOnClickListener(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (isNewMemo) {
                actionBar.setTitle(R.string.memo_new_memo);
            } else {
                actionBar.setTitle(R.string.memo_edit_memo);
            }
        }

        // The stored HTML is converted back to plain text, so formatting spans are dropped. The
        // cursor starts at the end of the text.
        String value = Html.fromHtml(memo.mContent).toString();
        int cursorPos = value.length();
        undoStack = new HistoryManager(new TextSnapshot(value, cursorPos));
        suppressTextWatch = false;
        // The text is set before the watcher is attached, so loading the memo is not recorded as
        // an undo step.
        setContentAndCursor(value, cursorPos);
        editText.addTextChangedListener(this);

        //得到当前内容
        lastContent = editText.getText().toString();
        //设置颜色
        if (!TextUtils.isEmpty(memo.mAttributes)) {
            colorView.setBackgroundColor(Color.parseColor(memo.mAttributes));
        }

        //初始化展示图片的RecyclerView
        otherRecycler = findViewById(R.id.rv_other);
        layoutManager = new LinearLayoutManager(this);
        otherRecycler.setLayoutManager(layoutManager);
        items = new Items();
        itemAdapter = new MultiTypeAdapter();
        itemAdapter.setItems(items);
        MemoEditImageProvider provider = new MemoEditImageProvider(this);
        provider.setListener(new MemoEditImageProvider.OnImageActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting an item removes its stored row by id at once. If the removed item was
                // the cover at index 0, the next item's path becomes the cover, or an empty string
                // when no items remain, and a background save writes the change.
                if (items.size() > position) {
                    MemoItem data = (MemoItem) items.get(position);
                    memoRepository.deleteById(data.id);
                    items.remove(position);
                    itemAdapter.notifyDataSetChanged();
                    itemsChanged = true;
                    if (position == 0) {
                        if (items.size() > 0) {
                            memo.setMWallId(((MemoItem) items.get(0)).content);
                        } else {
                            memo.setMWallId("");
                        }
                        contentChanged = true;
                        saveSubject.onNext(false);
                    }

                }
            }

            @Override
            public void onImageClick(int position) {
                clickedPosition = position;
                clickedItem = (MemoItem) items.get(position);
            }
        });
        itemAdapter.register(MemoItem.class, provider);
        otherRecycler.setAdapter(itemAdapter);
        insertImageButton = (ImageView) findViewById(R.id.iv_action_insert_image);
        undoButton = (ImageView) findViewById(R.id.iv_action_undo);
        redoButton = findViewById(R.id.iv_action_redo);
        timeButton = findViewById(R.id.iv_action_time);
        diaryButton = findViewById(R.id.iv_action_dairy);
        colorButton = findViewById(R.id.iv_action_color);
        drawButton = findViewById(R.id.iv_action_draw);
        ocrButton = findViewById(R.id.iv_action_ocr);
        voiceButton =findViewById(R.id.iv_action_voice);

        //点击事件
        insertImageButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
        diaryButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        ocrButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        // Stored items are loaded in the order getItems returns them, and each item's styles JSON
        // is parsed back into noteStyle, giving its size and drawState.
        if (!isNewMemo && memo != null && memo.id != null) {
            List<MemoItem> listAllImages = memoRepository.getItems(memo.id.longValue());
            for (int j = 0; j < listAllImages.size(); j++) {
                MemoItem image = listAllImages.get(j);
                if (!TextUtils.isEmpty(image.styles)) {
                    image.noteStyle = JSON.parseObject(image.styles, NoteStyle.class);
                }
                items.add(image);
            }
            itemAdapter.notifyDataSetChanged();
        }

        // Every save request runs saveContent and the item writes on the main thread, one after
        // another, whether it comes from the 5 s timer or a back press; a failed save is dropped
        // and later saves still run. A true value means a final save: onNext then bumps the edit
        // counter, posts refresh events and finishes the activity.
        saveSubject.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(final Boolean aBoolean) throws Exception {
                // Each value gets its own inner Observable, so onErrorResumeNext can turn a
                // failure into an empty stream without ending the outer subscription.
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        //本地数据库同步,耗时操作
                        saveContent(aBoolean);
                        // Every item is rewritten when any item changed. Each item takes memo.id
                        // as it stands after saveContent, and its noteStyle is serialized back
                        // into styles for initView to parse later.
                        if (items.size() > 0 && itemsChanged) {
                            for (int i = 0; i < items.size(); i++) {
                                MemoItem image = (MemoItem) items.get(i);
                                image.memoId = memo.id;
                                image.styles = JSON.toJSONString(image.noteStyle);
                                image.position = items.size();
                                SystemClock.sleep(1);
                                memoRepository.insertItem(image);
                            }
                            itemsChanged = false;
                        }
                        // The value is passed through so that onNext can tell a final save from a
                        // background save.
                        emitter.onNext(aBoolean);
                        emitter.onComplete();
                    }
                }).onErrorResumeNext(Observable.<Boolean>empty());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to disposables so that onDestroy ends the pipeline.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean back) {
                        if (back) {
                            int editCount = PreferenceManager.getDefaultSharedPreferences
                                    (activityContext).getInt(EDIT_COUNT_KEY, 0);

                            // For example, a stored 4 becomes 5, while a stored 5 is left alone.
                            // commit writes the value synchronously.
                            if (editCount < 5)
                                PreferenceManager.getDefaultSharedPreferences(activityContext).edit()
                                        .putInt(EDIT_COUNT_KEY, editCount + 1).commit();
                            EventBus.getDefault().post(new Placeholder());
                            EventBus.getDefault().post(new Sentinel(0));
                            finish();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        // startOcr checks ocrPending, which this callback sets.
        OcrHelper.initAccessToken(activity, new OcrHelper.AccessTokenCallback() {
            @Override
            public void onResult(boolean success) {
                ocrPending = true;
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection end becomes the snapshot's cursor, with -1 mapped to 0. When the change is
        // suppressed, only the flag is reset, so exactly one change is skipped. The icons are
        // refreshed in both cases.
        if (!suppressTextWatch) {
            int cursorStart = editText.getSelectionEnd();
            if (-1 == cursorStart)
                cursorStart = 0;

            undoStack.visit(new TextSnapshot(s.toString(), cursorStart));
        } else {
            suppressTextWatch = false;
        }
        updateUndoRedoIcons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void finish() {
        // Every close path, including a final save and a delete, hides the keyboard first.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one start uses for the voice dialog. Only the first entry of the
        // "results" list is appended, and the cursor moves to the end. The recognizer is then
        // released because recognizing has just been cleared, and any release errors are printed.
        recognizing = false;
        if (requestCode == 2) {
            StringBuilder content = new StringBuilder();
            if (resultCode == RESULT_OK) {

                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    content.append(results.get(0));
                }
            } else {
                content.append("").append("");
            }
            String result = content.toString();
            if (!TextUtils.isEmpty(result)) {
                editText.append(result);
                //把光标定位到最后
                editText.setSelection(editText.getText().toString().length());
            }
        }
        if (!recognizing && recognizer != null) {
            try {
                recognizer.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each id is checked in turn and at most one matches. Tapping the edit container toggles
        // the soft keyboard.
        if (v.getId() == R.id.edit_container) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(findViewById(R.id.edit_container).getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED, 0);
        }
        if (v.getId() == R.id.iv_action_insert_image) {
            checkImagePermission();
        }
        if (v.getId() == R.id.iv_action_undo) {
            undo();
        }
        if (v.getId() == R.id.iv_action_redo) {
            redo();
        }
        if (v.getId() == R.id.iv_action_time) {
            insertTime();
        }
        if (v.getId() == R.id.iv_action_dairy) {
            insertDate();
        }
        if (v.getId() == R.id.iv_action_color) {
            showColorPicker();
        }
        if (v.getId() == R.id.iv_action_ocr) {
            startOcr();
        }
        if (v.getId() == R.id.iv_action_voice) {
            checkVoicePermission();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.memo_new_note_menu, menu);
        updateUndoRedoIcons();
        // An mOrder of -1 marks a pinned memo, and the pin item's check mark reflects that.
        if (memo.mOrder == -1) {
            menu.findItem(R.id.action_uptop).setChecked(true);
        } else {
            menu.findItem(R.id.action_uptop).setChecked(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Refreshes widgets for any memo that has an id, including one inserted during this
        // session. It then disposes the save pipeline.
        if (memo != null && memo.id != null) {
            AppWidgetUpdater.updateWidgetsForMemo(activity, memo.id);
        }
        if(disposables!=null&&!disposables.isDisposed())
            disposables.dispose();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
        }
        // Only an Enter key-down is handled. handleBulletEnter's return value decides whether the
        // EditText still inserts its own newline.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return handleBulletEnter();
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back does not close the activity directly. It requests a final save, and the save
            // subscriber calls finish after the write.
            case KeyEvent.KEYCODE_BACK:
                requestSave();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like back. The method returns true for every item, including ones
        // it does not handle.
        if (item.getItemId() == android.R.id.home) {
            requestSave();
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            shareMemo();
            return true;
        }
        if (item.getItemId() == R.id.action_copy) {
            String content = editText.getText().toString();
            CopyUtils.getInstants().copy(activity, content);
            ToastUtils.show("复制成功");
            return true;
        }
        if (item.getItemId() == R.id.action_uptop) {
            String info = "";
            // Toggles mOrder between -1 (pinned) and 0. The value is not written here; the next
            // update, such as the final save on exit, stores it.
            if (memo.mOrder == -1) {
                memo.mOrder = 0;
                item.setChecked(false);
                info = "取消置顶";
            } else {
                item.setChecked(true);
                memo.mOrder = -1;
                info = "置顶成功";
            }
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            confirmDelete();
            return true;
        }
        if (item.getItemId() == R.id.word_count) {
            showWordCount();
            return true;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        timerDisposable = new CompositeDisposable();
        // The first tick comes 5 s after resume, and each tick requests a background save.
        // interval emits on RxJava's computation scheduler, and the save pipeline's observeOn
        // moves the work back to the main thread.
        Observable.interval(5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                saveSubject.onNext(false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    protected void start() {
        // The parameter map disables volume callbacks, sets vad to "dnn", and passes the PID
        // constant as an integer. The input is handed to the dialog through the static
        // BaiduASRDialog.setInput before the dialog activity starts.
        try {
            initRecognizer();
            Map<String, Object> params = new HashMap<String, Object>();
            final String PID = "1537";
            params.put("accept-audio-volume", false);
            params.put("vad", "dnn");

            params.put("pid", Integer.valueOf(PID));

            dialogInput = new DigitalDialogInput(recognizer, recogListener, params);
            BaiduASRDialog.setInput(dialogInput);

            Intent intent = new Intent(this, BaiduASRDigitalDialog.class);

            // Set before the dialog opens and cleared in onActivityResult, which then releases the
            // recognizer.
            recognizing = true;
            startActivityForResult(intent, 2);

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    protected boolean recognizing = false;

    @Override
    public int getLayoutId() {
        return R.layout.memo_activity_memo;
    }

    /**
     * Toolbar buttons bound in initView. updateUndoRedoIcons tints the undo and redo buttons.
     */
    private ImageView insertImageButton;
    private ImageView undoButton;
    private ImageView redoButton;
    private ImageView timeButton;
    private ImageView diaryButton;
    private ImageView colorButton;
    private ImageView drawButton;
    private ImageView ocrButton;
    private ImageView voiceButton;
}
