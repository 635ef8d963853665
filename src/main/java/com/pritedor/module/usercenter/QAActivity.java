/*
 * Shows a feedback screen that displays a contact id taken from AppConstants.key and lets the user
 * copy it. Tapping the wechat view copies the key through CopyUtils and then asks for confirmation
 * before calling WechatHelper.openWechat; cancelling only closes the dialog. The toolbar is
 * enabled, and its home button finishes the activity.
 */
package com.pritedor.module.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConstants;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.module.usercenter.wechat.WechatHelper;

public class QAActivity extends BaseActivity{

    /**
     * Starting an activity from a context that is not an Activity, such as an Application or
     * Service, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QAActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(ViewIds.wechat).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
               // The copy runs before the dialog is shown, so it has already happened even if the
               // user then cancels.
               com.pritedor.appbase.utils.CopyUtils.getInstants().copy(QAActivity.this, AppConstants.key);
                showOpenWechatDialog();
            }});
        weixinText = (TextView) findViewById(ViewIds.tv_weixin);
        // The same AppConstants.key is substituted into the usercenter_qa format string, so the
        // text on screen and the copied value come from one source.
        weixinText.setText(getString(StringIds.usercenter_qa, AppConstants.key));
        setTitle("问题反馈");
    }

    private void showOpenWechatDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("已经复制开发者微信号，现在跳转到微信添加反馈").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WechatHelper.getInstance().openWechat(QAActivity.this);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.usercenter_activity_qa;
    }


    private TextView weixinText;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean useToolbar() {
        return true;
    }

}
