/*
 * Main screen that links its views to pages and services found through RouterHub and ARouter.
 * initView sets the title and attaches click listeners for the user center, image picking, and the
 * list and add pages. It then embeds the list fragment from the same router. The picked image is
 * shown in R.id.iv_img with Glide, and getLayoutId supplies R.layout.activity_main.
 */
package com.pritedor.sunframe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.route.router.RouterHub;

import com.alibaba.android.arouter.launcher.ARouter;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.core.permissions.PermissionHelper;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;
import com.yuansu.onebox.R;

public class MainActivity extends BaseActivity {

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("基础框架");

        findViewById(R.id.tv_usercenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click creates a new RouterHub and passes this activity to openUserCenter.
                new RouterHub().getUserCenterRouter().openUserCenter(MainActivity.this);
            }
        });

        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request comes first. Its onGranted callback only shows a toast,
                // and the picker is launched from onDenied.
                PermissionHelper.requestSavePermissions(activity, new PermissionHelper.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        ToastUtils.show("失败");
                    }

                    @Override
                    public void onDenied() {
                        // navigation(IAlumProvider.class) looks up the provider registered with
                        // ARouter, and pickImage is called with isCorp true and a 1:1 scale.
                        ARouter.getInstance()
                                .navigation(IAlumProvider.class)
                                .pickImage(activity, true, 1, 1, new AlbumCallback() {
                                    @Override
                                    public void onPicked(String path) {
                                        // The picked path is loaded center-cropped into
                                        // R.id.iv_img, looked up anew on every pick.
                                        Glide.with(activity).load(path).centerCrop().into(((ImageView) findViewById(R.id.iv_img)));
                                    }
                                });
                        ToastUtils.show("成功");
                    }
                });
            }
        });
        findViewById(R.id.iv_decdaylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RouterHub().getDecDayRouter().openList(activity);
            }
        });
        findViewById(R.id.iv_adddecday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RouterHub().getDecDayRouter().openAddDecDay(activity);
            }
        });

        //加载倒数日片段
        Fragment declavationFragment = new RouterHub().getDecDayRouter().getListFragment();
        // getListFragment can return null, in which case nothing is added and R.id.container stays
        // empty.
        if (declavationFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add places the fragment into R.id.container without removing any fragment already
            // there.
            transaction.add(R.id.container, declavationFragment);
            transaction.commit();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
