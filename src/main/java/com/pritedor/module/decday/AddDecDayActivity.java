/*
 * Creates or edits one DecDay record, covering its title, a colour palette, a repeat selector, a
 * solar or lunar target date and an optional background image. initView builds the views and
 * wires listeners that write straight into the shared decDay object. initListener then either
 * loads the record named by the "decdayId" extra or builds a default one, and fills the screen
 * from it. Save validates the title, then updates or inserts through the repository and passes a
 * DecDayHolder to EventBus, while delete passes a DecDayPlaceholder. The background image comes
 * from ChooseImageActivity via onActivityResult or from the routed album picker after a permission
 * check.
 */
package com.pritedor.module.decday;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.DecDayRepository;
import app.data.local.DecDayRepositoryImpl;

import com.bumptech.glide.RequestBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.ColorAdapter;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequest;
import com.pritedor.core.permissions.PermissionRequester;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.data.DecDayHolder;
import com.pritedor.module.decday.data.DecDayPlaceholder;
import com.pritedor.module.decday.ui.DateChooseDialog;
import app.calendar.DateUtils;
import com.pritedor.module.decday.widget.WidgetHelper;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/DecDayModule/A_AddDecDayActivity")
public class AddDecDayActivity extends BaseActivity {

    /**
     * Created in initView and used by initListener to load, so initView must run first.
     */
    DecDayRepository repository;

    /**
     * Set only when a "decdayId" extra other than -1 arrives; it picks the menu, the bar title and
     * whether save updates or inserts.
     */
    private boolean isEdit = false;

    private long decDayId;
    /**
     * Every listener dereferences this without a null check, so they all rely on initListener
     * having filled it first.
     */
    private DecDay decDay;

    /**
     * Holds the chosen target date; the date dialog, the lunar conversion and updateDateText all
     * read it.
     */
    private Calendar calendar = Calendar.getInstance();

    private ActionBar actionBar;

    private EditText titleEdit;
    private RecyclerView colorList;
    private me.drakeet.multitype.Items colorItems;

    private ImageView dotImage;
    private ImageView bgImage;

    private TextView dateText;
    private SwitchMultiButton repeatSwitch;

    private com.amulyakhare.textdrawable.TextDrawable bgDrawable;

    private DateChooseDialog datePicker;

    /**
     * Mirrors decDay.cardType, true for 0 and false for 1, and picks which text form
     * updateDateText shows.
     */
    private boolean isSolar = true;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Both date fields are recomputed from calendar whenever it changes; lunarDate supplies the
     * values for the lunar text.
     */
    private com.nlf.calendar.Solar solarDate;
    private com.nlf.calendar.Lunar lunarDate;

