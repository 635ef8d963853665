/*
 * Edits one note as a vertical list of blocks in `items`: text blocks (type 0), image blocks (type
 * 1), and a trailing EmptyItem row appended when the note loads. The text, image and empty-row
 * providers report backspace, enter, focus, clicks and deletions through listeners. Those
 * listeners split, merge, insert or remove blocks and move the shared currentItem/currentPosition
 * pair, which the toolbar buttons, TextStyleFragment and image insertion all act on. Saves go
 * through saveSubject: a 10-second timer started in onResume pushes false, and back, home or save
 * push true, which closes the screen after writing. initListener needs the list and adapter that
 * initView creates, so it must run after initView.
 */
package com.pritedor.module.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequester;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.callback.ActionCallback;
import com.pritedor.module.note.empty.EmptyItem;
import com.pritedor.module.note.placeholder.Placeholder;
import com.pritedor.module.note.format.NoteFormatUtils;
import com.pritedor.module.note.popup.OnKeyboardChangeListener;
import com.pritedor.module.note.popup.SoftKeyboardPopup;
import com.pritedor.module.note.provider.NoteEditImageProvider;
import com.pritedor.module.note.provider.NoteEditTextProvider;
import com.pritedor.module.note.provider.NoteEmptyItemProvider;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;
import app.data.repository.NoteRepository;
import app.data.local.NoteRepositoryImpl;

