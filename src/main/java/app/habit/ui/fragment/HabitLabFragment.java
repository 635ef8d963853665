package app.habit.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.calendar.DateUtil;
import app.log.LogUtil;
import app.data.local.HabitHitRepositoryImpl;
import app.data.repository.HabitHitRepository;
import app.habit.data.HabitDataSource;
import app.habit.model.HabitHitWrapper;
import app.habit.model.event.HabitChangeEvent;

import com.pritedor.appbase.ui.BaseFragment2;
import com.pritedor.appbase.ui.colorpicker.decoration.UniformSpacingItemDecoration;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.caldalia.module.habit.repository.impl.HabitLibRepositoryImpl;
import com.caldalia.module.habit.ui.provider.HabitLabProvider;
import com.caldalia.module.habit.ui.provider.HabitTitleProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HabitLabFragment extends BaseFragment2{
    private HabitDataSource libRepository;
    private HabitHitRepository habitRepository;
    private MultiTypeAdapter adapter;
    private Items items;
    private HabitHitGroup group;
    private TextView completeView;
    private int spanCount = 12;
    private HashMap<String,HabitHit> selectedHabits = new HashMap<>();

    public static HabitLabFragment newInstance() {
        HabitLabFragment fragment = new HabitLabFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.habit_fragment_habit_lab;
    }

    @Override
    public void initView(Bundle state) {
        List<HabitHitGroup> groups = habitRepository.getAllGroups();
        if (groups!=null && groups.size() != 0){
            group = groups.get(0);
        }else {
            group = new HabitHitGroup();
            group.content = "";
            group.createDate = DateUtil.formatDateTime(new Date());
            group.color = "";
            Long groupId = habitRepository.insertGroup(group);
            group.id = groupId;
        }

        RecyclerView recyclerView = (RecyclerView) findView(ViewIds.recyclerView);
        items = new Items();
        GridLayoutManager layoutManager = new GridLayoutManager(activity,spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isWrapper = HabitLabFragment.this.items.get(position) instanceof HabitHitWrapper;
                if (isWrapper) {
                    return spanCount / 3;
                } else {
                    return spanCount;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter(items);
        HabitLabProvider labProvider = new HabitLabProvider(activity);
        labProvider.setLabCheckedListener(new HabitLabProvider.OnLabCheckedListener() {
            @Override
            public void onLabChecked(HabitHit wrapper, boolean checked) {
                if(checked){
                    LogUtil.log("");
                    selectedHabits.put(wrapper.getContent(),wrapper);
                }else {
                    LogUtil.log("");
                    selectedHabits.remove(wrapper.getContent());
                }
            }
        });
        adapter.register(HabitHitWrapper.class,labProvider);
        adapter.register(String.class,new HabitTitleProvider());

        recyclerView.addItemDecoration(new UniformSpacingItemDecoration(DensityUtils.dp2px(activity,6.0F)));
        recyclerView.setAdapter(adapter);

        items.addAll(libRepository.loadHabits());
        adapter.notifyDataSetChanged();

        completeView = (TextView) findView(ViewIds.tvComplete);
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedHabits.size() >= 2){
                    Iterator iter = selectedHabits.entrySet().iterator();
                    while(iter.hasNext()){
                        Map.Entry entry = (Map.Entry)iter.next();
                        HabitHit value = (HabitHit) entry.getValue();
                        value.setGroupId(group.getId());
                        habitRepository.insertHit(value);
                        LogUtil.log("");
                    }
                    LogUtil.log("");
                    EventBus.getDefault().post(new HabitChangeEvent());
                    activity.finish();
                }else {
                    ToastUtils.show(StringIds.habit_choose_two_habit_limit);
                }
            }
        });

        Toolbar toolbar = (Toolbar) findView(ViewIds.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)toolbar.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        libRepository = new HabitLibRepositoryImpl(context);
        habitRepository = new HabitHitRepositoryImpl();
    }
}
