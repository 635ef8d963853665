/*
 * Hosts the memo list. After setting its layout, it places a MemoListFragment in the container,
 * passing along the intent's "userTimes" extra (-1 when absent), and wires the add button.
 * Pressing that button posts a HistoryEntry with position 0 and empty content, which
 * MemoListFragment.onEvent turns into opening MemoActivity with -1.
 */
package com.pritedor.module.memo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.module.memo.event.HistoryEntry;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/MemoModule/A_MemoMainActivity")
public class MemoMainActivity extends BaseNoActionBarActivity {

    private FloatingActionButton fabAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MemoLayouts.memo_activity_memo_main);
        // addListFragment must follow setContentView, since it looks up the container and fab_add views
        // from that layout.
        addListFragment();

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    protected void addListFragment() {
        FragmentTransaction fragmentManager = this.getSupportFragmentManager().beginTransaction();

        MemoListFragment listFragment = MemoListFragment.newInstance(getIntent().getIntExtra("userTimes", -1));
        fragmentManager.add(MemoViewIds.container, listFragment);
        fragmentManager.commit();


        fabAdd = findViewById(MemoViewIds.fab_add);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HistoryEntry(0, ""));
            }
        });
    }


}
