package com.pritedor.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.log.LogUtil;
import ui.dialog.ProgressDialogManager;
import app.error.AppException;
import app.stub.EmptyMarker;
import app.net.observer.BaseObserver;
import app.data.repository.ResponseRepository;
import app.data.local.RemoteResponseRepository;
import oss.upload.OssUploader;
import user.cache.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.view.CircleImageView;
import com.pritedor.core.permissions.PermissionGrantedCallback;
import com.pritedor.core.permissions.PermissionItem;
import com.pritedor.core.permissions.PermissionRequest;
import com.pritedor.core.permissions.PermissionRequester;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.NetworkUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.pritedor.router.commonservice.album.IAlumProvider;
import com.mimemex.readnote2.event.UserInfoChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class UserInfoDetailActivity extends BaseActivity {

    private CircleImageView avatarView;
    private View headLayout;
    private View logOffView;
    private UserInfo userInfo;
    private EditText nicknameEdit;
    private EditText emailEdit;
    private TextView accountView;
    private String avatarUrl;
    private ResponseRepository userRepository;
    private String originalNickname;
    private String originalEmail;
    private String originalAvatar;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_userinfo_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        bindViews();
        setClickListeners();
        showUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 注意首先获取到menuInflater对象，然后调用inflate方法完成填充操作。
        getMenuInflater().inflate(MenuIds.menu_userinfo_detail, menu);
        return true;
    }

    /**
     * 当ActionBar的item被点击的时候执行。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isInfoModified()) {
                showUnsavedChangesDialog();
            } else {
                finish();
            }
            return true;
        } else if (item.getItemId() == ViewIds.action_save) {
            if (isInfoModified()) {
                saveUserInfo();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isInfoModified()) {
            showUnsavedChangesDialog();
        } else {
            super.onBackPressed();
        }
    }

    protected void bindViews() {
        accountView = findViewById(ViewIds.tv_username);
        avatarView = findViewById(ViewIds.iv_head);
        headLayout = findViewById(ViewIds.ll_head);
        emailEdit = findViewById(ViewIds.et_email);
        nicknameEdit = findViewById(ViewIds.et_nickname);
        logOffView = findViewById(ViewIds.ll_log_off);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userRepository = new RemoteResponseRepository();
    }

    @Override
    protected void initListener() {
    }

    private void uploadAvatar(String path) {
        ProgressDialogManager.getInstance().createDialog(activity, "upload", "").show();
        OssUploader.getInstance().uploadAvatar(userInfo.getUserId(), path, new OssUploader.Callback() {
            @Override
            public void onFailure() {
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("头像上传失败");
                        ProgressDialogManager.getInstance().closeDialog("upload");
                    }
                });
            }

            @Override
            public void onSuccess(String url) {
                avatarUrl = url;
                LogUtil.logWithTag("", avatarUrl);
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(avatarUrl).placeholder(R.drawable.usercenter_ic_head).error(R.drawable.usercenter_ic_head).dontAnimate().into(avatarView);
                        ToastUtils.show("头像上传成功");
                        ProgressDialogManager.getInstance().closeDialog("upload");
                    }
                });
            }
        });
    }


    private void saveUserInfo() {
        // 获取昵称和邮箱输入的值并保存
        final String nickname = nicknameEdit.getText().toString().trim();
        final String email = emailEdit.getText().toString().trim();
        userInfo.setNickName(nickname);
        userInfo.setEmail(email);
        userInfo.setAvatar(avatarUrl);
        ProgressDialogManager.getInstance().createDialog(activity, "save", "").show();
        userRepository.updateUser(avatarUrl, nickname).compose(bindToLifecycle()).subscribe
                (new BaseObserver<ResponseBean>() {
                    @Override
                    protected void onRetry(AppException e, int tryCount, int errorCount) {
                        super.onRetry(e, tryCount, errorCount);
                        ToastUtils.show("用户信息更新失败");
                        ProgressDialogManager.getInstance().closeDialog("save");
                    }

                    @Override
                    protected void onData(ResponseBean response, int tryCount) {
                        ProgressDialogManager.getInstance().closeDialog("save");
                        if (response.isSuccess()){
                            ToastUtils.show("用户信息更新成功");
                            UserSession.getUser().nickName = nickname;
                            UserSession.getUser().avatar = avatarUrl;
                            UserSession.save(false);
                            EventBus.getDefault().post(new UserInfoChangedEvent());
                            finish();
                        }else{
                            ToastUtils.show("用户信息更新失败");
                        }
                    }
                });
    }

    private boolean isInfoModified() {
        String currentNickname = nicknameEdit.getText().toString().trim();
        String currentEmail = emailEdit.getText().toString().trim();
        return !currentNickname.equals(originalNickname) || !currentEmail.equals(originalEmail) || !avatarUrl.equals(originalAvatar);
    }

    public void showUnsavedChangesDialog() {
        new MaterialDialog.Builder(activity)
                .title("")
                .content("你还有未保存的修改信息，是否保存？")
                .positiveText("")
                .negativeText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // 在点击确认后执行的操作
                        saveUserInfo();
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    public void confirmDeregister() {


        new MaterialDialog.Builder(activity)
                .title("")
                .content("注销账号后，该账号下的所有信息将被清除，真的要注销？")
                .positiveText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // 在点击确认后执行的操作

                        dialog.dismiss();
                        logout();
                    }
                })
                .negativeText("")
                .show();

    }

    private void logout() {
        ProgressDialogManager.getInstance().createDialog(activity, "logout", "").show();
        userRepository.logoutUser().compose(bindToLifecycle()).subscribe(new BaseObserver<ResponseBean>() {
            @Override
            protected void onRetry(AppException e, int tryCount, int errorCount) {
                super.onRetry(e, tryCount, errorCount);
                ToastUtils.show("");
                ProgressDialogManager.getInstance().closeDialog("logout");
            }

            @Override
            protected void onData(ResponseBean response, int tryCount) {
                ProgressDialogManager.getInstance().closeDialog("logout");
                if (response.isSuccess()) {
                    ToastUtils.show("");
                    UserSession.clear();
                    EventBus.getDefault().post(new EmptyMarker());
                    finish();
                } else {
                    ToastUtils.show("");
                }
            }
        });
    }

    protected void showUserInfo() {
        try {
            userInfo = UserSession.getUser();
            if (userInfo != null) {
                accountView.setText(userInfo.getAccount());
                if (!TextUtils.isEmpty(userInfo.getNickName())) {
                    nicknameEdit.setText(userInfo.getNickName());
                    originalNickname = userInfo.getNickName();
                } else {
                    originalNickname = "";
                }
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    Glide.with(this).load(userInfo.getAvatar()).placeholder(R.drawable.usercenter_ic_head).error(R.drawable.usercenter_ic_head).into(avatarView);
                    originalAvatar = userInfo.getAvatar();
                    avatarUrl = originalAvatar;
                } else {
                    avatarView.setImageResource(R.drawable.usercenter_ic_head);
                    originalAvatar = "";
                    avatarUrl = "";
                }
                if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    emailEdit.setText(userInfo.getEmail());
                    originalEmail = userInfo.getEmail();
                } else {
                    originalEmail = "";
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            finish();
        }
    }


    /**
     * 设置各个view的点击事件
     */
    protected void setClickListeners() {
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("");
                } else {
                    requestStoragePermission();
                }
            }
        });
        logOffView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(activity)
                        .title("")
                        .content("注销账号后，该账号下的所有信息将被清除，是否继续？（如果仅需要退出账号，可在设置页中退出）")
                        .positiveText("")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // 在点击确认后执行的操作

                                dialog.dismiss();
                                confirmDeregister();
                            }
                        })
                        .negativeText("")
                        .show();

            }
        });
        findViewById(ViewIds.ll_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final PermissionRequest permissionRequest = new PermissionRequest(this, PermissionRequest.getPhotoPermissions(), new PermissionRequest.PermissionRequestListener() {
                @Override
                public void onPermissionsMissing(final List<PermissionItem> permissions) {
                    PermissionRequester.requestPermissions(UserInfoDetailActivity.this, permissions, new PermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            openAlbum();
                        }
                    });
                }

                @Override
                public void onNoPermissionsNeeded() {
                    openAlbum();
                }

                @Override
                public void onCancelled() {
                }
            });

            permissionRequest.showPermissionDialog();
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        ARouter.getInstance().navigation(IAlumProvider.class).pickImage(activity, true, 1, 1, new AlbumCallback() {
            @Override
            public void onPicked(String path) {
                uploadAvatar(path);
            }
        });
    }
}
