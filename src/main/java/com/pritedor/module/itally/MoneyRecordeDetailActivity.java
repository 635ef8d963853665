/*
 * Shows a single money record, reloaded by id from the repository when the screen opens and again
 * after each account change event. The record fills a card with the category color dot, title,
 * signed amount, date, time and remark. Edit opens an AddRecordDialog for the record. Delete asks
 * for confirmation, removes the record, posts a budget change event and closes the screen.
 */
package com.pritedor.module.itally;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amulyakhare.textdrawable.TextDrawable;
import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.module.itally.event.AccountChangeEvent;
import com.pritedor.module.itally.event.BudgetChangeEvent;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.dialog.AddRecordDialog;

import app.data.repository.MoneyRepository;
import app.data.local.MoneyRepositoryImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看记录
 */

public class MoneyRecordeDetailActivity extends BaseActivity {
    /**
     * Starts as the intent copy and is then replaced by the repository version, so edit, delete
     * and redraws use stored data.
     */
    MoneyRecord record;
    private ConstraintLayout cardLayout;
    private MoneyRepository recordRepository;


    /**
     * The record travels as a Serializable extra, and initView reloads it by id.
     */
    public static void start(Context context, MoneyRecord record) {
        Intent intent = new Intent(context, MoneyRecordeDetailActivity.class);
        intent.putExtra("moneyRecord", record);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        recordRepository = new MoneyRepositoryImpl();
        // Without the extra, initView returns early: the card is not filled and the buttons get no
        // listeners.
        record = (MoneyRecord) getIntent().getSerializableExtra("moneyRecord");
        if (record == null) {
            return;
        }

        //刷新记录
        record = recordRepository.getRecordById(record.getId());


        // cardLayout must be bound before showRecord, which makes it visible.
        cardLayout = (ConstraintLayout) findViewById(R.id.cardlayout);
        // 1: 收入
        setTitle(record.getRecordType() == 1 ? "收入" : "支出");

        showRecord(record);

        TextView editBtn = findViewById(R.id.tv_edit);
        TextView deletBtn = findViewById(R.id.tv_delete);

        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改记录
                AddRecordDialog addDialogFragment = AddRecordDialog.newInstance(record, true);
                addDialogFragment.show(getSupportFragmentManager(), "setTimerDialogFragment");

            }
        });

        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除记录
                deleteRecord(record);
            }
        });

    }

    private void deleteRecord(final MoneyRecord record) {
        new MaterialDialog.Builder(activity)
                .title("删除")
                .content("确定要删除该记录吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // After deleting, budget listeners are notified and the screen closes,
                        // since the record no longer exists.
                        recordRepository.deleteRecord(record);
                        EventBus.getDefault().post(new BudgetChangeEvent());
                        dialog.dismiss();
                        finish();
                    }
                })
                .negativeText("取消")
                .show();
    }

    private void showRecord(MoneyRecord record) {
        cardLayout.setVisibility(View.VISIBLE);
        ImageView dotIv = (ImageView) findViewById(R.id.iv_dot);
        // A round drawable with empty text serves as a dot in the category color.
        dotIv.setImageDrawable(TextDrawable.builder().buildRound("", Color.parseColor(record.getMoneyType().getColor())));

        //金额
        TextView moneyTv = (TextView) findViewById(R.id.tv_money);
        TextView titleTv = (TextView) findViewById(R.id.title);
        TextView dateTv = (TextView) findViewById(R.id.dateTv);
        TextView timeTv = (TextView) findViewById(R.id.timeTv);
        TextView remarkTv = (TextView) findViewById(R.id.remarkTv);

        titleTv.setText(record.getMoneyType().getTitle());

        // 记录类型 0 和 2 显示为负数
        moneyTv.setText((record.getRecordType() == 0
                || record.getRecordType() == 2) ? "-" + DurationFormat.format(record.getMoney()) : DurationFormat.format(record.getMoney()));
        // getDate must hold at least 16 characters, laid out like yyyy-MM-dd HH:mm, so the first
        // 10 give the date and 11 to 16 give hours and minutes; a shorter string throws
        // StringIndexOutOfBoundsException.
        dateTv.setText(record.getDate().substring(0, 10));
        timeTv.setText(record.getDate().substring(11, 16));
        remarkTv.setText(record.getRemark());
    }

    @Override
    protected boolean needEventBus() {
        // Returning true registers this activity with EventBus so onAccountChanged receives
        // events.
        return true;
    }

    /**
     * Runs on the main thread; it uses the id of the record set in initView to reload and redraw
     * the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangeEvent eventChange) {
        //刷新记录
        record = recordRepository.getRecordById(record.getId());
        showRecord(record);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.itally_activity_recorder_detail;
    }
}
