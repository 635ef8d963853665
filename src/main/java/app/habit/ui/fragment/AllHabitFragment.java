/*
 * Shows the habits of the first habit group that the repository returns for flag 0, in a list
 * whose rows can be opened, edited, completed, deleted or dragged into a new order. onInitialize
 * creates the repository and disposable container, onViewCreated picks or creates the group and
 * wires the RecyclerView to a MultiTypeAdapter that shares one Items list, and loadData refills
 * that list from a background query. A view flipper switches between the list (child 0), a loading
 * animation (1) and an empty state (2). Changes are saved through the repository and announced
 * with EventBus events, and change or update events trigger a reload.
 */
package app.habit.ui.fragment;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateUtil;
import app.data.local.HabitHitRepositoryImpl;
import app.res3.AnimIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.event.HabitChangeEvent;
import app.habit.model.event.HabitOrderEvent;
import app.habit.model.event.HabitUpdateEvent;

import com.pritedor.appbase.ui.BaseFragment2;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.appbase.view.viewflipper.FlippingImageView;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.caldalia.module.habit.ui.activity.AddHabitActivity;
import com.caldalia.module.habit.ui.activity.HabitDetailActivity;
import com.caldalia.module.habit.ui.provider.AllHabitProvider;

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
 * description:所有习惯列表
 */

public class AllHabitFragment extends BaseFragment2 implements DragListener {
    /**
     * Its displayed child is 0 for the list, 1 while loading and 2 when no habits remain; every
     * branch below relies on these indexes.
     */
    private MyViewFlipper viewFlipper;
    private FlippingImageView loadingView;

    /**
     * Group whose habits are listed; set in onViewCreated and read by loadData on a background
     * thread.
     */
    private HabitHitGroup group;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    private HorizontalDragCallback swipeCallback;

    private MultiTypeAdapter adapter;
    /**
     * The single list the adapter renders; it is changed in place by remove, swap, clear and
     * addAll rather than replaced, so the adapter never needs setItems again.
     */
    private Items items;

    private HabitHitRepositoryImpl habitRepository;

