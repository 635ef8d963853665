/*
 * Builds the user-center screen as one RecyclerView list of row objects, shown by a
 * MultiTypeAdapter that maps each row class to its own provider. prepareView inflates the layout,
 * registers the four row types, fills the list once through initMenuItems and then sets the VIP
 * row's text. Each menu row holds a click handler passed to setConfig, which receives the context,
 * the clicked view and the position. The fragment is registered with the default EventBus from
 * onCreate to onDestroy. Its main-thread handlers re-read UserSession and update the header
 * provider and the VIP row in place.
 */
package com.pritedor.module.usercenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.module.usercenter.action.AboutAction;
import com.pritedor.module.usercenter.action.CloudBackupAction;
import com.pritedor.module.usercenter.action.QaAction;
import com.pritedor.module.usercenter.action.RateAction;
import com.pritedor.module.usercenter.action.SettingAction;
import com.pritedor.module.usercenter.action.ShareAction;
import com.pritedor.module.usercenter.action.ThemeAction;
import com.pritedor.module.usercenter.action.UserInfoAction;
import com.pritedor.module.usercenter.model.BackUpConfigWrapper;
import com.pritedor.module.usercenter.model.BackUpPlaceholder;
import com.pritedor.module.usercenter.model.BackUpTask;
import com.pritedor.module.usercenter.model.EmptyBackUpTask;
import com.pritedor.module.usercenter.adapter.BlankLineItemProvider;
import com.pritedor.module.usercenter.adapter.CommonItemProvider;
import com.pritedor.module.usercenter.adapter.UserInfoProvider;
import com.pritedor.module.usercenter.adapter.VipItemProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mimemex.readnote2.event.UserInfoChangedEvent;
import com.mimemex.readnote2.event.VipRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.cache.UserSession;
import app.stub.EmptyMarker;
import app.stub.EmptyPlaceholder;

/**
 * Registered with ARouter under this path, so other modules can build the fragment by path without
 * referring to the class.
 */
