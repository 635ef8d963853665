/*
 * Picks one of several space-separated names at random by spinning a wheel. The names come from an
 * edit box and fall back to those stored in preferences. rebuildWheel turns them into a wheel
 * config with one colored slice per name and a listener that shows the name the wheel lands on.
 * Start rebuilds the wheel from the current text, then spins to a random 1-based index below
 * playerCount, which rebuildWheel keeps in step with the name count. A tappable title is edited
 * through a dialog and is also stored in preferences.
 */
package com.pritedor.module.normalfunc;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.view.WheelRotateListener;
import com.pritedor.module.normalfunc.view.WheelSurfView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/*
分歧终端机
* */
@Route(path = "/NormalFuncModule/A_DivergenceMainActivity")
public class DivergenceMainActivity extends BaseActivity {

    private TextView startButton;
    private EditText nameInput;
    /**
     * Holds the last non-empty names text. It is split on single spaces, so "A  B" yields an empty
     * middle entry that still counts as a player.
     */
    private String savedNames;
    private TextView resultText;
    private TextView titleText;

    WheelSurfView wheelView;

    /**
     * Starts at 4 and changes only when the names split into at least two entries.
     */
    private int playerCount = 4;
    private PreferenceManager preferences;

    /**
     * Rebuilds the wheel from the names box. Non-empty input is saved to
     * preferences; empty input falls back to the last saved names.
     */
    private void rebuildWheel() {
        String content = nameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            savedNames = content;
            preferences.setDivergenceMember(savedNames);
        }
        String[] playerNames = savedNames.split(" ");
        // With fewer than two names, only a toast is shown, and the wheel keeps its previous
        // config and listener.
        if (playerNames.length >= 2) {
            playerCount = playerNames.length;
            List<String> colorList = Arrays.asList(getResources().getStringArray(ArrayResourceIds.normal_func_array_colors));
            Integer[] color = new Integer[playerNames.length];
            int mCount = color.length;
            int mLength = colorList.size();
            // Colors repeat modulo the palette size. For example, 7 names with a 5-color palette
            // use colors 0, 1, 2, 3, 4, 0, 1.
            for (int i = 0; i < mCount; i++)
                color[i] = Color.parseColor(colorList.get(i % mLength));
            WheelSurfView.WheelConfig config = new WheelSurfView.WheelConfig();
            config.setColors(color);
            config.setTitles(playerNames);
            config.setType(1);
            config.setTextColor(getResources().getColor(ColorRes.core_dark_gray));
            config.setItemCount(color.length);
            // Called after all the setters, once the config is fully populated, and before the
            // config is handed to the wheel.
            config.build();
            wheelView.setConfig(config);
            wheelView.setRotateListener(new WheelRotateListener() {
                @Override
                public void onRotating(ValueAnimator animator) {

                }

                @Override
                public void onRotateBefore(ImageView view) {

                }

                @Override
                public void onRotateEnd(final int count, final String content) {
                    // Shows whatever content the wheel reports for the slice it stopped on.
                    resultText.setText(content);
                }


            });
        } else {
            ToastUtils.show("参与人数不能小于2个");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("分歧终端机");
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
        // These handlers use views that initData finds, so they rely on initData having run first.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rebuildWheel();
                // This re-checks the count because rebuildWheel only shows a toast when there are
                // too few names. Without this return, the spin would use a stale playerCount.
                if (savedNames.split(" ").length < 2) {
                    return;
                }
                Random random = new Random();
                // Picks 1..playerCount, so the wheel index is 1-based.
                int index = random.nextInt(playerCount) + 1;
                wheelView.startRotate(index);
            }
        });
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTitleDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Preferences must exist before the stored names and title are read below.
        preferences = new PreferenceManager(activity);
        nameInput = findViewById(ViewIds.et_result);
        savedNames = preferences.getDivergenceMember();
        nameInput.setText(savedNames);
        startButton = findViewById(ViewIds.tv_start);
        resultText = findViewById(ViewIds.tv_result);
        titleText = findViewById(ViewIds.tv_title);
        titleText.setText(preferences.getDivergenceTitle());
        wheelView = findViewById(ViewIds.wsv);
        // Draws the initial wheel from the stored names, so the wheel is ready before the first
        // tap.
        rebuildWheel();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.normal_func_activity_divergence;
    }

    /**
     * Opens an input dialog for the title with a 1–20 character limit; an
     * empty input is rejected and the old title kept.
     */
    public void showTitleDialog() {
        new MaterialDialog.Builder(activity)
                .title("为这次分歧取个名字")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 20)
                .input("为这次分歧取个名字", preferences.getDivergenceTitle(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            preferences.setDivergenceTitle(input.toString());
                            titleText.setText(input.toString());
                        } else {
                            ToastUtils.show("请输入内容");
                        }
                    }
                })
                .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                // Cancel only closes the dialog, leaving the stored and shown title unchanged.
                dialog.dismiss();
            }
        }).show();


    }
}
