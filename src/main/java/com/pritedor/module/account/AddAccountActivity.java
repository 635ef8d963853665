/*
 * Screen for adding or editing one stored account. The "account" extra selects the mode: if it is
 * present, the fields are filled and saving updates the record; if not, a new Account is created
 * with both dates set to now and saving inserts it. Saving and deleting go through
 * AccountRepository and post an EventBus event so other screens can refresh. Both then finish,
 * which hides the keyboard. initListener writes into the views that initData looks up, so those
 * views must be found before it runs.
 */
package com.pritedor.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.module.account.entity.AccountDeletedEvent;
import com.pritedor.module.account.entity.AccountSavedEvent;

import app.data.repository.AccountRepository;
import app.data.local.AccountRepositoryImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class AddAccountActivity extends BaseActivity{

	/** toolbar */
	private ActionBar actionBar;

    /** add account */
    private EditText accountNameEdit;     // 账户名
    private EditText fakePasswordEdit;
    private EditText realAccountEdit; 	 // 账号
    private EditText remarksEdit;         // 备注

    /**
     * Either the object from the intent extra or a new one built in initListener; the edits are
     * copied into it before saving.
     */
    private Account account;

	private AccountRepository accountDao;
	/**
	 * Chooses the menu, update versus insert, and whether deleting touches storage.
	 */
	private boolean isEditMode = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        accountDao = new AccountRepositoryImpl();
        actionBar = getSupportActionBar();
        if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initListener() {
        // start puts this extra only for a non-null account, so it is absent in add mode.
        account = (Account) getIntent().getSerializableExtra("account");
        if (account != null) {
            isEditMode = true;
			if (actionBar != null) {
				actionBar.setTitle("编辑");
			}
            accountNameEdit.setText(account.getAccountName());
            realAccountEdit.setText(account.getRealAccount());
            // Password and remarks are filled only when non-empty, so empty values leave the
            // fields blank.
            if(!TextUtils.isEmpty(account.getFakePassword())){
				fakePasswordEdit.setText(account.getFakePassword());
			}
            if(!TextUtils.isEmpty(account.getRemarks())){
				remarksEdit.setText(account.getRemarks());
			}
        } else {
            account = new Account();
            account.createDate = StringUtil.converToString(new Date());
            account.updateDate = StringUtil.converToString(new Date());
			if (actionBar != null) {
				actionBar.setTitle("添加");
			}
        }
    }

    @Override
    protected void initData() {
        accountNameEdit = (EditText) findViewById(ViewIds.et_account_name);
        fakePasswordEdit = (EditText) findViewById(ViewIds.et_fake_password);
        realAccountEdit = (EditText) findViewById(ViewIds.et_real_account);
        remarksEdit = (EditText) findViewById(ViewIds.et_remarks);
    }

    private void deleteAccountAndFinish() {
        // In add mode nothing has been stored yet, so the screen just closes and no event is
        // posted.
        if (isEditMode) {
            accountDao.delete(account);
            EventBus.getDefault().post(new AccountDeletedEvent());
        }

        finish();
    }

    /**
     * 保存账号
     */
    private void saveAccount() {
        // readAndCheckInput has already required a name, so this check passes on the save path.
        if (!TextUtils.isEmpty(account.getAccountName())) {
            if (isEditMode) {
                accountDao.update(account);
            } else {
                // Storing the returned key in account.id links the in-memory object to the
                // inserted row.
                account.id = accountDao.insert(account);
            }

            EventBus.getDefault().post(new AccountSavedEvent());
        }
        finish();
    }

    /**
     * Copies the trimmed text into account before validating, so the fields change even when the
     * check fails. The name is checked first, then the account; password and remarks may be empty.
     * A name of only spaces trims to "" and shows the name prompt.
     */
    private boolean readAndCheckInput() {
        String accountName = accountNameEdit.getText().toString().trim();
        String realAccount = realAccountEdit.getText().toString().trim();
        String fakePassword = fakePasswordEdit.getText().toString().trim();
        String remarks = remarksEdit.getText().toString().trim();
        account.accountName = accountName;
        account.realAccount = realAccount;
        account.fakePassword = fakePassword;
        account.remarks = remarks;
        String msg = "";
        if (TextUtils.isEmpty(account.getAccountName())) {
            msg = "请输入名称";
        } else if (TextUtils.isEmpty(account.getRealAccount())) {
            msg = "请输入账号";
        } else {
            return true;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public int getLayoutId() {
        return AccountLayouts.account_activity_add_account;
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (isEditMode) {
            // The edit menu is used only when an existing account was passed in.
            getMenuInflater().inflate(MenuIds.account_edit_account_menu, menu);
        } else {
            getMenuInflater().inflate(MenuIds.account_add_account_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == ViewIds.action_delete) {
            showDeleteDialog();
        } else if (id == ViewIds.action_cancel) {
            finish();
        } else if (id == ViewIds.action_save) {
            // Nothing is saved and the screen stays open when validation fails; the toast explains
            // why.
            if (readAndCheckInput()) {
                saveAccount();
            }
            return true;
        }

        return false;
    }

	@Override
	public void finish() {
		// Every exit path goes through finish, so the keyboard is hidden on home, cancel, save and
		// delete.
		hideKeyboard();
		super.finish();
	}

	/**
	 * Pass null to open in add mode. The Bundle is attached even when empty.
	 */
	public static void start(Context mContext, Account account) {
        Intent intent = new Intent(mContext, AddAccountActivity.class);
        Bundle bundle = new Bundle();
        if (account != null) {
            bundle.putSerializable("account", account);
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

	private void showDeleteDialog() {
		// Only the positive button deletes; the negative button just closes the dialog.
		new MaterialDialog.Builder(this)
				.title("提示")
				.content("确定要删除吗？")
				.positiveText("确定")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						deleteAccountAndFinish();
						dialog.dismiss();
					}
				})
				.negativeText("取消")
				.show();
	}

	private void hideKeyboard() {
		if (KeyBoardUtils.isKeybordShow(this)) {
			KeyBoardUtils.hideInputMethod(this);
		}

	}
}