    @Override
    public int getLayoutId() {
        return DecDayLayouts.decday_activity_add_decday;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        repository = new DecDayRepositoryImpl();
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        titleEdit = (EditText) findViewById(DecDayIds.et_title);
        colorList = (RecyclerView) findViewById(DecDayIds.rv_colors);
        dateText = (TextView) findViewById(DecDayIds.tv_choose_date);
        repeatSwitch = (SwitchMultiButton) findViewById(DecDayIds.smb_repeat_type);

        dotImage = (ImageView) findViewById(DecDayIds.iv_dot);
        bgImage = (ImageView) findViewById(DecDayIds.iv_bg);

        // Palette entries come from the string-array resource; index 0 is the default colour for
        // new records.
        colorItems = new me.drakeet.multitype.Items(Arrays.asList(getResources().getStringArray(ArrayResIds.array_colors3)));

        colorList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        me.drakeet.multitype.MultiTypeAdapter adapter = new me.drakeet.multitype.MultiTypeAdapter(colorItems);
        adapter.register(String.class, new ColorAdapter(this, new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int index, String colorString) {
                // On a new record, picking a colour switches the background back to colour type 0.
                // When editing, an existing image type is kept and only the stored colour changes.
                if (!isEdit) {
                    decDay.bgType = 0;
                }
                decDay.bgColor = colorString;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // every palette entry must be a valid colour string.
                bgDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(colorString));
                dotImage.setImageDrawable(bgDrawable);
            }
        }));
        colorList.setAdapter(adapter);

        repeatSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {

            @Override
            public void onSwitch(int index, String type) {
                // The button index is stored directly as the repeat type, so the button order
                // defines the stored values.
                decDay.repeatType = index;
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, seeded with calendar and isSolar so it
                // opens on the last choice.
                datePicker = new DateChooseDialog(activity, calendar, isSolar, new DateChooseDialog.Callback() {

                    @Override
                    public void onConfirm(boolean solar, Date date) {
                        isSolar = solar;
                        // The calendar, stored date and cardType change together, then the lunar
                        // fields are recomputed before redrawing, because updateDateText reads
                        // lunarDate in lunar mode.
                        calendar.setTime(date);
                        decDay.targetDate = DateUtils.formatDateTime(date);
                        decDay.cardType = solar ? 0 : 1;
                        solarDate = DateHelper.toSolar(calendar);
                        lunarDate = solarDate.getLunar();
                        updateDateText();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                datePicker.show();
            }
        });

        bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
        findViewById(DecDayIds.iv_bg_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the background to colour type with no path and shows the bundled
                // default image.
                decDay.bgContent = "";
                decDay.bgType = 0;
                decDay.sync = 0;
                com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(DrawableResIds.decday_ic_default_bg)).into(bgImage);
            }
        });
        findViewById(DecDayIds.tv_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChooseImageActivity.class);
                // Request code 2008 must match the check in onActivityResult.
                startActivityForResult(intent, 2008);
            }
        });
    }

    @Override
    public void finish() {
        // Every close path passes through here, so save, delete, cancel and the back arrow all
        // drop the keyboard first.
        hideKeyboardIfShown();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing or empty "path" extra leaves the current background untouched.
        if (requestCode == 2008
                && resultCode == RESULT_OK
                && data != null) {

            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                decDay.bgContent = path;
                decDay.bgType = 1;
                // Images from this screen get sync 1, while album-picker images get sync 0.
                decDay.sync = 1;
                ((RequestBuilder) com.bumptech.glide.Glide.with(activity)
                        .load(path)
                        .centerCrop())
                        .into(bgImage);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // isEdit must already be set for the edit menu to be chosen.
        if (isEdit) {
            getMenuInflater().inflate(DecdayMenuIds.decday_edit_decday_menu, menu);
        } else {
            getMenuInflater().inflate(DecdayMenuIds.decday_add_decday_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == DecDayIds.action_delete) {
            showDeleteConfirm();
        } else if (item.getItemId() == DecDayIds.action_cancel) {
            finish();
        } else if (item.getItemId() == DecDayIds.action_save) {
            // An empty title shows a toast and keeps the screen open; save runs only when
            // validation passes.
            if (validateTitle()) {
                saveDecDay();
            }
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        // -1 marks a new record; startEdit stores the id under this key, while start adds no
        // extras.
        decDayId = getIntent().getLongExtra("decdayId", -1);

        if (decDayId != -1) {
            isEdit = true;
            decDay = repository.getById(decDayId);
        } else {
            decDay = new DecDay();
            decDay.targetDate = DateUtils.formatDateTime(new Date());
            decDay.bgType = 0;
            // New records default to today, colour type with the first palette entry, repeat index
            // 0, sync 0 and a solar card.
            decDay.bgColor = (String) colorItems.get(0);
            decDay.repeatType = 0;
            decDay.sync = 0;
            decDay.cardType = 0;
        }

        isSolar = decDay.cardType == 0;

        if (!isEdit) {
            if (actionBar != null) {
                actionBar.setTitle("添加");
            }
            bgDrawable = com.amulyakhare.textdrawable.TextDrawable.builder()
                    .buildRound("", Color.parseColor((String) colorItems.get(0)));
            dotImage.setImageDrawable(bgDrawable);
        } else {
            if (actionBar != null) {
                actionBar.setTitle("编辑");
            }
            // With an empty stored colour, bgDrawable stays null and the dot is given no drawable.
            if (!TextUtils.isEmpty(decDay.bgColor)) {
                bgDrawable = com.amulyakhare.textdrawable.TextDrawable.builder()
                        .buildRound("", Color.parseColor(decDay.bgColor));
            }
            dotImage.setImageDrawable(bgDrawable);

            // The stored date is copied into calendar so the dialog and the lunar text start from
            // it.
            calendar.setTime(DateUtils.parseDateTime(decDay.targetDate));
            titleEdit.setText(decDay.title);
            repeatSwitch.setSelectedTab(decDay.repeatType);
            // An image loads only for bgType 1 with a non-empty path; otherwise bgImage keeps what
            // it already shows.
            if (decDay.bgType == 1
                    && !TextUtils.isEmpty(decDay.bgContent)) {
                ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load(decDay.bgContent)
                        .centerCrop())
                        .into(bgImage);
            }
        }

        // This runs on both paths so lunarDate is set before updateDateText dereferences it in
        // lunar mode.
        solarDate = DateHelper.toSolar(calendar);
        lunarDate = solarDate.getLunar();

        updateDateText();
    }

    private void requestStoragePermission() {
        //这个说明系统版本在6.0之下，不需要动态获取权限。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pickBackgroundImage();
            return;
        }

        KeyBoardUtils.hideInputMethod(AddDecDayActivity.this);
        // Missing permissions are requested and picking continues once granted; if none are
        // needed, picking starts at once; cancelling does nothing.
        PermissionRequest request = new PermissionRequest(AddDecDayActivity.this, PermissionRequest.getPhotoPermissions(),
                new PermissionRequest.PermissionRequestListener() {
                    @Override
                    public void onPermissionsMissing(List<PermissionItem> missingPermissions) {
                        PermissionRequester.requestPermissions(AddDecDayActivity.this, missingPermissions, new PermissionGrantedCallback() {
                            @Override
                            public void onGranted() {
                                pickBackgroundImage();
                            }
                        });
                    }

                    @Override
                    public void onNoPermissionsNeeded() {
                        pickBackgroundImage();
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
        request.showPermissionDialog();
    }

    private void hideKeyboardIfShown() {
        //如果是输入键盘显示就隐藏
        if (KeyBoardUtils.isKeybordShow(AddDecDayActivity.this)) {
            KeyBoardUtils.hideInputMethod(AddDecDayActivity.this);
        }
    }

    private void saveDecDay() {
        // validateTitle has already copied in the trimmed title; if it is empty, nothing is stored
        // and the screen just closes.
        if (!TextUtils.isEmpty(decDay.title)) {
            if (isEdit) {
                repository.update(decDay);
                // Widgets are refreshed only on update; a new record takes its id from the insert
                // result.
                WidgetHelper.updateWidgetsForDecDay(activity, decDay.id);
            } else {
                decDay.id = repository.insert(decDay);
            }

            // The stored record is wrapped in a DecDayHolder and handed to the EventBus instance
            // on both the insert and update paths.
            DecDayHolder holder = new DecDayHolder();
            holder.decDay = decDay;
            EventBus.getDefault().post(holder);
        }
        finish();
    }

    private void updateDateText() {
        String date;
        if (isSolar) {
            date = dateFormat.format(calendar.getTime());
            dateText.setText(date);
        } else {
            // The lunar text joins lunarDate's f, d and b values with year and month markers and
            // puts no marker after the last value.
            String currentDate = lunarDate.getYear()
                    + "年"
                    + lunarDate.getMonthInChinese()
                    + "月"
                    + lunarDate.getDayInChinese();
            dateText.setText(currentDate);
        }
    }

    private void showDeleteConfirm() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // deleteDecDay runs before the dismiss and also finishes the activity.
                        deleteDecDay();
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddDecDayActivity.class);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, long decDayId) {
        Intent intent = new Intent(context, AddDecDayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("decdayId", decDayId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private boolean validateTitle() {
        // A whitespace-only title trims to empty and is rejected, yet the trimmed value is still
        // written into decDay.
        String title = titleEdit.getText().toString().trim();
        decDay.title = title;
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void deleteDecDay() {
        // Only an existing record is deleted and followed by a DecDayPlaceholder, which
        // DecDayDetailActivity answers by finishing; a new record just closes the screen.
        if (isEdit) {
            repository.deleteById(decDay.id);
            EventBus.getDefault().post(new DecDayPlaceholder());
        }
        finish();
    }

    private void pickBackgroundImage() {
        // The album service is looked up by the IAlumProvider interface and asked for a crop with
        // a 1:1 ratio; the callback sets an image background with sync 0 and shows it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .navigation(IAlumProvider.class)
                .pickImage(
                        activity,
                        true,
                        1,
                        1,
                        new AlbumCallback() {
                            @Override
                            public void onPicked(String path) {
                                decDay.bgContent = path;
                                decDay.bgType = 1;
                                decDay.sync = 0;
                                ((RequestBuilder) com.bumptech.glide.Glide.with(activity)
                                        .load(path)
                                        .centerCrop())
                                        .into(bgImage);
                            }
                        });
    }
}
