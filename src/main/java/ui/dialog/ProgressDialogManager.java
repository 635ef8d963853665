/*
 * Caches progress dialogs in a concurrent map under caller-chosen keys: getOrCreateDialog builds
 * or reuses a dialog and stores it, after which showDialog, dismissDialog, closeDialog and
 * removeDialog act on it by key.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.base.core.LayoutIds;
import app.base.core.StyleIds;
import app.activity.ViewIds;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 对话框管理,通过key可以查找对话框
 */
public class ProgressDialogManager {
	private static ProgressDialogManager instance = null;
	private ConcurrentHashMap<String, AlertDialog> dialogs = new ConcurrentHashMap<String, AlertDialog>();

	/**
	 * Builds the shared instance lazily, and the second null check inside the lock keeps two
	 * racing threads from each creating one.
	 */
	public static ProgressDialogManager getInstance() {
		if (instance == null) {
			synchronized (ProgressDialogManager.class) {
				if (instance == null) {
					instance = new ProgressDialogManager();
				}
			}
		}
		return instance;
	}

	public AlertDialog createDialog(Context context, String key, String msg) {
		return getOrCreateDialog(context, key, msg, false, false);
	}

	/**
	 * 拿到一个dialog，然后调用show()启动dialog
	 * 另cancelTouch是控制是否外部可取消，cancelable是控制返回键是否可关闭
	 */
	public AlertDialog getOrCreateDialog(Context context, String key, String msg, boolean cancelTouch, boolean cancelable) {
		if (TextUtils.isEmpty(key) || context == null)
			return null;
		AlertDialog dialog = dialogs.get(key);
		// A stored dialog that is not showing is reused only if its context, unwrapped once from a
		// ContextWrapper, is the caller's context object; a showing dialog is always reused.
		if (dialog != null && !dialog.isShowing()) {
			Context owner = dialog.getContext();
			if (owner instanceof ContextWrapper)
				owner = ((ContextWrapper) owner).getBaseContext();
			if (owner != context)
				dialog = null;
		}
		if (dialog == null) {
			View contentView = LayoutInflater.from(context).inflate(LayoutIds.progress_dialog_base, null);
			dialog = new AlertDialog.Builder(context, StyleIds.ProgressDialogStyle)
					.setView(contentView).create();
			// The message is set only on a newly built dialog, so a reused one keeps the text it
			// was created with.
			if (!TextUtils.isEmpty(msg)) {
				TextView msgTv = (TextView) contentView.findViewById(ViewIds.msg);
				msgTv.setVisibility(View.VISIBLE);
				msgTv.setText(msg);
			}
		}
		// Both cancel flags are applied again on every call, reuse included.
		dialog.setCanceledOnTouchOutside(cancelTouch);
		dialog.setCancelable(cancelable);
		dialogs.put(key, dialog);
		return dialog;
	}

	/**
	 * 关闭一个dialog
	 */
	public boolean dismissDialog(String key) {
		if (TextUtils.isEmpty(key))
			return false;
		AlertDialog dialog = dialogs.get(key);
		// Returns true only when a showing dialog was dismissed, and the entry stays stored for a
		// later showDialog.
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 关闭一个dialog并移除key
	 */
	public void closeDialog(String key) {
		// Dismiss runs first because it finds the dialog through the map entry that removeDialog
		// deletes.
		dismissDialog(key);
		removeDialog(key);
	}

	/**
	 * 移除key
	 */
	public void removeDialog(String key) {
		if (TextUtils.isEmpty(key)) return;
		try {
			dialogs.remove(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示一个dialog
	 */
	public boolean showDialog(String key) {
		if (TextUtils.isEmpty(key)) return false;
		AlertDialog dialog = dialogs.get(key);
		if (dialog != null && !dialog.isShowing()) {
			try {
				dialog.show();
				return true;
			} catch (Exception e) {
				// Two-argument remove drops the entry only while the key still maps to this
				// dialog, so a newer dialog stored meanwhile survives.
				dialogs.remove(key, dialog);
				e.printStackTrace();
			}
		}
		return false;
	}
}
