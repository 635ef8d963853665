/*
 * Entry screen of the itally module, reached through its ARouter path. It places a
 * MonthlyRecordFragment in the container, passing on the userTimes extra, and wires the floating
 * button to open a new AddRecordDialog.
 */
package com.pritedor.module.itally;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.module.itally.fragment.MonthlyRecordFragment;
import com.pritedor.module.itally.dialog.AddRecordDialog;

@Route(path = "/ItallyModule/A_ItallyMainActivity")
public class ItallyMainActivity extends BaseNoActionBarActivity {
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ItallyLayout.itally_activity_itally_main);
        initViews();


    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    protected void initViews() {
        // After recreation the fragment manager has already restored the fragment, so adding it
        // only when the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(ItallyViewIds.container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // -1 is passed when the launching intent has no "userTimes" extra.
            MonthlyRecordFragment fragment = MonthlyRecordFragment.newInstance(getIntent().getIntExtra("userTimes", -1));
            transaction.add(ItallyViewIds.container, fragment);
            transaction.commit();
        }
        fab = (FloatingActionButton) findViewById(ItallyViewIds.fab_add);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog with null and false and shows it under the tag
                // "setTimerDialogFragment".
                AddRecordDialog
                        .newInstance(null, false)
                        .show(getSupportFragmentManager(), "setTimerDialogFragment");
            }
        });

    }


}
