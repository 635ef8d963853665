/*
 * Restores the app's database from a backup archive chosen by the user. The archive path comes
 * from the extraPath extra when the from extra is non-zero. Otherwise it comes from the launching
 * intent's data Uri, which is resolved to a file path and must name an existing file ending in
 * "box". After the user confirms, restoreData checks that every zip entry stays inside the
 * archive's folder, unzips it there, empties twenty tables and refills each one from the extracted
 * backup, then reports the result and finishes. filePath and fileName are shared between path
 * resolution and the restore work, so a path must be set before restoreData runs.
 */
package com.pritedor.module.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.writer.BackUpRecorder;
import com.pritedor.module.usercenter.writer.DatabaseRestorer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResumeDataActivity extends BaseActivity {

    private final String tag = ResumeDataActivity.class.getSimpleName();
    /**
     * Holds the from extra read in initView: 0 selects the intent-data route, and any other value
     * selects the extraPath route.
     */
    public int source = 0;
    public static String extraFrom = "from";
    public static String extraPath = "path";

    /**
     * Both extras are always written, so a caller that passes 0 for from sends the activity down
     * the intent-data route, and path is then ignored.
     */
    public static void start(Context context, int from, String path) {
        Intent intent = new Intent(context, ResumeDataActivity.class);
        intent.putExtra(extraFrom, from);
        intent.putExtra(extraPath, path);
        context.startActivity(intent);
    }

    /**
     * Asks before overwriting. One callback dismisses the dialog and runs restoreData, and the
     * other dismisses it and finishes the activity.
     */
    private void showRestoreConfirm() {
        new MaterialDialog.Builder(activity).title("数据恢复")
              .content("数据恢复将覆盖当前的应用数据，是否继续？")
              .cancelable(false)
              .positiveText("确定")
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                      dialog.dismiss();
                      restoreData();
                  }
              })
              .negativeText("取消")
              .onNegative(new MaterialDialog.SingleButtonCallback() {
                  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                      dialog.dismiss();
                      finish();
                  }
              })
              .show();
    }

    /**
     * Shown when no usable backup file was found. Its only action dismisses the dialog and
     * finishes, so this route ends the activity once the user responds.
     */
    private void showInvalidPathDialog() {
        new MaterialDialog.Builder(activity).title("提示")
              .content("文件路径错误！")
              .cancelable(false)
              .positiveText("退出")
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                      dialog.dismiss();
                      finish();
                  }
              })
              .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty, while the home
        // button is still handled in onOptionsItemSelected.
        return true;
    }

    @Override
    protected void initView(Bundle data) {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("恢复数据");
        }

        // A missing extra defaults to 0, the intent-data route. On that route the path is resolved
        // in checkFileAndConfirm, which is reached from the onDenied callback, while onGranted finishes
        // the activity.
        source = getIntent().getIntExtra(extraFrom, 0);
        if (source == 0) {
            PermissionHelper.requestSavePermissions(activity, new PermissionHelper.PermissionResultListener() {
                @Override public void onGranted() {
                    finish();
                }

                @Override public void onDenied() {
                    checkFileAndConfirm();
                }
            });
        } else {
            filePath = getIntent().getStringExtra(extraPath);
            // With a null or empty path no dialog is shown, and the screen stays open with only
            // its toolbar.
            if (!TextUtils.isEmpty(filePath)) {
                showRestoreConfirm();
            }
        }
    }

    /**
     * 从 Intent 的数据中解析备份文件路径，文件存在时记录路径和文件名
     */
    protected boolean resolveBackupFile() {
        // Returns true only when the resolved path names an existing file. A missing Uri, an empty
        // path, a missing file or any exception all return false, and the last two also show a
        // toast.
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                String filePath = getPathFromUri(data);
                if (!TextUtils.isEmpty(filePath)) {
                    // Keeps the path from the first "/storage/" onward, e.g.
                    // "/root/storage/emulated/0/a.box" becomes "/storage/emulated/0/a.box"; a path
                    // without that segment is used unchanged.
                    if (filePath.contains("/storage/")) {
                        filePath = filePath.substring(filePath.indexOf("/storage/"));
                    }
                    File file = new File(filePath);
                    if (file.exists()) {
                        // The fields are assigned only on success, so fileName stays null after a
                        // false return, which is why checkFileAndConfirm checks the return value first.
                        this.filePath = filePath;
                        fileName = file.getName();
                        return true;
                    }
                    ToastUtils.show("文件不存在");
                }
            } catch (Exception e) {
                ToastUtils.show("文件出错了");
            }
        }
        return false;
    }

    private String getPathFromUri(Uri contentUri) {
        // 优先使用 Uri 自身的路径，否则查询 _data 列
        if (!TextUtils.isEmpty(contentUri.getPath())) {
            return contentUri.getPath();
        } else {
            Cursor cursor = null;
            try {
                String[] proj = { MediaStore.Images.Media.DATA };
                cursor = getContentResolver().query(contentUri, proj, null, null, null);
                // A null cursor, a missing column or an empty result all throw here or on the
                // lines below and end in the catch that returns null. The finally block closes the
                // cursor whenever one was opened.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Canonicalises each entry's destination and compares it with the destination folder, so
     * entries that climb out through ".." are rejected before anything is extracted. Example:
     * destDir "/sdcard/bk" gives the prefix "/sdcard/bk/". The entry "db/a.txt" resolves to
     * "/sdcard/bk/db/a.txt" and passes, while "../a.txt" resolves to "/sdcard/a.txt" and throws
     * IOException.
     */
    private static void checkZipEntries(String zipPath, String destDir) throws IOException {
        String baseDir = new File(destDir).getCanonicalPath();
        // The trailing separator stops a sibling such as "/sdcard/bk2/x" from passing a plain
        // startsWith check against "/sdcard/bk".
        String basePrefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String target = new File(destDir, entries.nextElement().getName()).getCanonicalPath();
                if (!target.equals(baseDir) && !target.startsWith(basePrefix)) {
                    throw new IOException("Zip entry is outside of the target dir");
                }
            }
        } finally {
            // The ZipFile is closed in finally whether the scan passes or throws.
            zip.close();
        }
    }

    private void restoreData() {
        // The dialog stays up until the observer's onComplete or onError dismisses it.
        progressDialog = ProgressDialog.show(this, null, "数据恢复中...");
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws IOException {
                // The archive is extracted beside itself, into the folder that holds filePath, and
                // BackUpRecorder is then pointed at that same folder.
                String path = new File(filePath).getParentFile().getPath();
                boolean success = false;
                if (!TextUtils.isEmpty(path)) {
                    // 解压备份后清空现有表，再逐表从备份导入
                    checkZipEntries(filePath, path);
                    FileUtils.unzip(filePath, path);
                    // The DELETE list below and the addKey list must name the same tables. A table
                    // added to only one list is either emptied without being refilled, or refilled
                    // without being emptied first.
                    SQLiteDatabase db = DBManager.getInstance().getSQLiteDatabase();
                    db.beginTransaction();
                    db.execSQL("DELETE FROM " + "HABIT_HIT");
                    db.execSQL("DELETE FROM " + "HABIT_HIT_GROUP");
                    db.execSQL("DELETE FROM " + "HABIT_HIT_RECORD");
                    db.execSQL("DELETE FROM " + "Memo");
                    db.execSQL("DELETE FROM " + "MEMO_GROUP");
                    db.execSQL("DELETE FROM " + "MEMO_ITEM");
                    db.execSQL("DELETE FROM " + "memotodo");
                    db.execSQL("DELETE FROM " + "memotodogroup");
                    db.execSQL("DELETE FROM " + "memotodorecord");
                    db.execSQL("DELETE FROM " + "NOTE");
                    db.execSQL("DELETE FROM " + "NOTE_GROUP");
                    db.execSQL("DELETE FROM " + "NOTE_ITEM");
                    db.execSQL("DELETE FROM " + "DEC_DAY");
                    db.execSQL("DELETE FROM " + "SCHULTE_GRID_RECORD");
                    db.execSQL("DELETE FROM " + "REMINDER");
                    db.execSQL("DELETE FROM " + "ACCOUNT");
                    db.execSQL("DELETE FROM " + "MONEY_RECORD");
                    db.execSQL("DELETE FROM " + "MONEY_TYPE");
                    db.execSQL("DELETE FROM " + "BROWSER_WEB");
                    db.execSQL("DELETE FROM " + "BOX_FUNCTION");
                    BackUpRecorder recorder = new BackUpRecorder(db, "OneBox", new File(path));
                    recorder.addKey("HABIT_HIT");
                    recorder.addKey("HABIT_HIT_GROUP");
                    recorder.addKey("HABIT_HIT_RECORD");
                    recorder.addKey("Memo");
                    recorder.addKey("MEMO_GROUP");
                    recorder.addKey("MEMO_ITEM");
                    recorder.addKey("memotodo");
                    recorder.addKey("memotodogroup");
                    recorder.addKey("memotodorecord");
                    recorder.addKey("NOTE");
                    recorder.addKey("NOTE_GROUP");
                    recorder.addKey("NOTE_ITEM");
                    recorder.addKey("DEC_DAY");
                    recorder.addKey("SCHULTE_GRID_RECORD");
                    recorder.addKey("REMINDER");
                    recorder.addKey("ACCOUNT");
                    recorder.addKey("MONEY_RECORD");
                    recorder.addKey("MONEY_TYPE");
                    recorder.addKey("BROWSER_WEB");
                    recorder.addKey("BOX_FUNCTION");
                    try {
                        // restoreTable is called once for each key in recorder.keys. Any exception
                        // from the restorer ends the loop and is caught here: the deletes above are
                        // rolled back and the restore reports an error.
                        DatabaseRestorer restorer = new DatabaseRestorer(recorder.database, recorder.getName(), recorder.file);
                        for (String key : recorder.keys) {
                            restorer.restoreTable(recorder.database, key, null);
                        }
                        db.setTransactionSuccessful();
                        success = true;
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        db.endTransaction();
                    }
                }
                // The callback sends exactly one value and then completes, so the observer's
                // onNext runs once per restore.
                emitter.onNext(success);
                emitter.onComplete();
            }
        })
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new Observer<Boolean>() {
                  @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
                  }

                  // Shows the result and finishes the activity; the progress dialog is dismissed
                  // separately in onComplete.
                  @Override public void onNext(Boolean success) {
                      ToastUtils.show(success ? "恢复成功" : "出错");
                      finish();
                  }

                  // Only dismisses the progress dialog: no toast is shown, and the activity stays
                  // open.
                  @Override public void onError(Throwable e) {
                      if (progressDialog != null && progressDialog.isShowing()) {
                          progressDialog.dismiss();
                      }
                  }

                  @Override public void onComplete() {
                      if (progressDialog != null && progressDialog.isShowing()) {
                          progressDialog.dismiss();
                      }
                  }
              });
    }

    private void checkFileAndConfirm() {
        // The && short-circuit matters, because endsWith runs only after resolveBackupFile has returned
        // true and set fileName. Example: "data.box" leads to the confirm dialog, while "data.zip"
        // or an unresolved path leads to the invalid-path dialog.
        if (resolveBackupFile() && fileName.endsWith("box")) {
            showRestoreConfirm();
        } else {
            showInvalidPathDialog();
        }
    }

    private ActionBar actionBar;
    private String fileName;
    private String filePath;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_resume_data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        // Items other than home return false without reaching super.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
