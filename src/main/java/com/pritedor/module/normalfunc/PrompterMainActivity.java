/*
 * Shows an editor for teleprompter text, prefilled from PreferenceManager, and on start stores the
 * trimmed text and opens a floating window through the FloatWindowManager singleton; a second
 * control closes that window.
 */
package com.pritedor.module.normalfunc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.normalfunc.floatwindow.FloatWindowManager;
import com.pritedor.module.normalfunc.manager.PreferenceManager;

/**
 * ARouter resolves this path to the activity, so callers open it by path rather than by class.
 */
@Route(path = "/NormalFuncModule/A_PrompterMainActivity")
public class PrompterMainActivity extends BaseActivity {
    private EditText resultEdit;
    private TextView startButton;
    private PreferenceManager preferences;

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setTitle("提词器");
    }

    @Override
    protected void initListener() {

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
    protected void initData() {
        // The saved text is read twice, once for the empty check and once to fill the field, so an
        // empty stored value leaves the field untouched.
        preferences = new PreferenceManager(activity);
        startButton = (TextView) findViewById(R.id.tv_start);
        resultEdit = (EditText) findViewById(R.id.et_result);
        if (!TextUtils.isEmpty(preferences.getPrompterText())) {
            resultEdit.setText(preferences.getPrompterText());
        }
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and goes to the toast branch; otherwise the
                // text is saved before the window is prepared and then shown, in that order.
                String resu = resultEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(resu)) {
                    preferences.setPrompterText(resu);
                    FloatWindowManager.getInstance().prepareWindow(activity);
                    FloatWindowManager.getInstance().showWindow(activity);
                } else {
                    ToastUtils.showShort("没有内容");
                }

            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tv_save view only closes the floating window; it does not store the text.
                FloatWindowManager.getInstance().closeWindow();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.normal_func_activity_prompter_main;
    }
}