    /**
     * True until the first result arrives, so the bottom-up layout animation plays only on the
     * first load and not on reloads after events.
     */
    private boolean firstLoad = true;
    /**
     * Holds each load's subscription so onDestroy can cancel loads still running.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public static AllHabitFragment newInstance() {
        Bundle args = new Bundle();
        AllHabitFragment fragment = new AllHabitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for confirmation, then marks the habit completed by setting its active flag to 1, the
     * value HistoryHabitFragment passes to getHits, while this list loads with 0. The row is
     * removed at the position captured when the dialog opened, and the flipper shows the empty
     * state when it was the last row.
     */
    private void completeHabit(final int position, final HabitHit hit) {
        new MaterialDialog.Builder(activity)
                .title("完成习惯")
                .content("确定完成该习惯？（完成后将不再在每日习惯中显示可在已完成习惯中重新激活。）")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        hit.setActive(1);
                        habitRepository.updateHit(hit);

                        items.remove(position);
                        adapter.notifyItemRemoved(position);
                        if (items.size() == 0) {
                            viewFlipper.setDisplayedChild(2);
                        }
                        // HistoryHabitFragment reloads on this event, and this fragment's own
                        // subscriber also calls loadData when it is prepared, refreshing the list
                        // from the repository.
                        EventBus.getDefault().post(new HabitChangeEvent());
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Same flow as completeHabit, but removes the habit from the repository by its id instead of
     * changing its active flag.
     */
    private void deleteHabit(final int position, final HabitHit hit) {
        new MaterialDialog.Builder(activity)
                .title("删除习惯")
                .content("确定要删除该习惯吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        habitRepository.deleteHabitHitById(hit.getId());
                        items.remove(position);
                        adapter.notifyItemRemoved(position);
                        if (items.size() == 0) {
                            viewFlipper.setDisplayedChild(2);
                        }
                        EventBus.getDefault().post(new HabitChangeEvent());
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the in-memory order changes here, e.g. swapping 0 and 2 in A, B, C gives C, B, A;
        // the order is written to the repository when the drag ends.
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onDragEnded() {
        // Renumbers every habit by its final index and saves each one, so a list that ends as C,
        // A, B stores orderNum 0, 1 and 2 for them; the instanceof check skips any item that is
        // not a habit.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HabitHit) {
                HabitHit hit = (HabitHit) items.get(i);
                hit.setOrderNum(i);
                habitRepository.updateHit(hit);
            }
        }
        // Announces the new order; this fragment has no subscriber for HabitOrderEvent, so it does
        // not reload itself here.
        EventBus.getDefault().post(new HabitOrderEvent());
    }

    @Override
    public boolean isSortable() {
        return true;
    }

    @Override
    protected void onInitialize(Bundle state) {
        // Creates the repository and disposable container that onViewCreated and loadData use, so
        // both must exist before those run.
        super.onInitialize(state);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        habitRepository = new HabitHitRepositoryImpl();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.habit_fragment_all_habit;
    }

    @Override
    public void onViewCreated(Bundle state) {
        viewFlipper = (MyViewFlipper) findViewById(ViewIds.vf_container);
        loadingView = (FlippingImageView) findViewById(ViewIds.iv_loading);

        // Only the first group is used; when none exist a default group is inserted and its
        // returned id stored, so loadData has an id to query and later runs find this group.
        List<HabitHitGroup> groups = habitRepository.getAllGroups();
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

        // The drag callback reports moves and the drag end back to this fragment through
        // DragListener, while the touch listener handles swipe gestures on SwipeItemLayout rows.
        swipeCallback = new HorizontalDragCallback(AllHabitFragment.this);
        touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, AnimIds.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        AllHabitProvider onesProvider = new AllHabitProvider();
        // Routes row actions: a tap opens the detail screen, edit opens AddHabitActivity with the
        // habit's group id, the habit and true, and archive and delete go through the confirmation
        // dialogs above.
        onesProvider.setActionListener(new AllHabitProvider.ActionListener() {
            @Override
            public void onItemClick(int position, HabitHit hit) {
                HabitDetailActivity.start(activity, hit);
            }

            @Override
            public void onArchiveClick(int position, HabitHit hit) {
                completeHabit(position, hit);
            }

            @Override
            public void onEditClick(int position, HabitHit hit) {
                AddHabitActivity.start(activity, hit.getGroupId(), hit, true);
            }

            @Override
            public void onDeleteClick(int position, HabitHit hit) {
                deleteHabit(position, hit);
            }
        });

        adapter = new MultiTypeAdapter();
        adapter.register(HabitHit.class, onesProvider);
        items = new Items();
        // The adapter keeps this same Items instance, which is why loadData copies results into it
        // instead of assigning a new list.
        adapter.setItems(items);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 12 dp converted to pixels for the current screen density, used as the gap between rows.
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(activity, 12)));
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("all")
    @Override
    public void loadData() {
        // Shows the loading child and restarts its animation before the query starts.
        viewFlipper.setDisplayedChild(1);
        loadingView.restartAnimation();

        Observable.create(new ObservableOnSubscribe<Items>() {
            @Override
            public void subscribe(ObservableEmitter<Items> emitter) {

            }
        }).subscribe();

        Observable.create(new ObservableOnSubscribe<Items>() {
            @Override
            public void subscribe(ObservableEmitter<Items> emitter) {
                // This local list shadows the field and is built on the IO thread, so the shared
                // list is only touched on the main thread in onNext.
                Items items = new Items();
                // A null or empty result still emits an empty list, so the flipper moves on to the
                // empty state instead of staying on loading.
                List<HabitHit> hits = habitRepository.getHits(activity, group.id, 0);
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
                        // Registered so onDestroy can dispose a load that is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Items list) {
                        // Chooses the empty child 2 when there are no habits, otherwise the list
                        // child 0, replacing the loading child set at the start.
                        if (list.size() == 0) {
                            viewFlipper.setDisplayedChild(2);
                        } else {
                            viewFlipper.setDisplayedChild(0);
                        }

                        // Copies into the adapter's own list and then refreshes everything, since
                        // the new contents can differ at any position.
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
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending loads so no result reaches the views of a destroyed fragment.
        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Reloads only once isPrepared reports the fragment ready, since loadData touches views and
     * the group set in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent event) {
        if (isPrepared()) {
            loadData();
        }
    }

    /**
     * Same name as the handler above but a different parameter type; EventBus dispatches by that
     * type, so HabitUpdateEvent also triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitUpdateEvent event) {
        if (isPrepared()) {
            loadData();
        }
    }

}
