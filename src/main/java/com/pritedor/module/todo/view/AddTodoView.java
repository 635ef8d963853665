package com.pritedor.module.todo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.calendar.DateUtils;
import app.data.local.DaoMemoRepository;

import com.pritedor.appbase.utils.KeyBoardUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.ColorRes;
import com.pritedor.module.todo.DrawableRes;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.adapter.TodoGroupChooseAdapter;
import com.pritedor.module.todo.repeat.RepeatDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTodoView extends LinearLayout {

    private EditText input;
    private ImageView repeatIcon;
    private ImageView sendButton;
    private TextView repeatText;
    private ImageView groupDot;
    private TextView groupTitle;

    private View groupLayout;
    private View repeatLayout;

    private RepeatDialog repeatDialog;
    private RepeatRule repeatRule;
    private Activity activity;

    private MaterialDialog groupDialog;

    private List<MemoTodoGroup> groups;

    private MemoTodoGroup initialGroup;
    private MemoTodoGroup selectedGroup;

    private MemoTodo todo;

    public AddTodoView(Context context) {
        super(context);
    }

    public AddTodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddTodoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void submit() {
        todo.content = input.getText().toString().trim();
        todo.repeatType = repeatRule.ruleType;
        if (todo.repeatType == 1) {
            todo.repeatRule = com.alibaba.fastjson.JSON.toJSONString(repeatRule);
        }

        if (operationListener != null) {
            operationListener.onTodoSubmit(todo, selectedGroup);
            clearInput();
            resetRepeatRule();
            refreshRepeat();
            refreshGroup();
        }
        KeyBoardUtils.hideInputMethod(input);
    }

    private void showGroupDialog() {
        hideKeyboard();
        // The dialog is built once and reused, so it lists the groups that init loaded even if
        // they change later.
        if (groupDialog != null) {
            groupDialog.show();
        } else {
            TodoGroupChooseAdapter adapter = new TodoGroupChooseAdapter(activity, groups);
            adapter.setListener(new TodoGroupChooseAdapter.OnGroupSelectedListener() {
                @Override
                public void onGroupSelected(int pos) {
                    // autoDismiss is off, so picking a group and pressing cancel each dismiss the
                    // dialog themselves and return focus to the input.
                    selectedGroup = groups.get(pos);
                    refreshGroup();
                    groupDialog.dismiss();
                    focusInput();
                }
            });
            groupDialog = new MaterialDialog.Builder(activity)
                    .title("清单选择")
                    .adapter(adapter, null)
                    .cancelable(false)
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            focusInput();
                        }
                    })
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }

    public void hideKeyboard() {
        if (input != null) {
            KeyBoardUtils.hideInputMethod(input);
        }
    }

    public void init(Activity activity, MemoTodoGroup memoTodoGroup) {
        this.activity = activity;
        initialGroup = memoTodoGroup;
        selectedGroup = memoTodoGroup;

        groups = new DaoMemoRepository().getGroups();
        refreshGroup();

        resetRepeatRule();
        repeatDialog = new RepeatDialog(activity, new RepeatDialog.OnRepeatRuleListener() {
            @Override
            public void onResult(int type, RepeatRule rule) {
                focusInput();

                repeatRule = rule;
                refreshRepeat();

            }
        });
    }

    public void setTodo(MemoTodo memoTodo) {
        todo = memoTodo;
        if (todo == null) {
            todo = new MemoTodo();
            todo.groupId = initialGroup.id;
            todo.content = "";
            todo.status = 0;
            todo.createDate = DateUtils.formatDateTime(new Date());
            todo.startDate = DateUtils.formatDateTime(new Date());
        } else {
            if (todo.repeatType == 1) {
                repeatRule = com.alibaba.fastjson.JSON.parseObject(todo.repeatRule, RepeatRule.class);
            } else {
                resetRepeatRule();
            }
            input.setText(todo.content);
            input.setSelection(todo.content.length());
            sendButton.setImageResource(DrawableRes.todo_send_sel);
        }
    }

    /**
     * Returns false while the repeat dialog or the group dialog is showing.
     */
    public boolean isIdle() {
        if (repeatDialog != null) {
            if (repeatDialog.getDialog() != null) {
                if (repeatDialog.getDialog().isShowing()) {
                    return false;
                }
            }
        }
        if (groupDialog != null && groupDialog.isShowing()) {
            return false;
        }
        return true;
    }

    public void clearInput() {
        input.setText("");
        sendButton.setImageResource(DrawableRes.todo_send_nor);
    }

    /**
     * The defaults center on today. weekCheckList holds a Monday-first zero-based weekday mapped
     * from Calendar.DAY_OF_WEEK: Sunday 1 gives 6, Monday 2 gives 0 and Saturday 7 gives 5.
     * monthCheckList holds the day of month minus one, so the 15th gives 14. The start and end
     * dates are both today.
     */
    public void resetRepeatRule() {
        repeatRule = new RepeatRule();
        repeatRule.weekCheckList = new ArrayList<Integer>();
        int dweek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        repeatRule.weekCheckList.add(dweek == 1 ? (dweek + 5) : (dweek - 2));
        repeatRule.monthCheckList = new ArrayList<Integer>();
        repeatRule.monthCheckList.add(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
        repeatRule.startDate = DateUtils.formatDate(new Date(), "yyyy年MM月dd日");
        repeatRule.endDate = DateUtils.formatDate(new Date(), "yyyy年MM月dd日");
    }

    public void focusInput() {
        if (input != null) {
            input.requestFocus();
            KeyBoardUtils.showInputMethod(input);
        }
    }

    public void refreshGroup() {
        if (selectedGroup != null) {
            groupTitle.setText(selectedGroup.content);
            // The dot is a round TextDrawable with no text, filled with the group's color string
            // as parsed by Color.parseColor.
            groupDot.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(selectedGroup.color)));
        }
    }

    public void refreshRepeat() {
        // Only ruleType 0 shows the gray no-repeat state; any other type shows the blue repeat
        // state.
        if (repeatRule.ruleType == 0) {
            repeatText.setText("无重复");
            repeatText.setTextColor(getResources().getColor(ColorRes.gray));
            repeatIcon.setImageResource(DrawableRes.todo_ic_repeat_nor);
        } else {
            repeatText.setText("重复");
            repeatText.setTextColor(getResources().getColor(ColorRes.todo_blue));
            repeatIcon.setImageResource(DrawableRes.todo_ic_repeat_sel);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        groupLayout = findViewById(TodoIdRes.ll_choose_group);
        repeatLayout = findViewById(TodoIdRes.ll_repeat);

        repeatText = (TextView) findViewById(TodoIdRes.tv_repeat);

        repeatIcon = (ImageView) findViewById(TodoIdRes.iv_repeat);

        groupDot = (ImageView) findViewById(TodoIdRes.iv_dot);

        groupTitle = (TextView) findViewById(TodoIdRes.tv_group_title);

        input = (EditText) findViewById(TodoIdRes.et_add_todo);

        // Enables the send button and its active icon while the field holds any character,
        // including spaces only; the click handler below trims before it decides.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setImageResource(DrawableRes.todo_send_sel);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setImageResource(DrawableRes.todo_send_nor);
                }
            }
        };

        input.addTextChangedListener(watcher);

        sendButton = (ImageView) findViewById(TodoIdRes.iv_add_todo);
        // Content that is empty after trimming shows a toast instead of submitting.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    submit();
                } else {
                    Toast.makeText(getContext(), "请输入待办内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action makes the same empty check the send button makes,
                // so whitespace-only content is not saved.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                        submit();
                    }
                    // Done is consumed even when the input is empty, so the keyboard does not run
                    // its default action.
                    return true;
                }
                return false;
            }
        });

        // The keyboard is hidden before the rule dialog opens, and the dialog starts from the
        // current rule.
        repeatLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputMethod(activity);
                if (repeatDialog != null) repeatDialog.showRuleDialog(repeatRule, true);
            }
        });

        groupLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroupDialog();
            }
        });
    }

    public void setMemoTodoGroup(MemoTodoGroup memoTodoGroup) {
        initialGroup = memoTodoGroup;
        selectedGroup = memoTodoGroup;

        refreshGroup();
    }

    public interface TodoOperationListener {
        void onTodoSubmit(MemoTodo todo, MemoTodoGroup group);
    }


    private TodoOperationListener operationListener;

    public void setOperationListener(TodoOperationListener operationListener) {
        this.operationListener = operationListener;
    }

}
