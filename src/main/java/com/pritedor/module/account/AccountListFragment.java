/*
 * Shows the saved accounts as a two-column card grid with a toolbar search box, and inserts one
 * sample account on first use. prepareView builds the views in initViews and then calls loadData,
 * which goes through loadAccounts. loadAccounts queries the repository by a name pattern and, for
 * each emitted list, replaces the shared Items list, refreshes the adapter and switches between
 * the empty tip and the list. Submitting a search reloads with the text wrapped in %, collapsing
 * the search item reloads with "%%", and save or delete events reload with searchKeyword.
 * initViews must run before any load, because the result callback uses the adapter, list and views
 * it creates.
 */
package com.pritedor.module.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.ui.colorpicker.decoration.GridSpacingItemDecoration;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.module.account.entity.AccountDeletedEvent;
import com.pritedor.module.account.entity.AccountSavedEvent;
import com.pritedor.module.account.provider.AccountProvider;
import app.data.local.AccountRepositoryImpl;
import app.data.repository.AccountRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AccountListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private Items accountList;
    private MultiTypeAdapter accountAdapter;
    private TextView emptyTipView;

    private AccountRepository accountRepository;
    /**
     * Pattern passed to queryByName by loadData and the event handlers. search does not change it,
     * so those reloads always use "%%".
     */
    private String searchKeyword = "%%";
    private SmartRefreshLayout refreshLayout;
    /**
     * Makes the layout animation run only for the first list that arrives.
     */
    private boolean firstLoad = true;

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * userTimes is read back in loadData; 0 there means the sample account is inserted.
     */
    public static AccountListFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        AccountListFragment fragment = new AccountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initViews and installed as the activity's action bar, which is what makes
     * onCreateOptionsMenu apply to it.
     */
    Toolbar toolbar;

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(AccountLayouts.account_fragment_account_main);
        accountRepository = new AccountRepositoryImpl();
        initViews();
        // Must follow initViews, since a synchronous emission would reach onNext, which touches
        // accountList, the adapter and the views.
        loadData();
    }

    /**
     * Inserts one sample account, with both dates set to the current time. loadData calls this
     * when userTimes is 0 and then marks the arguments so later loads do not add another copy.
     */
    private void addDefaultAccount() {
        Account account = new Account();
        account.accountName = "微信";
        account.realAccount = "demo_user01";
        account.fakePassword = "fake886688";
        account.remarks = "密码是假的，别当真";
        account.createDate = StringUtil.converToString(new Date());
        account.updateDate = StringUtil.converToString(new Date());
        accountRepository.insert(account);
    }

    public void loadData() {
        if (getArguments() != null) {
            int userTimes = getArguments().getInt("userTimes");
            if (userTimes == 0) {
                // 首次使用
                addDefaultAccount();
                // Writing 1 back into the same Bundle stops a second loadData call on this
                // fragment from inserting another copy.
                getArguments().putInt("userTimes", 1);
            }
        }
        loadAccounts(searchKeyword);
    }

    public void search(String keyword) {
        loadAccounts(keyword);
    }

    private void loadAccounts(String keyword) {
        accountRepository.queryByName(keyword).subscribe(new Observer<List<Account>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<Account> accounts) {
                // accountList is the same Items object given to the adapter in initViews, so it is
                // changed in place and then announced with notifyDataSetChanged.
                accountList.clear();
                accountList.addAll(accounts);
                accountAdapter.notifyDataSetChanged();
                // 判断是否显示空界面
                if (accountList.size() == 0) {
                    emptyTipView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    emptyTipView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // 首次加载列表执行动画
                if (firstLoad) {
                    firstLoad = false;
                    recyclerView.scheduleLayoutAnimation();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refreshLayout);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_memos);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtils.dp2px(activity, 8.0F), true));
        // The adapter keeps this list by reference through setItems, which is why loadAccounts
        // clears and refills it rather than replacing it.
        accountList = new Items();
        accountAdapter = new MultiTypeAdapter();
        AccountProvider accountProvider = new AccountProvider(activity);
        // Tapping a card opens AddAccountActivity with that Account, which is also how an existing
        // entry is edited.
        accountProvider.setOnItemClickListener(((position, entity) -> {
            AddAccountActivity.start(activity, entity);
        }));
        accountAdapter.register(Account.class, accountProvider);
        accountAdapter.setItems(accountList);
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();
        // Pull-to-refresh and load-more are both off, so the layout only acts as a container whose
        // visibility loadAccounts toggles.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        emptyTipView = (TextView) findViewById(ViewIds.tv_empty_tip);

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        //沉浸式状态栏，Toolbar 顶部留出状态栏高度
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = BarUtils
                .getStatusBarHeight(activity);

        // Without this call, onCreateOptionsMenu is never invoked and the search item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only this fragment's menu is
        // shown.
        menu.clear();
        inflater.inflate(MenuIds.account_menu_account_fragment, menu);
        MenuItem menuItem = menu.findItem(ViewIds.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("搜索账号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Wraps the typed text on both sides, in the same form as the default "%%"; for
                // example, "abc" becomes "%abc%".
                search("%" + s + "%");
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not filter; only a submit starts a query.
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search box reloads with the unfiltered pattern.
                search("%%");
                return true;
            }
        });
    }

    @Subscribe
    public void onEvent(AccountSavedEvent event) {
        loadAccounts(searchKeyword);
    }

    @Subscribe
    public void onEvent(AccountDeletedEvent event) {
        loadAccounts(searchKeyword);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles no item here and returns false, so the selection is passed on to other handlers.
        return false;
    }
}
