/*
 * Bottom-sheet form for entering a new money record or editing an existing one. The fragment shows
 * a four-column grid of money types for the record kind chosen on a two-tab switch. It reloads
 * that grid from the money repository when the tab changes or a RecordChangeEvent arrives. A
 * keyboard view supplies the amount and remark on submit, and a wheel date picker sets the date
 * that is saved. Saving fills the MoneyRecord from the selected type id, amount, date parts,
 * remark and kind, hands it to the repository, posts an EventBus event and dismisses the sheet.
 */
package com.pritedor.module.itally.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.appbase.utils.ThemeUtils;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.DateUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.ItallyAttrs;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.RecordTypeListActivity;
import com.pritedor.module.itally.event.AccountChangeEvent;
import com.pritedor.module.itally.event.HabitChangeEvent;
import com.pritedor.module.itally.event.RecordChangeEvent;
import com.pritedor.module.itally.provider.RecordTypeProvider;
import com.pritedor.module.itally.view.KeyBoardView;

import app.data.repository.BoxFunctionRepository;
import app.data.repository.MoneyRepository;
import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.MoneyRepositoryImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRecordDialog extends BottomSheetDialogFragment {

    private KeyBoardView keyBoard;
    private SwitchMultiButton typeSwitch;
    private MoneyRepository recordRepo;


    private RecyclerView typeList;
    /**
     * Index in items of the highlighted type; loadMoneyTypes puts the repository types first, so
     * it also matches the index in the loaded list.
     */
    private int selectedPosition = 0;
    /**
     * Id of the type the record will be saved with; -1 means none chosen yet, which makes
     * loadMoneyTypes pick the first type.
     */
    private long selectedTypeId = -1;
    private MultiTypeAdapter adapter;
    private Items items;
    private RecordTypeProvider typeProvider;
    private boolean isEdit = false;
    private MoneyRecord record;
    /**
     * Date that saveRecord writes; it changes only when the date picker's confirm button is
     * pressed.
     */
    private Calendar date = Calendar.getInstance();  //当前日期
    /**
     * Record kind from the switch, 0 for the first tab and 1 for the second; it selects which
     * types loadMoneyTypes fetches and is stored on the record.
     */
    private int recordType;
    /**
     * Latest wheel selection, copied into date only on confirm, so after a cancelled pick the
     * picker reopens at the last wheel value.
     */
    private Calendar pickedDate = Calendar.getInstance();  //当前日期
    private DismissCallback dismissCallback;

    /**
     * The record is put into the arguments only when non-null, yet initViews dereferences it
     * whenever isEdit is true, so edit mode needs a record.
     */
    public static AddRecordDialog newInstance(MoneyRecord record, boolean isEdit) {
        AddRecordDialog fragment = new AddRecordDialog();
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        if (record != null) {
            args.putSerializable("money_record", record);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rejects a zero amount with a toast and leaves the sheet open; otherwise it reuses the edited
     * record or creates one, fills it, and passes it to insertRecord in both cases.
     */
    private void saveRecord(int r,String remark){

        try {
            if (r == 0) {
                ToastUtils.show("请输入金额");
                return;
            }
            if (record == null) {
                record = new MoneyRecord();
            }
            record.setMoneyTypeId(selectedTypeId);
            record.setMoney(r);
            record.setDate(StringUtil.converToString(date.getTime()));
            record.setYear(date.get(Calendar.YEAR));
            // Calendar months are zero-based, so March (2) is stored as 3.
            record.setMonth(date.get(Calendar.MONTH) + 1);
            record.setDay(date.get(Calendar.DAY_OF_MONTH));
            record.setRemark(remark);
            record.setRecordType(recordType);
            recordRepo.insertRecord(record);
            // Editing posts AccountChangeEvent, while a new record posts HabitChangeEvent.
            if (isEdit) {
                EventBus.getDefault().post(new AccountChangeEvent());
            }else {
                EventBus.getDefault().post(new HabitChangeEvent());
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        this.typeSwitch = (SwitchMultiButton) view.findViewById(ItallyViewIds.switchmultibutton);
        typeSwitch.setSelectedColor(ThemeUtils.getColorPrimary(getActivity()));
        keyBoard = (KeyBoardView) view.findViewById(ItallyViewIds.keyBoardView);


        typeList = (RecyclerView) view.findViewById(ItallyViewIds.rv_record_type);


        adapter = new MultiTypeAdapter();
        items = new Items();
        // The provider starts from the current selectedPosition; loadMoneyTypes later pushes the
        // resolved index to it.
        typeProvider = new RecordTypeProvider(getContext(), selectedPosition);
        typeProvider.setListener(new RecordTypeProvider.OnRecordTypeClickListener() {
            @Override
            public void onTypeClick(int postion, MoneyType type) {
                // The last item is the pseudo-type appended by loadMoneyTypes; clicking it opens
                // the type list screen for the current kind instead of selecting it.
                if (postion == items.size() - 1) {
                    RecordTypeListActivity.start(AddRecordDialog.this.getActivity(), recordType);
                } else {
                    selectedPosition = postion;
                    selectedTypeId = type.getId();
                    adapter.notifyDataSetChanged();
                }

            }
        });
        adapter.register(MoneyType.class, typeProvider);
        adapter.setItems(items);
        typeList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        typeList.setAdapter(adapter);


        Bundle args = getArguments();
        isEdit = args.getBoolean("isEdit", false);
        // loadMoneyTypes is reached only through this listener and the RecordChangeEvent handler.
        // Positions other than 0 and 1 keep the current kind but still reload.
        typeSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                switch (position) {
                    case 0:
                        AddRecordDialog.this.recordType = 0;
                        break;
                    case 1:
                        AddRecordDialog.this.recordType = 1;
                        break;
                }
                loadMoneyTypes();
            }
        });
        // Edit mode copies the record's date into both calendars so the picker opens at it,
        // selects the tab for its kind, and keeps its type id so loadMoneyTypes can highlight it.
        if (isEdit) {
            record = (MoneyRecord) args.getSerializable("money_record");
            date.setTime(StringUtil.stringToDate(record.getDate()));
            pickedDate.setTime(date.getTime());
            typeSwitch.setSelectedTab((record.getRecordType() == 0) ? 0 : 1);
            selectedTypeId = record.getMoneyTypeId();
        } else {
            typeSwitch.setSelectedTab(0);
        }
        typeSwitch.setSelectedColor(ThemeUtils.getColorPrimary(getContext()));
        bindKeyBoard();


    }

    /**
     * Fetches types of the current kind and ignores errors. A non-empty list rebuilds items as the
     * fetched types plus one trailing pseudo-type with id -1, then resolves the selection.
     */
    private void loadMoneyTypes() {
        recordRepo.getTypes(recordType).subscribe(new Observer<List<MoneyType>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<MoneyType> list) {
                if (list != null && list.size() > 0) {
                    items.clear();
                    items.addAll(list);
                    MoneyType type = new MoneyType();
                    type.setId(-1L);
                    type.setColor("#FF556270");
                    type.setTitle("✎");
                    items.add(type);
                    // Keeps the previous type if it is in the new list; for example, ids [5, 8, 9]
                    // with selectedTypeId 8 give position 1. A missing id, as after switching
                    // kind, falls back to the first type.
                    if (selectedTypeId != -1) {
                        //查找ID
                        boolean isFind = false;
                        for (int i = 0; i < list.size(); i++) {
                            MoneyType model = list.get(i);
                            if (model.getId() == selectedTypeId) {
                                isFind = true;
                                selectedPosition = i;
                                break;
                            }
                        }
                        if (!isFind) {
                            selectedPosition = 0;
                            selectedTypeId = list.get(0).getId();
                        }

                    } else {
                        selectedPosition = 0;
                        selectedTypeId = list.get(0).getId();
                    }
                    typeProvider.setSelectedPosition(selectedPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty list seeds default types once. When the BoxFunction fetched with
                    // type 6 has a use count of 0, defaults are inserted, the count is set to 1
                    // and the load runs again; later empty loads leave the grid unchanged.
                    BoxFunctionRepository boxFunctionRepository = new BoxFunctionRepositoryImpl();
                    BoxFunction boxFunction = boxFunctionRepository.getByType(6);
                    if (boxFunction.getUseTimes() == 0) {
                        recordRepo.insertDefaultTypes();
                        boxFunction.setUseTimes(1);
                        boxFunctionRepository.update(boxFunction);
                        loadMoneyTypes();
                    }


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

    private void initDefaults() {
    }

    /**
     * Hands the record and mode to the keyboard, then routes its submit to saveRecord and its date
     * button to the picker.
     */
    private void bindKeyBoard() {
        keyBoard.setRecord(record, isEdit);
        keyBoard.setOnResultListener(new KeyBoardView.OnResultListener2() {
            @Override
            public void onSubmit(int r,String remark) {
                saveRecord(r,remark);
            }

            @Override
            public void onDailyClick() {
                showDatePicker();
            }
        });
    }


    /**
     * The callback is invoked from onDestroy.
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Opens a non-cancelable dialog with a wheel picker preset to pickedDate. Wheel changes update
     * only pickedDate; confirm copies it into date and shows it on the keyboard, and cancel leaves
     * date unchanged.
     */
    public void showDatePicker() {
        View view = getLayoutInflater().inflate(ItallyLayout.itally_layout_choose_date, null);
        WheelDatePicker dateStartPicker = (WheelDatePicker) view.findViewById(ItallyViewIds.wp_start_date);
        dateStartPicker.setCurved(true);
        dateStartPicker.setCyclic(true);
        dateStartPicker.setItemTextSize(DensityUtils.sp2px(getActivity(), 20));
        dateStartPicker.setVisibleItemCount(3);
        TypedValue typedValue = new TypedValue();
        // The selected-item colour comes from the theme's colorPrimary attribute.
        getActivity().getTheme().resolveAttribute(ItallyAttrs.colorPrimary, typedValue, true);
        dateStartPicker.setSelectedItemTextColor(typedValue.data);
        try {
            int endYear = pickedDate.get(Calendar.YEAR);
            // Converts Calendar's zero-based month to 1 to 12 before passing it to the wheel.
            int endMonth = pickedDate.get(Calendar.MONTH) + 1;
            int endDay = pickedDate.get(Calendar.DAY_OF_MONTH);
            dateStartPicker.setYearAndMonth(endYear, endMonth);
            dateStartPicker.setSelectedDay(endDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dateStartPicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                Calendar c2 = Calendar.getInstance();
                c2.setTime(date);
                pickedDate = c2;
            }
        });
        new MaterialDialog.Builder(getActivity())
                .customView(view, true)
                .title("选择日期")
                .positiveText("完成")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        date = pickedDate;
                        keyBoard.setDaily(DateUtils.formatDateStyle(StringUtil.converToString(date.getTime()), 7));
                    }
                })
                .negativeText("取消")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping outside closes the dialog, and the dismiss listener then dismisses the fragment
        // too; state loss is allowed so this works after state is saved, and any exception is
        // printed.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onRecordChanged receives events only during the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ItallyLayout.itally_fragment_dialog_add_money_rocord, container, false);
        // Created before initViews because the listeners set up there use it.
        this.recordRepo = new MoneyRepositoryImpl();
        initViews(view);
        initDefaults();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dismiss callback fires on destruction, not on dialog dismissal.
        EventBus.getDefault().unregister(this);
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads the type grid on the main thread and keeps the selected type when it still exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordChanged(RecordChangeEvent e) {
        loadMoneyTypes();

    }

}
