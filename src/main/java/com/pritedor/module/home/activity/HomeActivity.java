/*
 * Hosts the app's three main pages in a pager switched by a bottom navigation bar, and counts
 * launches to decide when to prompt the user. Each onCreate adds one to the open count stored in
 * PreferenceManager and then schedules two prompts, each posted one second later. The first is a
 * rating dialog shown on the 5th, 15th and 30th open. The second is a storage-permission dialog
 * shown from the third open onward, but only while the write-storage permission is missing and the
 * user has not chosen to stop these reminders. Navigation selections map menu ids to pager pages 0
 * to 2 and switch without animation.
 */
package com.pritedor.module.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.GetUri;
import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;
import com.pritedor.module.home.fragment.JewelBoxFragment;
import com.pritedor.module.home.fragment.LaboratoryFragment;
import com.pritedor.module.home.view.SViewPager;
import app.route.router.RouterHub;
import app.stub.EmptyMarker;
import app.stub.EmptyPlaceholder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseNoActionBarActivity {
    private SViewPager viewPager;
    private BottomNavigationView bottomNavigation;
    private int currentTab;
    /**
     * Created at the start of onCreate, before any dialog that reads or writes it can be
     * scheduled.
     */
    private PreferenceManager preferenceManager;

    /**
     * Starts this activity with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    //申请存储权限弹框
    private void showBackupPermissionDialog() {
        // Explains why storage access is wanted. The positive button closes the dialog and then
        // asks for the permission. The negative button stores a skip flag, after which onCreate no
        // longer schedules this dialog.
        new MaterialDialog.Builder(activity)
                .title("本地数据备份")
                .content("为避免由于用户误删应用、误清除应用数据造成的数据丢失，现需要申请存储权限，以便应用自动为您进行本地数据备份。")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // The cast needs the base class's activity field to hold an
                        // AppCompatActivity at runtime; any other type would make it throw
                        // ClassCastException.
                        PermissionHelper.requestSavePermissions((AppCompatActivity) activity, new PermissionHelper.PermissionResultListener() {
                            @Override
                            public void onDenied() {
                                ToastUtils.show("授权成功");
                            }

                            @Override
                            public void onGranted() {
                                ToastUtils.show("授权失败");
                            }
                        });
                    }
                })
                .positiveText("立即授权")
                .negativeText("不再提醒")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // This flag persists, so the check in onCreate fails on every later
                        // launch.
                        preferenceManager.setSkipBackupTip(true);
                    }
                })
                .show();
    }

    /**
     * Asks for a store rating. Accepting tries to open the app's own listing, and declining only
     * cancels the dialog.
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("感谢支持");
        builder.setMessage("亲，感谢你对一个宝盒的支持！如果你觉得一个宝盒还不错的话，就给个五星好评吧！");
        builder.setPositiveButton("立刻好评", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 去应用市场评分
                Intent intent = GetUri.getIntent(activity, activity.getPackageName());
                // GetUri.judge returning false is taken as permission to start the intent; a true
                // result shows a toast instead.
                if (!GetUri.judge(activity, intent)) {
                    startActivity(intent);
                } else {
                    ToastUtils.show("你还未安装市场软件。");
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(activity);
        setContentView(HomeLayoutRes.activity_home);
        viewPager = (SViewPager) findViewById(ViewIds.viewPager);
        // With three pages, a limit of 3 covers every other page from any position, so all created
        // fragments stay attached when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // FragmentPagerAdapter caches the fragments it creates, so getItem is called at most once
        // per position while those fragments are kept.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions other than 0, 1 and 2 would return null, but getCount restricts the
                // pager to exactly those three.
                Fragment fragment = null;
                if (position == 0) {
                    fragment = new JewelBoxFragment();
                } else if (position == 1) {
                    fragment = new LaboratoryFragment();
                } else if (position == 2) {
                    // The user-center page comes from another module through the router rather
                    // than being built here.
                    fragment = new RouterHub().getUserCenterRouter().getUserCenterFragment();
                }
                return fragment;
            }
        });
        bottomNavigation = (BottomNavigationView) findViewById(ViewIds.bottomNavigationView);
        // A null tint list turns tinting off, so each icon drawable shows its own colors.
        bottomNavigation.setItemIconTintList(null); // 设置成null即可
        // The listener must be attached before the selection is set, so that the initial selection
        // also moves the pager to page 0. navigationListener is a field initializer, so it is
        // already non-null when onCreate runs.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigation.setSelectedItemId(ViewIds.item_tab_jewelbox);
        bottomNavigation.setLabelVisibilityMode(1);
        //开启App启动次数加1
        int openTimes = preferenceManager.getOpenTimes();
        openTimes = openTimes + 1;
        // A separate copy is needed because the anonymous Runnable can only capture an effectively
        // final local, and openTimes is reassigned above.
        int finalOpenTimes = openTimes;
        // The count is saved before either delayed prompt runs, so it still counts if the activity
        // closes within that second.
        preferenceManager.setOpenTimes(openTimes);
        //系统弹框次数5，15，30次的时候都出现请求
        UiThreadUtils.postDelayedWithToken(new Runnable() {
            @Override
            public void run() {
                if (finalOpenTimes == 5 || finalOpenTimes == 15 || finalOpenTimes == 30) {
                    showRateDialog();
                }
            }
        }, "showRateToken", 1000);
        // The permission is checked at launch, not when the dialog appears. Example: on the third
        // open, with no skip flag set and the permission missing, the dialog is posted; on the
        // second open it is not.
        if (!preferenceManager.isSkipBackupTip() && finalOpenTimes >= 3) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                UiThreadUtils.postDelayedWithToken(new Runnable() {
                    @Override
                    public void run() {
                        showBackupPermissionDialog();
                    }
                }, "showBackUpDialog", 1000);
            }
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (item.getItemId() == ViewIds.item_tab_jewelbox) {
                currentTab = 0;
                viewPager.setCurrentItem(0, false);

                return true;
            } else if (item.getItemId() == ViewIds.item_tab_laboratory) {
                currentTab = 1;
                viewPager.setCurrentItem(1, false);
                return true;
            } else if (item.getItemId() == ViewIds.item_tab_usercenter) {
                currentTab = 2;
                viewPager.setCurrentItem(2, false);
                return true;
            }
            // Any other item id returns false, which tells BottomNavigationView not to mark that
            // item as selected.
            return false;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPlaceholder emptyPlaceholder) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMarker emptyMarker) {

    }

}