@Route(path = "/UserCenterModule/F_UserCenterFragment")
public class UserCenterFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows added later in initMenuItems show
     * without resetting the adapter. An index here is also the adapter position that refreshVipTip
     * passes to notifyItemChanged.
     */
    private List<Object> items;
    /**
     * Kept so the event handlers can push fresh user info into the header provider without
     * rebuilding the list.
     */
    private UserInfoProvider headerAdapter;

    @Override
    protected void prepareView(android.os.Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(LayoutRes.usercenter_fragment_usercenter);
        recyclerView = (RecyclerView) this.findViewById(ViewIds.rv_note);
        refreshLayout = (SmartRefreshLayout) this.findViewById(ViewIds.refreshLayout);

        this.layoutManager = new LinearLayoutManager(activity);
        this.recyclerView.setLayoutManager(layoutManager);
        this.items = new ArrayList<>();

        // Every class put into items needs a provider registered here before the list is bound.
        // BackUpConfigWrapper rows use the header, BackUpPlaceholder rows use blank separators,
        // BackUpTask rows use ordinary entries and EmptyBackUpTask rows use the VIP entry.
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter(this.items);
        // The header starts with the session user only when logged in, and null otherwise. The
        // event handlers later pass UserSession.getUser() as it is.
        this.adapter.register(BackUpConfigWrapper.class, headerAdapter = new UserInfoProvider(UserSession.getUser().isUserLogin() ? UserSession.getUser() : null));
        this.adapter.register(BackUpPlaceholder.class, new BlankLineItemProvider());
        this.adapter.register(BackUpTask.class, new CommonItemProvider());
        this.adapter.register(EmptyBackUpTask.class, new VipItemProvider());
        this.recyclerView.setAdapter(this.adapter);
        
        // Both pull gestures are off, so the list never reloads from the layout; changes come only
        // from the event handlers below.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(false);
        
        // The order matters: refreshVipTip searches items for the VIP row, and on an empty list it
        // would change nothing.
        initMenuItems();
        refreshVipTip();
    }

    /**
     * Fixes the row order: header at 0, separator at 1, VIP at 2, theme 3, cloud backup 4,
     * separator 5, rate 6, share 7, feedback 8, separator 9, about 10, settings 11. Twelve rows in
     * all.
     */
    private void initMenuItems() {
        BackUpConfigWrapper userInfoItem = new BackUpConfigWrapper();
        userInfoItem.setConfig(new UserInfoAction());
        items.add(userInfoItem);

        items.add(new BackUpPlaceholder());
        EmptyBackUpTask vipItem = new EmptyBackUpTask();
        // The VIP row's handler is a lambda with the same three parameters as ItemAction.perform
        // and opens the pay route. Its text is not set here; refreshVipTip sets it through
        // setPath.
        vipItem.setEnabled(true).setConfig((ctx, view, position) -> ARouter.getInstance().build("/PayModule/A_Pay").navigation(ctx));
        items.add(vipItem);
        BackUpTask themeItem = new BackUpTask("更换主题", DrawableRes.usercenter_ic_backup);
        themeItem.setEnabled(true);
        themeItem.setConfig(new ThemeAction());
        items.add(themeItem);
        BackUpTask cloudBackupItem = new BackUpTask("数据云备份", DrawableRes.usercenter_ic_backup);
        cloudBackupItem.setEnabled(true);
        cloudBackupItem.setConfig(new CloudBackupAction());
        items.add(cloudBackupItem);

        items.add(new BackUpPlaceholder());
        BackUpTask rateItem = new BackUpTask("给个好评", DrawableRes.usercenter_ic_good);
        rateItem.setEnabled(true);
        rateItem.setConfig(new RateAction());
        items.add(rateItem);
        BackUpTask shareItem = new BackUpTask("分享给好友", DrawableRes.usercenter_ic_share);
        shareItem.setEnabled(true);
        shareItem.setConfig(new ShareAction());
        items.add(shareItem);
        BackUpTask qaItem = new BackUpTask("问题反馈", DrawableRes.usercenter_ic_qa);
        qaItem.setEnabled(true);
        qaItem.setConfig(new QaAction());
        items.add(qaItem);

        items.add(new BackUpPlaceholder());
        BackUpTask aboutItem = new BackUpTask("关于我们", DrawableRes.usercenter_ic_about);
        aboutItem.setEnabled(true);
        aboutItem.setConfig(new AboutAction());
        items.add(aboutItem);
        BackUpTask settingItem = new BackUpTask("设置", DrawableRes.usercenter_ic_setting);
        settingItem.setEnabled(true);
        settingItem.setConfig(new SettingAction());
        items.add(settingItem);

    }

    /**
     * Scans from the top for the first EmptyBackUpTask. The has-VIP string is chosen only when the
     * user is both logged in and VIP; any other case gets the no-VIP string. With the list from
     * initMenuItems the match is at index 2, so only notifyItemChanged(2) runs, and the break
     * stops the scan there.
     */
    private void refreshVipTip(){
        for (int x = 0; x < items.size(); ++x) {
            Object task = items.get(x);
            if (task instanceof EmptyBackUpTask) {
                String text = getString((UserSession.getUser().isUserLogin() && UserSession.getUser().isVip()) ? StringIds.usercenter_hasvip_tip : StringIds.usercenter_novip_tip);
                ((EmptyBackUpTask) task).setPath(text);
                adapter.notifyItemChanged(x);
                break;
            }
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe methods below get events only between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handler and the EmptyMarker one below do the same work: they give the header the
     * current session user and then redo the VIP text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPlaceholder event) {
        headerAdapter.setUserInfo(UserSession.getUser());
        refreshVipTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMarker event) {
        headerAdapter.setUserInfo(UserSession.getUser());
        refreshVipTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangedEvent event) {
        // headerAdapter stays null until prepareView assigns it, so this check skips an event that
        // arrives before that.
        if (null != headerAdapter) {
            headerAdapter.setUserInfo(UserSession.getUser());
        }
    }

    /**
     * Updates only the VIP row's text; the header is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipRefreshEvent event) {
        refreshVipTip();
    }
}
