/*
 * Lists purchasable membership items in a horizontal row, starts a Ping++ payment for the tapped
 * item, and applies the payment outcome to the cached user. initView finds the views and creates
 * the repository, and through applyTheme it creates the shared items list and adapter. It
 * therefore has to run before initListener fills that list and before initData wires the close
 * button and embeds the description fragment. A tap asks the repository for a charge and passes it
 * to Pingpp.createPayment. The outcome returns through onActivityResult, becomes a PayResult
 * status and reaches onPayResult, which marks the user as a member only on success.
 */
package com.caldalia.module.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.decoration.UniformSpacingItemDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.ItemClickSupport;
import app.error.AppException;
import app.net.observer.LoadingObserver;
import user.cache.UserSession;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import app.route.router.RouterHub;
import com.pingplusplus.android.Pingpp;
import com.caldalia.module.pay.R;
import com.caldalia.module.pay.bean.Charge;
import com.caldalia.module.pay.bean.Good;
import com.caldalia.module.pay.bean.ItemInfo;
import com.caldalia.module.pay.bean.PayResult;
import app.net.repository.impl.ItemRepositoryImpl;
import com.caldalia.module.pay.ui.provider.VipItemProvider;
import com.mimemex.readnote2.event.VipStatusEvent;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/PayModule/A_Pay")
public class PayActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared by the adapter and the click handler; clicked positions index straight
     * into it, so it should change only together with an adapter notification.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private RelativeLayout closeLayout;
    /**
     * Created in initView; createCharge and initListener both dereference it, so neither may run
     * before initView.
     */
    private ItemRepositoryImpl payApi;

    /**
     * Thin wrapper around the repository call; unlike initListener, pay adds no subscribeOn or
     * observeOn to the returned observable.
     */
    private Observable<ResponseBean<Charge>> createCharge(int itemId, String payMethod){
        return payApi.createOrder(itemId, payMethod);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity_vip;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    /**
     * Sets up the item list: a horizontal LinearLayoutManager, a MultiTypeAdapter backed by the
     * new items list, spacing of 12dp between entries, and the tap handler that starts a payment.
     */
    private void applyTheme() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Only ItemInfo is registered, so no other type has a binder in this adapter.
        adapter.register(ItemInfo.class, new VipItemProvider());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new UniformSpacingItemDecoration(DensityUtils.dp2px(activity, 12.0F)));
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClick() {
            @Override
            public void onItemClick(MultiTypeAdapter adapter, View v, int position) {
                super.onItemClick(adapter, v, position);
                // The type check skips any position that does not hold an ItemInfo.
                Object object = items.get(position);
                if (object instanceof ItemInfo) {
                    ItemInfo itemInfo = (ItemInfo) items.get(position);
                    // Every item is paid through the alipay channel; the string goes unchanged to
                    // the repository as the pay method.
                    String payType = "alipay";
                    pay(itemInfo.getItemId(), payType);
                }
            }
        });
    }

    /**
     * Creates an order for itemId and, when the response reports success, opens the Ping++ payment
     * screen with the returned charge; its outcome arrives later in onActivityResult under
     * Pingpp.REQUEST_CODE_PAYMENT.
     */
    protected void pay(int itemId, String payType) {
        createCharge(itemId, payType).subscribe(new LoadingObserver<ResponseBean<Charge>>() {
            @Override
            protected void onRetry(AppException ae, int retry, int maxRetry) {
                super.onRetry(ae, retry, maxRetry);
                // The failure toast appears on every onRetry notice, so one failing order can show
                // it more than once.
                ToastUtils.showError("创建订单失败");
            }

            @Override
            protected void onData(ResponseBean<Charge> bean, int code) {
                if (bean.isSuccess()) {
                    Charge charge = bean.getData();
                    // The charge payload from the server is handed to the SDK with this activity
                    // as host, which is why the result comes back to this activity.
                    Pingpp.createPayment(PayActivity.this, charge.getCharge());
                }else {
                    ToastUtils.showError("创建订单失败");
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ConstraintLayout vipDescribeLayout = findViewById(R.id.vipDescribeLayout);
        closeLayout = findViewById(R.id.closeRl);
        payApi = new ItemRepositoryImpl();
        applyTheme();
    }

    /**
     * Only a successful result changes state: the cached user gets vipType 1, the session is
     * saved, and a VipStatusEvent is posted for subscribers. Fail, cancel and error results change
     * nothing here; their toasts come from onActivityResult.
     */
    protected void onPayResult(PayResult payResult) {
        if (payResult != null) {
            if (payResult.paySuccess()) {
                UserSession.getUser().vipType = 1;
                UserSession.save(false);
                EventBus.getDefault().post(new VipStatusEvent());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the payment request code, and only when extras are present; any other
        // result passes through untouched.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.getExtras() != null) {
            PayResult payResult;
            // Statuses set below: 1 for success, 0 for fail, 2 for cancel, 3 for invalid,
            // unrecognised or non-OK results. For example, a pay_result of "cancel" yields status
            // 2 and the 支付取消 toast.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("pay_result");
                if (!TextUtils.equals("success", result)) {
                    if (TextUtils.equals("fail", result)) {
                        String errorMsg = bundle.getString("error_msg"); // 错误信息
                        String extraMsg = bundle.getString("extra_msg"); // 额外信息
                        payResult = new PayResult();
                        payResult.setPayStatus(0);
                        payResult.setErrorMsg(errorMsg);
                        payResult.setExtraMsg(extraMsg);
                        onPayResult(payResult);
                        ToastUtils.show("支付失败： " + errorMsg);
                    } else if (TextUtils.equals("cancel", result)) {
                        payResult = new PayResult();
                        payResult.setPayStatus(2);
                        onPayResult(payResult);
                        ToastUtils.show("支付取消");
                    } else if (TextUtils.equals("invalid", result)) {
                        String errorMsg = bundle.getString("error_msg"); // 错误信息
                        String extraMsg = bundle.getString("extra_msg"); // 额外信息
                        payResult = new PayResult();
                        payResult.setPayStatus(3);
                        payResult.setErrorMsg(errorMsg);
                        payResult.setExtraMsg(extraMsg);
                        onPayResult(payResult);
                        ToastUtils.show("支付错误： " + errorMsg);
                    } else {
                        payResult = new PayResult();
                        payResult.setPayStatus(3);
                        onPayResult(payResult);
                        ToastUtils.show("未知错误");
                    }
                }else {
                    payResult = new PayResult();
                    payResult.setPayStatus(1);
                    onPayResult(payResult);
                }
            }else {
                payResult = new PayResult();
                payResult.setPayStatus(3);
                onPayResult(payResult);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the click support added in applyTheme before the activity is torn down, so the
        // listener does not outlive it.
        ItemClickSupport.removeFrom(recyclerView);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Cleared first so a repeated call replaces the list instead of appending the items twice.
        items.clear();
        // The member item query runs on the IO scheduler and its result is delivered on the main
        // thread, where items and the adapter can be touched.
        payApi.queryMemberItems().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ResponseBean<Good>>() {
                    @Override
                    protected void onData(ResponseBean<Good> bean, int code) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            Good good = bean.getData();
                            // A missing or empty item list leaves the row blank with no message.
                            if (good.getItemInfo() != null && good.getItemInfo().size() > 0) {
                                items.addAll(good.getItemInfo());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // closeLayout is assigned in initView, which must have run first.
        closeLayout.setOnClickListener(v -> finish());
        FragmentTransaction v = getSupportFragmentManager().beginTransaction();
        // If the router yields no fragment, the description area stays empty and the transaction
        // is never committed.
        Fragment fragment = new RouterHub().getReadNoteRouter().createFragment();
        if (fragment == null) return;
        v.replace(R.id.vipDescribeLayout, fragment);
        // commitAllowingStateLoss lets the commit proceed after state has been saved, at the cost
        // of the change possibly being lost on restore.
        v.commitAllowingStateLoss();
    }

}
