/*
 * Lets the user edit scrolling-subtitle settings with a live preview: text from an EditText, speed
 * and size from two seek bars, and color from a horizontal grid of swatches. Each control writes
 * its value both to the preview ScrollTextView and to PreferenceManager, and initData first loads
 * the stored values into the controls and preview, so the two stay in step. The start button opens
 * ScrollTextActivity, which reads the same preferences to show the subtitle full screen.
 */
package com.pritedor.module.normalfunc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.module.normalfunc.colorpicker.ColorPickerAdapter;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.view.ScrollTextView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Arrays;

/**
 * ARouter maps this path to the activity so it can be opened by path.
 */
@Route(path = "/NormalFuncModule/A_ScrollTextMainActivity")
public class ScrollTextMainActivity extends BaseActivity {

    private EditText resultEdit;
    private SeekBar speedSeekBar;
    private SeekBar textSizeSeekBar;
    private RecyclerView colorList;
    private TextView startButton;
    private ScrollTextView scrollTextView;
    private MultiTypeAdapter colorAdapter;
    private Items colorItems;
    private PreferenceManager preferences;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("滚动字幕");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
        // resultEdit gets its text before the TextWatcher is added below, so this initial load
        // does not trigger a save back to preferences.
        preferences = new PreferenceManager(activity);
        startButton = (TextView) findViewById(R.id.tv_start);
        resultEdit = (EditText) findViewById(R.id.et_result);
        speedSeekBar = (SeekBar) findViewById(R.id.seekbar);
        textSizeSeekBar = (SeekBar) findViewById(R.id.seekbar_textsize);
        colorList = (RecyclerView) findViewById(R.id.rv_colors);
        resultEdit.setText(preferences.getScrollText());
        scrollTextView = (ScrollTextView) findViewById(R.id.stv);
        scrollTextView.setSpeed(preferences.getScrollTextSpeed());
        scrollTextView.setTextColor(Color.parseColor(preferences.getScrollTextColor()));
        scrollTextView.setText(preferences.getScrollText());
        scrollTextView.setTextSize(preferences.getScrollTextSize());
        // With HORIZONTAL orientation the span count of 2 means two rows of swatches that scroll
        // sideways.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(linearLayoutManager);
        // Each entry is a color string; the same string is later passed to Color.parseColor and
        // stored as is.
        String[] strings = getResources().getStringArray(ArrayResourceIds.normal_func_array_colors);
        colorItems = new Items(Arrays.asList(strings));
        colorAdapter = new MultiTypeAdapter(colorItems);
        // Swatches are registered for String items; a selection recolors the preview at once and
        // persists the string, which ScrollTextActivity parses on start.
        colorAdapter.register(String.class, new ColorPickerAdapter(this, new ColorPickerAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int position, String color) {
                scrollTextView.setTextColor(Color.parseColor(color));
                preferences.setScrollTextColor(color);
            }
        }));
        colorList.setAdapter(colorAdapter);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollTextActivity.start(activity);
            }
        });
        // Seek bar progress 0 maps to a speed of 4
        speedSeekBar.setProgress(preferences.getScrollTextSpeed() - 4);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Speed is applied and saved only when the thumb is released, since onProgressChanged
            // does nothing; progress 6 becomes speed 10 again.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                preferences.setScrollTextSpeed(seekBar.getProgress() + 4);
                scrollTextView.setSpeed(seekBar.getProgress() + 4);
            }
        });

        // Seek bar progress 0 maps to a text size of 32
        textSizeSeekBar.setProgress(preferences.getScrollTextSize() - 32);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // As with speed, only the released position counts: progress 8 gives size 40,
                // which goes to the preview and preferences.
                int size = seekBar.getProgress() + 32;
                scrollTextView.setTextSize(size);
                preferences.setScrollTextSize(size);
                // After 100 ms the stored text is set on the preview again, after the new size has
                // been applied.
                UiThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollTextView.setText(preferences.getScrollText());
                    }
                }, 100);
            }
        });
        resultEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed on every change; if the result is empty nothing is updated, so
                // clearing the field keeps the previous preview and stored text.
                String resu = resultEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(resu)) {
                    scrollTextView.setText(resu);
                    preferences.setScrollText(resu);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.normal_func_activity_scrolltext_main;
    }
}
