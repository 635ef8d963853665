/*
 * Hosts NoteListFragment in the container view and passes on the intent's "userTimes" extra. It
 * also asks for dark status bar icons.
 */
package com.pritedor.module.note;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;

@Route(path="/NoteModule/F_NoteMainActivity")
public class NoteMainActivity extends BaseNoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.note_main);
        addFragment();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    protected void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The -1 default is not 0, so the fragment does not import sample notes when the extra is
        // missing.
        transaction.add(ViewIds.container, NoteListFragment.newInstance(getIntent().getIntExtra("userTimes", -1)));
        transaction.commit();  // 提交事务
    }
}
