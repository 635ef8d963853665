/*
 * Main screen of the account module, reached through an ARouter path. It puts the account list
 * fragment into the container, passing along the "userTimes" extra, and opens AddAccountActivity
 * in add mode when the floating button is tapped.
 */
package com.pritedor.module.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;

@Route(path = "/AccountModule/A_AccountMainActivity")
public class AccountMainActivity extends BaseNoActionBarActivity {

    private FloatingActionButton fabAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list fragment is added in addListFragment after the layout is set, because it needs the
        // container view.
        setContentView(AccountLayouts.account_activity_account_main);
        addListFragment();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    protected void addListFragment() {
        // After a recreate, the fragment manager restores the old fragment into the container, so
        // this check keeps a second copy from being added. If "userTimes" is missing, -1 is
        // passed.
        if (getSupportFragmentManager().findFragmentById(ViewIds.container) == null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.add(
                    ViewIds.container,
                    AccountListFragment.newInstance(getIntent().getIntExtra("userTimes", -1))
            );
            t.commit();
        }
        this.fabAdd = (FloatingActionButton) findViewById(ViewIds.fab_add);
        this.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null account makes AddAccountActivity open in add mode.
                AddAccountActivity.start(activity, null);
            }
        });
    }

}