import org.greenrobot.eventbus.EventBus;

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
import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddNoteActivity extends BaseActivity implements View.OnClickListener, OnKeyboardChangeListener {
    /**
     * Panel that hosts TextStyleFragment. It is VISIBLE when shown, GONE when hidden, and
     * INVISIBLE while it only reserves the keyboard's height.
     */
    FrameLayout actionLayout;
    private ImageView txtColorButton;
    private ImageView insertImageButton;
    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView underlineButton;
    private ImageView justifyLeftButton;
    private ImageView justifyRightButton;
    private ImageView justifyCenterButton;
    private ImageView indentButton;
    private ImageView outdentButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Block that toolbar and style actions apply to. It is kept in step with currentPosition, its
     * index in items, by every listener that moves focus.
     */
    private NoteItem currentItem;
    private int currentPosition;
    /**
     * True once a database row exists for noteId, either because an existing note was opened or
     * after the first successful insert. It switches saveNote from insert to update.
     */
    private boolean noteSaved = false;
    /**
     * Set to -1 in initListener when the screen was opened without a "noteId" extra.
     */
    private long noteId;
    /**
     * Holds the save pipeline subscription, which is disposed in onDestroy.
     */
    CompositeDisposable saveDisposable = new CompositeDisposable();
    /**
     * Holds the autosave timer. It is created in onResume, disposed and nulled in onPause.
     */
    private CompositeDisposable refreshDisposable = new CompositeDisposable();
    private boolean keyboardVisible;
    private TextStyleFragment styleFragment;
    private SoftKeyboardPopup helper;
    private NoteRepository noteDao;
    /**
     * Each value asks for one save; true also closes the screen after the save.
     */
    private PublishSubject<Boolean> saveSubject;
    /**
     * pickedDate follows the date wheel as it turns. savedDate changes only when the dialog is
     * confirmed and is what saveNote writes as createDate.
     */
    private Calendar pickedDate = Calendar.getInstance();
    private Calendar savedDate = Calendar.getInstance();

    /**
     * Opens an empty note. No "noteId" extra is set, so initListener reads -1.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddNoteActivity.class);
        context.startActivity(starter);
    }

    /**
     * The "noteId" key must match the one initListener reads to load the note's blocks.
     */
    public static void startEdit(Context context, long id) {
        Intent starter = new Intent(context, AddNoteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("noteId", id);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private void applyTint(ImageView button) {
        button.setColorFilter(getPrimaryColor());
    }

    /**
     * A null style leaves the buttons unchanged. Alignment is exclusive: textGravity 1 tints only
     * the center button, and any value outside 0..2 leaves all three alignment buttons untinted.
     */
    private void updateStyleButtons(NoteStyle noteStyle) {
        if (noteStyle == null) return;
        if (noteStyle.italic == 1) {
            applyTint(italicButton);
        } else {
            resetTint(italicButton);
        }
        if (noteStyle.bold == 1) {
            applyTint(boldButton);
        } else {
            resetTint(boldButton);
        }
        if (noteStyle.underline == 1) {
            applyTint(underlineButton);
        } else {
            resetTint(underlineButton);
        }
        resetTint(justifyLeftButton);
        resetTint(justifyCenterButton);
        resetTint(justifyRightButton);
        switch (noteStyle.textGravity) {
            case 0:
                applyTint(justifyLeftButton);
                break;
            case 1:
                applyTint(justifyCenterButton);
                break;
            case 2:
                applyTint(justifyRightButton);
                break;
        }
    }

    /**
     * The new block starts focused with empty text and a clone of currentItem's style, so
     * formatting carries over to it. Any exception from the clone, including a null style, is
     * caught and printed, and the item keeps whatever style NoteItem gave it.
     */
    private NoteItem createItem(int type) {
        NoteItem item = new NoteItem();
        item.type = type;
        item.isFocurs = true;
        item.focursPosition = 0;
        item.content = "";
        try {
            item.noteStyle = (NoteStyle) currentItem.noteStyle.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    private void resetTint(ImageView button) {
        button.setColorFilter(ContextCompat.getColor(this, TintAttrs.tintColor));
    }


    /**
     * Builds the providers, adapter, style fragment, keyboard popup, toolbar and save pipeline.
     * items stays empty here until initListener fills it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        noteDao = new NoteRepositoryImpl();
        saveSubject = PublishSubject.create();
        setTitle("日记");
        recyclerView = findViewById(ViewIds.rv_add_note);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new MultiTypeAdapter();
        NoteEditTextProvider provider = new NoteEditTextProvider(this, true);
        provider.setListener(new NoteEditTextProvider.EditTextListener() {
            @Override
            public void onBackspace(int position) {
                if (position <= 0 || items.size() <= position) {
                    return;
                }

                if (currentPosition != position - 1) {
                    NoteItem prevItem = (NoteItem) items.get(position - 1);
                    NoteItem currentItem = (NoteItem) items.get(position);
                    if (prevItem.type == 0) {
                        prevItem.isFocurs = true;
                        // The cursor offset is taken before appending, so it lands at the join
                        // point.
                        prevItem.focursPosition = prevItem.content.length();
                        prevItem.content += currentItem.content;
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                        AddNoteActivity.this.currentItem = prevItem;
                        AddNoteActivity.this.currentItem.isFocurs = true;
                        currentPosition = position - 1;
                    }
                }
            }

            @Override
            public void onFocusGained(int position) {
                currentItem.isFocurs = false;
                currentItem = (NoteItem) items.get(position);
                currentItem.isFocurs = true;
                currentPosition = position;
                if (styleFragment != null) {
                    styleFragment.setStyle(currentItem.noteStyle);
                }

                updateStyleButtons(currentItem.noteStyle);
            }

            @Override
            public void onItemTextChanged(int position, String content, int cursorPosition) {
                NoteItem currentItem = (NoteItem) items.get(position);
                currentItem.content = content;
                currentItem.isFocurs = true;
                currentItem.focursPosition = cursorPosition;
            }

            @Override
            public void onEnter(int position, String first, String last) {
                NoteItem currentItem = (NoteItem) items.get(position);
                //多了换行，删除
                if (first.endsWith("\n")) {
                    // Only the last newline is cut, so "a\n\n" becomes "a\n".
                    first = first.substring(0, first.lastIndexOf("\n"));
                }
                currentItem.content = first;
                currentItem.isFocurs = false;
                NoteItem newItem = createItem(0);
                newItem.content = last;
                items.add(position + 1, newItem);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(position + 1);
                AddNoteActivity.this.currentItem = newItem;
                AddNoteActivity.this.currentItem.isFocurs = true;
                currentPosition = position + 1;
            }
        });

        NoteEditImageProvider imageListener = new NoteEditImageProvider(this);
        imageListener.setListener(new NoteEditImageProvider.ImageListener() {
            @Override
            public void onDelete(int position) {
                items.remove(position);
                if (items.size() > position) {
                    currentItem = (NoteItem) items.get(position);
                    currentItem.isFocurs = true;
                }
                adapter.notifyDataSetChanged();
                if (items.size() > position) {
                    recyclerView.scrollToPosition(position);
                }
            }

            @Override
            public void onItemClick(int position) {
                NoteItem item = (NoteItem) items.get(position);
                item.isFocurs = true;
                currentItem.isFocurs = false;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(currentPosition);
                currentItem = item;
                currentItem.isFocurs = true;
                currentPosition = position;
            }
        });
        NoteEmptyItemProvider emptyItemProvider = new NoteEmptyItemProvider(this);
        emptyItemProvider.setListener(new NoteEmptyItemProvider.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
                if (items.size() >= 2) {
                    currentItem.isFocurs = false;
                    currentItem = (NoteItem) items.get(items.size() - 2);
                    currentItem.isFocurs = true;
                    currentPosition = items.size() - 2;
                    adapter.notifyItemChanged(currentPosition);
                    showSoftBoard(recyclerView);
                }
            }
        });
        adapter.register(EmptyItem.class, emptyItemProvider);
        // Type 1 binds the image provider. Every other type, including 0, falls through the
        // default branch to the text provider.
        adapter.register(NoteItem.class)
                .to(provider, imageListener)
                .withClassLinker(new ClassLinker<NoteItem>() {
                    @Override
                    public Class<? extends ItemViewBinder<NoteItem, ?>> index(int position, NoteItem model) {
                        switch (model.type) {
                            default:
                            case 0:
                                return (Class) NoteEditTextProvider.class;
                            case 1:
                                return (Class) NoteEditImageProvider.class;
                        }
                    }
                });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        actionLayout = (FrameLayout) findViewById(ViewIds.fl_action);
        styleFragment = new TextStyleFragment();
        styleFragment.setStyleListener(new ActionCallback() {
            @Override
            public void onAction(int action, Object... t) {
                switch (action) {
                    case 0:
                        NoteFormatUtils.changeTextSize(currentItem.noteStyle, 1);
                        break;
                    case 1:
                        NoteFormatUtils.changeTextSize(currentItem.noteStyle, -1);
                        break;
                    case 2:
                        NoteFormatUtils.setTextGravity(currentItem.noteStyle, 2);
                        break;
                    case 3:
                        NoteFormatUtils.setTextGravity(currentItem.noteStyle, 0);
                        break;
                    case 4:
                        NoteFormatUtils.setTextGravity(currentItem.noteStyle, 1);
                        break;
                    case 5:
                        if (t != null && t.length > 0)
                            NoteFormatUtils.setTextColor(currentItem.noteStyle, (String) t[0]);
                        break;
                    case 6:
                        NoteFormatUtils.toggleBold(currentItem.noteStyle);
                        break;
                    case 7:
                        NoteFormatUtils.toggleItalic(currentItem.noteStyle);
                        break;
                    case 8:
                        NoteFormatUtils.toggleUnderline(currentItem.noteStyle);
                        break;
                    case 9:
                        NoteFormatUtils.toggleStrikeThrough(currentItem.noteStyle);
                        break;
                    case 10:
                        NoteFormatUtils.indentItem(currentItem);
                        break;
                    case 11:
                        NoteFormatUtils.unindentItem(currentItem);
                        break;
                }
                if (styleFragment != null) {
                    styleFragment.setStyle(currentItem.noteStyle);
                }
                updateStyleButtons(currentItem.noteStyle);
                adapter.notifyItemChanged(currentPosition);
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(ViewIds.fl_action, styleFragment, TextStyleFragment.class.getName());
        fragmentTransaction.commit();
        helper = new SoftKeyboardPopup(this);
        // Posted to the layout's queue so the popup is shown after this setup has returned.
        findViewById(ViewIds.mCoordinatorLayout).post(new Runnable() {
            @Override
            public void run() {
                helper.show();
            }
        });
        txtColorButton = (ImageView) findViewById(ViewIds.iv_action_txt_color);
        insertImageButton = (ImageView) findViewById(ViewIds.iv_action_insert_image);
        boldButton = (ImageView) findViewById(ViewIds.iv_action_bold);
        italicButton = (ImageView) findViewById(ViewIds.iv_action_italic);
        underlineButton = (ImageView) findViewById(ViewIds.iv_action_underline);
        justifyLeftButton = (ImageView) findViewById(ViewIds.iv_action_justify_left);
        justifyRightButton = (ImageView) findViewById(ViewIds.iv_action_justify_right);
        justifyCenterButton = (ImageView) findViewById(ViewIds.iv_action_justify_center);
        indentButton = (ImageView) findViewById(ViewIds.iv_action_indent);
        outdentButton = (ImageView) findViewById(ViewIds.iv_action_outdent);
        txtColorButton.setOnClickListener(this);
        insertImageButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        justifyLeftButton.setOnClickListener(this);
        justifyRightButton.setOnClickListener(this);
        justifyCenterButton.setOnClickListener(this);
        indentButton.setOnClickListener(this);
        outdentButton.setOnClickListener(this);
        // 每次请求都在主线程依次保存笔记，值为 true 时保存后关闭页面
        saveSubject
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(final Boolean save) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                try {
                                    saveNote();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    e.onComplete();
                                    return;
                                }
                                e.onNext(save);
                                e.onComplete();
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        saveDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean finish) {
                        if (finish) {
                            EventBus.getDefault().post(new Placeholder());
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
    }

    /**
     * Inserts an image block after the current one and moves focus to it. If the next element is
     * the trailing blank row, an unfocused text block is placed between them. Example: [text,
     * Empty] at position 0 becomes [text, image, text, Empty] with currentPosition 1. The size
     * comes from a bounds-only decode, where BitmapFactory reports -1 if the file cannot be read.
     */
    private void insertImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String filePath = new File(path).getAbsolutePath();
        //只解析图片尺寸，不加载像素
        BitmapFactory.decodeFile(new File(path).getAbsolutePath(), options);
        currentItem.isFocurs = false;
        NoteItem item = createItem(1);
        item.noteStyle.width = options.outWidth;
        item.noteStyle.height = options.outHeight;
        item.content = filePath;
        items.add(currentPosition + 1, item);
        currentItem = item;
        currentPosition++;
        //判断下一个是否为空白条
        if (items.get(currentPosition + 1) instanceof EmptyItem) {
            NoteItem item1 = createItem(0);
            item1.isFocurs = false;
            items.add(currentPosition + 1, item1);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentPosition);

    }

    private void pickImageFromAlbum() {
        // The album service is looked up through ARouter. The picked path goes straight to
        // insertImage at the current focus.
        ARouter.getInstance().navigation(IAlumProvider.class).pickImage(this.activity, true, 1, 1, new AlbumCallback() {
            @Override
            public void onPicked(String path) {
                insertImage(path);
            }
        });

    }

    /**
     * On API 23 and above the keyboard is hidden and a permission dialog is shown. Missing
     * permissions are requested and the album opens once they are granted, the album opens
     * directly when none are needed, and cancelling does nothing. Older versions open the album
     * directly.
     */
    private void requestPermissionsAndPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyBoardUtils.hideInputMethod(AddNoteActivity.this);
            com.pritedor.core.permissions.PermissionRequest permissionRequest = new com.pritedor.core.permissions.PermissionRequest(this, com.pritedor.core.permissions.PermissionRequest.getPhotoPermissions(), new com.pritedor.core.permissions.PermissionRequest.PermissionRequestListener() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onPermissionsMissing(List<PermissionItem> noGrantedPermissions) {
                    PermissionRequester.requestPermissions(AddNoteActivity.this, noGrantedPermissions, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            pickImageFromAlbum();
                        }
                    });
                }

                @Override
                public void onNoPermissionsNeeded() {
                    pickImageFromAlbum();
                }
            });
            permissionRequest.showPermissionDialog();
            return;
        }
        pickImageFromAlbum();
    }

    /**
     * Hides the keyboard before showing the panel, so the two are not shown at once.
     */
    private void toggleActionLayout() {
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        } else {
            if (keyboardVisible) {//点击之前有键盘，先隐藏
                KeyBoardUtils.hideInputMethod(AddNoteActivity.this);
            }
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onKeyboardChanged(int height, int orientation) {
        keyboardVisible = height > 0;
        if (height != 0) {
            actionLayout.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = actionLayout.getLayoutParams();
            lp.height = height;
            actionLayout.setLayoutParams(lp);
        } else {
            if (actionLayout.getVisibility() != View.VISIBLE) {
                actionLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.iv_action_txt_color) {
            toggleActionLayout();
            return;
        } else if (v.getId() == ViewIds.iv_action_insert_image) {
            requestPermissionsAndPickImage();
            return;
        } else if (v.getId() == ViewIds.iv_action_bold) {
            NoteFormatUtils.toggleBold(currentItem.noteStyle);

        } else if (v.getId() == ViewIds.iv_action_italic) {
            NoteFormatUtils.toggleItalic(currentItem.noteStyle);
        } else if (v.getId() == ViewIds.iv_action_underline) {
            NoteFormatUtils.toggleUnderline(currentItem.noteStyle);
        } else if (v.getId() == ViewIds.iv_action_justify_left) {
            NoteFormatUtils.setTextGravity(currentItem.noteStyle, 0);
        } else if (v.getId() == ViewIds.iv_action_justify_right) {
            NoteFormatUtils.setTextGravity(currentItem.noteStyle, 2);
        } else if (v.getId() == ViewIds.iv_action_justify_center) {
            NoteFormatUtils.setTextGravity(currentItem.noteStyle, 1);
        } else if (v.getId() == ViewIds.iv_action_indent) {
            NoteFormatUtils.indentItem(currentItem);
        } else if (v.getId() == ViewIds.iv_action_outdent) {
            NoteFormatUtils.unindentItem(currentItem);
        }
        updateStyleButtons(currentItem.noteStyle);
        adapter.notifyItemChanged(currentPosition);

    }

    @Override
    public int getLayoutId() {
        return LayoutResources.note_activity_add_note;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.note_add_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        helper.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (keyboardVisible) {
                    KeyBoardUtils.hideInputMethod(AddNoteActivity.this);
                    return true;
                }
                if (actionLayout.getVisibility() == View.VISIBLE) {
                    actionLayout.setVisibility(View.GONE);
                    return true;
                }

                if (keyboardVisible) {
                    KeyBoardUtils.hideInputMethod(AddNoteActivity.this);
                }
                exitWithSave();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * An empty note is not written, but the screen still closes, because saveNote returns normally
     * and the true flag is emitted.
     */
    private void exitWithSave() {
        if (keyboardVisible) {
            KeyBoardUtils.hideInputMethod(AddNoteActivity.this);
        }
        saveSubject.onNext(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exitWithSave();
        }
        if (item.getItemId() == ViewIds.action_save) {
            exitWithSave();
        }
        if (item.getItemId() == ViewIds.action_date) {
            showDatePicker();
        }
        return false;
    }

    /**
     * Writes the whole note from the in-memory list. Runs on the main thread through saveSubject,
     * so every autosave tick and every exit save calls it again.
     */
    private void saveNote() {
        // An already saved note is reloaded first, so fields not set below keep their stored
        // values. A new note starts with status 0.
        Note note = new Note();
        if (noteSaved) {
            note = noteDao.getNoteById(this.noteId);
        } else {
            note.status = 0;
        }
        note.createDate = StringUtil.converToString(savedDate.getTime());
        note.updateDate = StringUtil.converToString(new Date());
        String content = "";
        String imgUrl = "";
        // The first non-empty text becomes content and the first non-empty image path becomes
        // imgUrl. Example: ["", "hi", image "a.jpg", "there"] gives content "hi" and imgUrl
        // "a.jpg".
        for (Object netItem : items) {
            if (netItem instanceof NoteItem) {
                NoteItem item = (NoteItem) netItem;
                if (item.type == 0) {
                    if (!TextUtils.isEmpty(item.content) && TextUtils.isEmpty(content)) {
                        content = item.content;
                    }
                }
                if (item.type == 1) {
                    if (!TextUtils.isEmpty(item.content) && TextUtils.isEmpty(imgUrl)) {
                        imgUrl = item.content;
                    }
                }
            }
        }
        // When every block is empty nothing is written; for a new note no row is created and
        // noteSaved stays false.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imgUrl)) {
            return;
        }
        note.content = content;
        note.imgUrl = imgUrl;
        // An existing note is updated and deleteGroup is called with its id before every block is
        // inserted again below. A new note takes its id from insertNote.
        if (noteSaved) {
            noteDao.updateNote(note);
            noteDao.deleteGroup(this.noteId);
        } else {
            noteSaved = true;
            this.noteId = noteDao.insertNote(note);
        }
        //item添加到对应note下
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof NoteItem)) {
                continue;
            }
            NoteItem item = (NoteItem) items.get(i);
            item.noteId = noteId;
            item.styles = JSON.toJSONString(item.noteStyle);
            item.position = i;
            item.id = null;
            noteDao.insertItem(item);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        helper.setListener(null);

        if (actionLayout.getVisibility() == View.INVISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        helper.setListener(this);
        refreshDisposable = new CompositeDisposable();
        // 每10秒自动保存一次
        Observable.interval(10 * 1000, 10 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshDisposable.add(d);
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
    public void initListener() {
        noteId = getIntent().getLongExtra("noteId", -1);
        if (noteId != -1) {
            noteSaved = true;
            List<NoteItem> datas = noteDao.getItems(noteId);
            items.clear();
            for (int i = 0; i < datas.size(); i++) {
                NoteItem item = datas.get(i);
                if (!TextUtils.isEmpty(item.styles)) {
                    item.noteStyle = JSON.parseObject(item.styles, NoteStyle.class);
                }
                if (i == 0) {
                    currentItem = item;
                }
                items.add(item);
            }
            items.add(new EmptyItem());
        } else {
            currentItem = new NoteItem();
            items.add(currentItem);
            items.add(new EmptyItem());
        }
        if (currentItem == null) {
            finish();
            return;
        }

        currentItem.isFocurs = true;
        currentItem.focursPosition = 0;
        currentPosition = 0;
        adapter.notifyDataSetChanged();
        // The keyboard opens after 200 ms, and only for a new note.
        if (!noteSaved) {
            UiThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showInputMethod(getRootLayout());
                }
            }, 200);
        }
        if (noteSaved) {
            Note note = noteDao.getNoteById(noteId);
            // pickedDate then refers to the same Calendar as savedDate until the wheel replaces
            // it.
            savedDate.setTime(StringUtil.stringToDate(note.createDate));
            pickedDate = savedDate;
        }


    }

    public void showSoftBoard(View view) {
        // A null view is ignored.
        if (view != null) {
            KeyBoardUtils.showInputMethod(view);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows a date wheel that starts at pickedDate. Calendar.MONTH counts from 0, hence +1: March
     * is 2 and is passed as 3. Turning the wheel updates only pickedDate, and confirming copies it
     * to savedDate. The dialog cannot be dismissed by tapping outside or with back, and cancel
     * leaves savedDate as it was while pickedDate keeps the last wheel value.
     */
    public void showDatePicker() {
        View dialogLayout = getLayoutInflater().inflate(LayoutResources.note_layout_choose_date, null);
        WheelDatePicker startDatePicker = (WheelDatePicker) dialogLayout.findViewById(ViewIds.wp_start_date);
        startDatePicker.setCurved(true);
        startDatePicker.setCyclic(true);
        startDatePicker.setItemTextSize(DensityUtils.sp2px(activity, 20));
        startDatePicker.setVisibleItemCount(3);
        TypedValue primaryActionTextColorValue = new TypedValue();
        // Resolves the theme's primary color so the selected wheel entry is drawn in it.
        getTheme().resolveAttribute(ColorAttrs.colorPrimary, primaryActionTextColorValue, true);
        startDatePicker.setSelectedItemTextColor(primaryActionTextColorValue.data);
        try {
            int year = pickedDate.get(Calendar.YEAR);
            int month = pickedDate.get(Calendar.MONTH) + 1;
            int day = pickedDate.get(Calendar.DAY_OF_MONTH);
            startDatePicker.setYearAndMonth(year, month);
            startDatePicker.setSelectedDay(day);
        } catch (Exception e) {
            e.printStackTrace();
        }

        startDatePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                pickedDate = c;
            }
        });

        new MaterialDialog.Builder(activity)
                .customView(dialogLayout, true)
                .title("选择日期")
                .positiveText("完成")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        savedDate = pickedDate;
                    }

                })
                .negativeText("取消")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();

    }


}
