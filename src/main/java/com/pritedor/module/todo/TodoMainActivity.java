package com.pritedor.module.todo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.module.todo.r.TodoMainFragment;
import com.pritedor.module.todo.manager.PreferenceManager;

@Route(path = "/TodoModule/A_TodoMainActivity")
public class TodoMainActivity extends BaseNoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_activity_todo_main);
        // Runs after setContentView, so R.id.container exists when the fragment is added.
        showMainFragment();
        PreferenceManager manager = new PreferenceManager(activity);
        // While this screen lives, TimingService reopens the timing screen itself when a countdown ends.
        manager.setMainActivityAlive(true);
        long id = manager.getTimingInvestId();
        // -1 means no stored timing id; any other value opens TimingActivity with that id and
        // false.
        if (id != -1) {
            //跳转到上次退出时的计时页面
            TimingActivity.start(this, id, false);
        }
    }

    @Override
    protected void onDestroy() {
        new PreferenceManager(activity).setMainActivityAlive(false);
        super.onDestroy();
    }

    protected void showMainFragment() {
        int userTimes = getIntent().getIntExtra("userTimes", -1);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, TodoMainFragment.newInstance(userTimes));
        transaction.commit();
    }


    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

}
