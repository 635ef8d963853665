package app.habit.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.AnimIds;
import app.res3.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment2;
import com.pritedor.appbase.ui.colorpicker.decoration.GridSpacingItemDecoration;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.view.viewflipper.FlippingImageView;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.caldalia.module.habit.appwidget.HabitWidgetUpdater;
import com.caldalia.module.habit.ui.activity.AddHabitActivity;
import com.caldalia.module.habit.ui.activity.AllHabitActivity;
import com.caldalia.module.habit.ui.activity.InitHabitActivity;
import com.caldalia.module.habit.ui.provider.TodayHabitProvider;

import app.data.local.HabitHitRepositoryImpl;
import app.calendar.DateUtil;
import app.route.contract.RouteMarker;
import app.habit.model.event.HabitAlarmEvent;
import app.habit.model.event.HabitChangeEvent;
import app.habit.model.event.HabitOrderEvent;
import app.habit.model.event.HabitUpdateEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/HabitModule/F_HabitFragment")
public class HabitFragment extends BaseFragment2 implements RouteMarker {
    private HabitHitGroup group;
    private MultiTypeAdapter adapter;
    private Items items;
    private GridSpacingItemDecoration itemDecoration;
    private CompositeDisposable disposables;
    private MyViewFlipper viewFlipper;
    private FlippingImageView loadingImage;
    private RecyclerView recyclerView;
    private boolean firstLoad = true;
    private HabitHitRepositoryImpl repository;
    private Calendar today = Calendar.getInstance();

    public static HabitFragment newInstance(int userTimes){
        Bundle args = new Bundle();
        args.putInt("userTimes",userTimes);
        HabitFragment fragment = new HabitFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return LayoutIds.habit_fragment_habit;
    }

    @Override
    public void initView(Bundle bundle) {
        repository = new HabitHitRepositoryImpl();
        viewFlipper = (MyViewFlipper) findView(ViewIds.vf_container);
        loadingImage = (FlippingImageView) findView(ViewIds.iv_loading);
        recyclerView = (RecyclerView) findView(ViewIds.recyclerView);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, AnimIds.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        adapter = new MultiTypeAdapter();
        TodayHabitProvider todayHabitProvider = new TodayHabitProvider();
        todayHabitProvider.setTodayClickListener(new TodayHabitProvider.OnTodayClickListener() {
            @Override
            public void onTodayClick(int position, HabitHit habit) {
                toggleHit(position,habit);
            }
        });
        adapter.register(HabitHit.class,todayHabitProvider);
        items = new Items();
        adapter.setItems(items);

        int spacing = getResources().getDimensionPixelOffset(DimenIds.default_spacing_small);
        itemDecoration = new GridSpacingItemDecoration(3, spacing, true);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Checked before loadHabits, whose background load creates the first group.
        if(getArguments() != null && getArguments().getInt("userTimes") == 0 && repository.getAllGroups().size() == 0){
            InitHabitActivity.start(activity);
        }

        loadHabits();

        findView(ViewIds.addIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddHabitActivity.start(context,1L,null,false);
            }
        });

        findView(ViewIds.iv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllHabitActivity.start(context);
            }
        });

        Toolbar toolbar = (Toolbar) findView(ViewIds.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)toolbar.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight(activity);
    }

    @Override
    public boolean isAddEnabled() {
        return true;
    }

    @Override
    public void loadHabits() {
        viewFlipper.setDisplayedChild(1);
        loadingImage.restartAnimation();

        Observable.create(new ObservableOnSubscribe<Items>() {
            @Override
            public void subscribe(ObservableEmitter<Items> emitter) {
                List<HabitHitGroup> groups = repository.getAllGroups();
                if (groups!=null && groups.size() != 0){
                    group = groups.get(0);
                }else {
                    group = new HabitHitGroup();
                    group.content = "";
                    group.createDate = DateUtil.formatDateTime(new Date());
                    group.color = "";
                    repository.insertGroup(group);
                }
                Items items1 = new Items();
                List<HabitHit> allHabits = repository.getHitsForDate(activity,today,group.id,false);
                if (allHabits!=null && allHabits.size() != 0){
                    items1.addAll(allHabits);
                }

                emitter.onNext(items1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Items>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Items list) {
                if (list.size() == 0){
                    viewFlipper.setDisplayedChild(2);
                }else {
                    viewFlipper.setDisplayedChild(0);
                }
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();

                if (firstLoad) {
                    firstLoad = false;
                    recyclerView.scheduleLayoutAnimation();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent event) {
        if (isViewReady()) {
            loadHabits();
            HabitWidgetUpdater.update();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitUpdateEvent event) {
        if (isViewReady()) {
            loadHabits();
            HabitWidgetUpdater.update();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitOrderEvent event) {
        if (isViewReady()) {
            loadHabits();
            HabitWidgetUpdater.update();
        }
    }

    /**
     * 切换一条habit的完成和取消
     */
    private void toggleHit(int position, HabitHit habit){
        if( habit.status == 0){//完成-->未完成
            Long todoId = habit.id;
            List<HabitHitRecord> records = repository.getRecords(todoId,DateUtil.dateFormat.format(today.getTime()));
            for (HabitHitRecord record:records){
                repository.deleteRecord(record);
            }

            habit.updateDate = DateUtil.dateFormat.format(today.getTime());
            habit.completeDay--;

            repository.updateHit(habit);
        }else { //未完成-->完成
            habit.excuteDate = DateUtil.dateFormat.format(today.getTime());
            habit.updateDate = DateUtil.dateFormat.format(today.getTime());
            habit.completeDay++;

            repository.updateHit(habit);
            EventBus.getDefault().post(new HabitAlarmEvent(habit.id,habit.completeDay));

            HabitHitRecord record = new HabitHitRecord();
            record.todoId = habit.id;
            record.content = habit.content;
            record.createDate = DateUtil.formatDateTime(new Date());
            record.excuteDate = DateUtil.dateFormat.format(today.getTime());
            record.excuteTime = DateUtil.timeFormat.format(today.getTime());

            repository.insertRecord(record);
        }

        adapter.notifyItemChanged(position);
        HabitWidgetUpdater.update();
    }

    @Override
    protected void onResumeRefresh() {
        super.onResumeRefresh();
        if (isViewReady()) {
            Calendar current = Calendar.getInstance();
            int currentD = current.get(Calendar.DAY_OF_MONTH);
            int appD = today.get(Calendar.DAY_OF_MONTH);
            if (appD != currentD) {
                today = Calendar.getInstance();
                loadHabits();
            }
        }
    }
}
