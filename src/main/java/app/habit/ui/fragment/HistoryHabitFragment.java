/*
 * Shows the completed habits of the first habit group, those the repository returns for flag 1,
 * and lets the user reactivate one or drag rows into a new saved order. prepareView inflates the
 * layout, creates the disposable container and repository, wires views in initView and then loads
 * at once. Loads run on an IO thread and copy results into the one Items list the MultiTypeAdapter
 * holds, while a view flipper shows the list (0), a loading animation (1) or an empty state (2).
 * Every HabitChangeEvent, including the one this fragment posts on restore, triggers a reload.
 */
package app.habit.ui.fragment;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateUtil;
import app.data.repository.HabitHitRepository;
import app.data.local.HabitHitRepositoryImpl;
import app.res3.AnimIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.event.HabitChangeEvent;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.appbase.view.viewflipper.FlippingImageView;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.caldalia.module.habit.ui.provider.CompletedHabitProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * description:已完成习惯列表
 */

public class HistoryHabitFragment extends BaseFragment implements DragListener {
    private MyViewFlipper viewFlipper;
    private FlippingImageView loadingView;

    /**
     * First group from the repository, or a newly inserted default one; loadData queries its id.
     */
    private HabitHitGroup group;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    private HorizontalDragCallback swipeCallback;

    private MultiTypeAdapter adapter;
    private Items items;

    private HabitHitRepository habitRepository;

    /**
     * Lets the layout animation play only on the first completed load.
     */
    private boolean firstLoad = true;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public static HistoryHabitFragment newInstance() {
        Bundle args = new Bundle();
        HistoryHabitFragment fragment = new HistoryHabitFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reactivates without a confirmation dialog: sets the active flag back to 0, the value
     * AllHabitFragment passes to getHits, saves the habit and drops the row at the clicked
     * position.
     */
    private void restoreHabit(final int position, final HabitHit hit) {
        hit.setActive(0);
        habitRepository.updateHit(hit);

        items.remove(position);
        adapter.notifyItemRemoved(position);
        // Switches to the empty child once the last row is gone.
        if (items.size() == 0) {
            viewFlipper.setDisplayedChild(2);
        }
        // This event also reaches this fragment's own subscriber, so the list is reloaded from the
        // repository right after the local removal.
        EventBus.getDefault().post(new HabitChangeEvent());
        ToastUtils.show("激活成功");
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only in memory, e.g. swapping 1 and 2 in A, B, C gives A, C, B; nothing is saved until
        // onDragEnded.
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(LayoutIds.habit_fragment_history_habit);
        // Must exist before initView, which queries groups through the repository, and before
        // loadData, which adds its subscription to disposables.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        habitRepository = new HabitHitRepositoryImpl();
        initView();
        loadData();
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onDragEnded() {
        // Writes each habit's current index into orderNum and saves it; unlike the active list, no
        // order event is posted afterwards.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HabitHit) {
                HabitHit hit = (HabitHit) items.get(i);
                hit.orderNum = i;
                habitRepository.updateHit(hit);
            }
        }
    }

    public boolean isSortable() {
        return true;
    }


    @SuppressWarnings("all")
    public void loadData() {
        // The loading child stays shown, with its animation restarted, until the background result
        // arrives.
        viewFlipper.setDisplayedChild(1);
        loadingView.restartAnimation();

        Observable.create(new ObservableOnSubscribe<Items>() {
            @Override
            public void subscribe(ObservableEmitter<Items> emitter) {
                // Built on the IO thread in a local list that shadows the field, so the adapter's
                // list changes only on the main thread.
                Items items = new Items();
                // Flag 1 is the active value that AllHabitFragment's completeHabit sets; a null or
                // empty result still emits an empty list so the empty child shows.
                List<HabitHit> hits = habitRepository.getHits(activity, group.id, 1);
                if (hits != null && hits.size() != 0) {
                    items.addAll(hits);
                }
                emitter.onNext(items);
                emitter.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Kept so onDestroy can cancel a load still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Items list) {

                        if (list.size() == 0) {
                            viewFlipper.setDisplayedChild(2);
                        } else {
                            viewFlipper.setDisplayedChild(0);
                        }

                        // Refilling in place keeps the adapter bound to the same Items instance.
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

    public void initView() {
        viewFlipper = (MyViewFlipper) findViewById(ViewIds.vf_container);
        loadingView = (FlippingImageView) findViewById(ViewIds.iv_loading);

        List<HabitHitGroup> groups = habitRepository.getAllGroups();
        // Same group choice as the active list: the first one, or a default group inserted with
        // its returned id when none exist.
        if (groups != null && groups.size() != 0) {
            group = groups.get(0);
        } else {
            group = new HabitHitGroup();
            group.content = "任意时间";
            group.createDate = DateUtil.formatDateTime(new Date());
            group.color = "#4CAF50";
            group.id = habitRepository.insertGroup(group);
        }

        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);

        // Drag moves and the drag end come back through this fragment's DragListener methods.
        swipeCallback = new HorizontalDragCallback(HistoryHabitFragment.this);
        touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, AnimIds.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        CompletedHabitProvider onesProvider = new CompletedHabitProvider();
        // The provider's archive action here means restore.
        onesProvider.setArchiveListener(new CompletedHabitProvider.OnArchiveListener() {
            @Override
            public void onArchiveClick(int position, HabitHit hit) {
                restoreHabit(position, hit);
            }
        });

        adapter = new MultiTypeAdapter();
        adapter.register(HabitHit.class, onesProvider);
        items = new Items();
        adapter.setItems(items);

        // Rows are spaced 12 dp apart, converted to pixels for the screen density.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(activity, 12)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending loads from updating views after destruction.
        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent event) {
        loadData();
    }

}
