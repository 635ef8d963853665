/*
 * Builds an amount-entry keypad that can add or subtract two amounts, with a remark field and a
 * date label. Each operand is held as separate integer and decimal digit strings, and getLastMoney
 * and calculate turn them into whole cents, so all arithmetic is done on ints and a result is
 * written back into the first operand. onClick routes every key: digits go through appendDigit,
 * plus and minus fold any pending operation before starting a new one, and the OK key either
 * evaluates a pending operation or calls submit, which reports the amount through
 * OnResultListener2 and then calls reset. The expression string mirrors what countView shows, and
 * each key handler must keep it in step with the digit fields.
 */
package com.pritedor.module.itally.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.core.utils.DateUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.StyleableRes;

import java.util.Calendar;

public class KeyBoardView extends FrameLayout implements View.OnClickListener {

    /**
     * 键盘数字 [0, 9]
     */
    private TextView key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
    /**
     * 小数点, 加, 减
     */
    private TextView dotKey, plusKey, minusKey;
    /**
     * 日期
     */
    private TextView dailyView;
    /**
     * 退格, 完成
     */
    private TextView deleteKey, okKey;
    /**
     * 备注
     */
    private EditText remarkEdit;
    /**
     * 显示的金额
     */
    private TextView countView;
    /**
     * 是否强制备注
     */
    private boolean forceRemark;
    /**
     * Read from the ckb_show_remark attribute, default true; when false the remark title and field
     * are hidden but still take up space.
     */
    private boolean showRemark;
    /**
     * 备注 title view
     */
    private View remarkTitleView;
    /**
     * Receives the submitted amount and date-key taps; every call site checks it for null, so the
     * view works without one.
     */
    private OnResultListener2 listener;

    /**
     * 值, 0:输入第一个数, 1: 输入第二个数
     */
    private int inputMode = 0;
    /**
     * 第一个输入框的值
     */
    private String firstInt = "", firstDecimal = "";
    /**
     * 第二个输入框的值
     */
    private String secondInt = "", secondDecimal = "";
    /**
     * 是否已经输入了点
     */
    private boolean firstHasDot = false, secondHasDot = false;
    /**
     * 是否已经输入了加法
     */
    private boolean plusPending = false;
    /**
     * 是否已经输入了减法
     */
    private boolean minusPending = false;
    /**
     * 用来记录已经输入的表达式
     */
    private String expression = "";
    /**
     * true 为编辑, false 为添加
     */
    private boolean isEditMode;
    /**
     * Holds the record passed to setRecord; its remark, date and amount are read only when edit
     * mode is requested.
     */
    private MoneyRecord moneyRecord;
    private Calendar calendar;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and view binding happen inside initAttributes, so every view field is set once
        // any constructor returns.
        initAttributes(context, attrs);
    }

    /**
     * 进行加法或减法计算
     */
    private void calculate() {
        // Amounts are handled in cents. Example: first operand 12.5 and pending minus with second
        // operand 20 gives 1250 - 2000 = -750.
        int lastMoney = getLastMoney();
        int inputMoney = 0;
        // An empty integer part counts as 0, so an operand typed as "." then digits still parses.
        inputMoney += Integer.parseInt(secondInt.length() > 0 ? secondInt : "0") * 100;
        // One decimal digit counts as tenths and two as hundredths, so ".5" gives 50 cents and
        // ".05" gives 5.
        if (secondDecimal.length() == 1) {
            inputMoney += Integer.parseInt(secondDecimal) * 10;
        } else if (secondDecimal.length() == 2) {
            inputMoney += Integer.parseInt(secondDecimal);
        }

        int result = 0;
        if (plusPending) {
            result = lastMoney + inputMoney;
        }
        if (minusPending) {
            result = lastMoney - inputMoney;
        }

        // The sign is written as a "-" prefix, not taken from result / 100, so results between -1
        // and 0 keep it. For -750 this gives "-7" and then decimals "50"; for -50 it gives "-0"
        // and "50", which getLastMoney reads back as -50.
        firstInt = result < 0 ? "-" + Math.abs(result / 100) : Math.abs(result / 100) + "";
        // result % 100 keeps the sign of result, hence the Math.abs calls; a single remainder
        // digit is zero-padded so 5 cents becomes "05", not "5" (which would read back as 50).
        int last = result % 100;
        if (last != 0) {
            firstHasDot = true;
            firstDecimal = Math.abs(last) < 10 ? "0" + Math.abs(last) : Math.abs(last) + "";
        } else {
            firstHasDot = false;
            firstDecimal = "";
        }

        // The second operand and the operator flags are cleared so the result becomes the new
        // first operand and typing continues in mode 0.
        secondInt = "";
        secondDecimal = "";
        plusPending = false;
        minusPending = false;
        secondHasDot = false;
        inputMode = 0;
        // The expression is rebuilt from the fields, not trimmed, because the operand text has
        // been replaced by the result.
        refreshDisplay();
    }

    /**
     * 添加数字
     *
     * @param value 0 - 9
     */
    private void appendDigit(int value) {
        // Digits go to whichever operand inputMode selects, to its integer part until a dot is
        // entered and to its decimal part after. The integer part is capped at 6 digits and the
        // decimal part at 2, and a digit past a cap changes neither the field nor the expression.
        if (inputMode == 0) {
            if (!firstHasDot) {
                if (firstInt.length() < 6) {
                    firstInt = firstInt + value;
                    // The expression is extended in place rather than rebuilt, so it must stay in
                    // step with the fields it mirrors.
                    expression = expression + value;
                }
            } else {
                if (firstDecimal.length() < 2) {
                    firstDecimal = firstDecimal + value;
                    expression = expression + value;
                }
            }
        }
        if (inputMode == 1) {
            if (!secondHasDot) {
                if (secondInt.length() < 6) {
                    secondInt = secondInt + value;
                    expression = expression + value;
                }
            } else {
                if (secondDecimal.length() < 2) {
                    secondDecimal = secondDecimal + value;
                    expression = expression + value;
                }
            }
        }
        countView.setText(expression);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the keypad to this FrameLayout, and the returned
        // view is this view, so bindViews looks up the children within it.
        View rootView = LayoutInflater.from(context).inflate(ItallyLayout.itally_dialog_key_board, this, true);
        bindViews(rootView);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.CustomKeyBoardStyle);
        // forceRemark defaults to false and showRemark to true when the attribute is not set in
        // XML.
        forceRemark = array.getBoolean(StyleableRes.CustomKeyBoardStyle_ckb_force_remark, false);
        showRemark = array.getBoolean(StyleableRes.CustomKeyBoardStyle_ckb_show_remark, true);
        // The TypedArray is recycled as soon as both flags are read; nothing below uses it.
        array.recycle();

        if (showRemark) {
            remarkTitleView.setVisibility(VISIBLE);
            remarkEdit.setVisibility(VISIBLE);
        } else {
            remarkTitleView.setVisibility(INVISIBLE);
            remarkEdit.setVisibility(INVISIBLE);
        }
    }

    private void bindViews(View rootView) {
        key0 = rootView.findViewById(ItallyViewIds.tv_num_0);
        key1 = rootView.findViewById(ItallyViewIds.tv_num_1);
        key2 = rootView.findViewById(ItallyViewIds.tv_num_2);
        key3 = rootView.findViewById(ItallyViewIds.tv_num_3);
        key4 = rootView.findViewById(ItallyViewIds.tv_num_4);
        key5 = rootView.findViewById(ItallyViewIds.tv_num_5);
        key6 = rootView.findViewById(ItallyViewIds.tv_num_6);
        key7 = rootView.findViewById(ItallyViewIds.tv_num_7);
        key8 = rootView.findViewById(ItallyViewIds.tv_num_8);
        key9 = rootView.findViewById(ItallyViewIds.tv_num_9);
        dotKey = rootView.findViewById(ItallyViewIds.tv_num_dot);
        plusKey = rootView.findViewById(ItallyViewIds.tv_num_p);
        minusKey = rootView.findViewById(ItallyViewIds.tv_num_m);
        deleteKey = rootView.findViewById(ItallyViewIds.tv_delete);
        dailyView = rootView.findViewById(ItallyViewIds.tv_daily);
        okKey = rootView.findViewById(ItallyViewIds.tv_ok);

        key0.setOnClickListener(this);
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        dotKey.setOnClickListener(this);
        plusKey.setOnClickListener(this);
        minusKey.setOnClickListener(this);
        deleteKey.setOnClickListener(this);
        dailyView.setOnClickListener(this);
        okKey.setOnClickListener(this);

        remarkEdit = rootView.findViewById(ItallyViewIds.et_detail);
        countView = rootView.findViewById(ItallyViewIds.tv_count);
        remarkTitleView = rootView.findViewById(ItallyViewIds.remarkTitleTv);

    }

    /**
     * 提交金额
     */
    private void submit() {
        // The remark is trimmed, so a remark of only spaces counts as empty when forceRemark is
        // set, and the method stops with a toast without submitting or resetting.
        String remark = remarkEdit.getText().toString().trim();
        if (forceRemark && TextUtils.isEmpty(remark)) {
            ToastUtils.show("需要填写备注");
            return;
        }
        // submit is reached only when no operation is pending, so the first operand holds the full
        // amount; the listener gets its absolute value, so a negative result such as -7.50 is
        // reported as 750.
        int money = getLastMoney();
        if (listener != null) {
            listener.onSubmit(Math.abs(money), remark);
        }
        // Clearing with true also empties the remark, so the keypad is ready for a fresh entry
        // after each submit.
        reset(true);
    }

    /**
     * 更新显示的金额
     */
    private void refreshDisplay() {
        // Rebuilds the shown text purely from the operand fields and operator flags, and
        // overwrites expression so later in-place edits start from the rebuilt text.
        StringBuilder sb = new StringBuilder();
        sb.append(firstInt);
        if (firstHasDot) {
            sb.append(".");
        }
        sb.append(firstDecimal);
        if (plusPending) sb.append("+");
        if (minusPending) sb.append("-");
        sb.append(secondInt);
        if (secondHasDot) {
            sb.append(".");
        }
        sb.append(secondDecimal);
        expression = sb.toString();
        countView.setText(expression);
    }

    /**
     * 获取最后一轮计算的值
     */
    private int getLastMoney() {
        // Converts the first operand to cents, using the same digit rules as the second operand in
        // calculate. Example: "-3" with "05" gives -(300 + 5) = -305; "" with "" gives 0.
        int lastMoney = 0;
        if (firstInt.startsWith("-")) {
            // A bare "-" left after deleting digits is read as 0 rather than parsed.
            lastMoney += Integer.parseInt(firstInt.substring(1).length() > 0 ?
                    firstInt.substring(1) : "0") * 100;
            if (firstDecimal.length() == 1) {
                lastMoney += Integer.parseInt(firstDecimal) * 10;
            } else if (firstDecimal.length() == 2) {
                lastMoney += Integer.parseInt(firstDecimal);
            }
            lastMoney = -lastMoney;

        } else {
            lastMoney += Integer.parseInt(firstInt.length() > 0 ? firstInt : "0") * 100;
            if (firstDecimal.length() == 1) {
                lastMoney += Integer.parseInt(firstDecimal) * 10;
            } else if (firstDecimal.length() == 2) {
                lastMoney += Integer.parseInt(firstDecimal);
            }
        }
        return lastMoney;
    }

    private void setMoneyRecord(MoneyRecord moneyRecord) {
        this.moneyRecord = moneyRecord;
    }

    /**
     * Only edit mode fills the remark, date and amount from the record; in add mode the record is
     * stored but the fields stay as they were.
     */
    public void setRecord(MoneyRecord record, boolean isEditMode) {
        this.isEditMode = isEditMode;
        setMoneyRecord(record);
        if (isEditMode) {
            // 设置备注栏
            if (!TextUtils.isEmpty(moneyRecord.getRemark())) {
                remarkEdit.setText(moneyRecord.getRemark());
            }
            // 设置日期栏
            calendar = Calendar.getInstance();
            // The record's date string is parsed and then formatted again for the date label with
            // DateUtils style 7.
            calendar.setTime(StringUtil.stringToDate(moneyRecord.getDate()));
            dailyView.setText(DateUtils.formatDateStyle(StringUtil.converToString(calendar.getTime()), 7));
            // 设置金额
            int money = moneyRecord.getMoney();
            // The stored amount is in cents and its sign is dropped here. Example: 1205 gives "12"
            // with decimals "05"; 1200 gives "12" with no dot.
            firstInt = Math.abs(money / 100) + "";
            int last = money % 100;
            if (last != 0) {
                firstHasDot = true;
                firstDecimal = Math.abs(last) < 10 ? "0" + Math.abs(last) : Math.abs(last) + "";
            } else {
                firstHasDot = false;
                firstDecimal = "";
            }
            refreshDisplay();
        }
    }

    /**
     * 重置
     *
     * @param shouldClearRemarkText 是否需要清空备注, true: 清空; false: 不清空
     */
    public void reset(boolean shouldClearRemarkText) {
        // Restores the state used by a fresh keypad: mode 0, no operator, empty operands and empty
        // expression.
        firstInt = "";
        firstDecimal = "";
        secondInt = "";
        secondDecimal = "";
        firstHasDot = false;
        secondHasDot = false;
        plusPending = false;
        minusPending = false;
        inputMode = 0;
        expression = "";
        if (shouldClearRemarkText) {
            remarkEdit.setText("");
        }
        // "0" is only the display placeholder; expression stays empty, so the next digit replaces
        // it instead of following it.
        countView.setText("0");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ItallyViewIds.tv_num_0) {
            appendDigit(0);
        } else if (view.getId() == ItallyViewIds.tv_num_1) {
            appendDigit(1);
        } else if (view.getId() == ItallyViewIds.tv_num_2) {
            appendDigit(2);
        } else if (view.getId() == ItallyViewIds.tv_num_3) {
            appendDigit(3);
        } else if (view.getId() == ItallyViewIds.tv_num_4) {
            appendDigit(4);
        } else if (view.getId() == ItallyViewIds.tv_num_5) {
            appendDigit(5);
        } else if (view.getId() == ItallyViewIds.tv_num_6) {
            appendDigit(6);
        } else if (view.getId() == ItallyViewIds.tv_num_7) {
            appendDigit(7);
        } else if (view.getId() == ItallyViewIds.tv_num_8) {
            appendDigit(8);
        } else if (view.getId() == ItallyViewIds.tv_num_9) {
            appendDigit(9);
        } else if (view.getId() == ItallyViewIds.tv_num_p) {    //加法
            // An operator needs some first operand; with nothing entered the key is ignored.
            if (firstInt.length() <= 0 && firstDecimal.length() <= 0) {
                return;
            }
            // A second operator folds the pending one first, so 1+2 then minus evaluates to 3 and
            // starts 3-.
            if (plusPending || minusPending) {
                calculate();
            }
            plusPending = true;
            expression = expression + "+";
            inputMode = 1;
            countView.setText(expression);
            // The OK key reads "=" while an operation is pending, and the tv_ok branch then
            // evaluates instead of submitting.
            okKey.setText("=");
        } else if (view.getId() == ItallyViewIds.tv_num_m) {    //减法
            if (firstInt.length() <= 0 && firstDecimal.length() <= 0) {
                return;
            }
            if (plusPending || minusPending) {
                calculate();
            }
            minusPending = true;
            expression = expression + "-";
            inputMode = 1;
            countView.setText(expression);
            okKey.setText("=");
        } else if (view.getId() == ItallyViewIds.tv_num_dot) {
            if (inputMode == 0) {
                if (firstHasDot) {
                    return;
                }
                firstHasDot = true;
                // With nothing typed, a dot is shown as "0." but firstInt stays empty, which
                // getLastMoney reads as 0.
                if (TextUtils.isEmpty(expression)) {
                    expression = "0";
                }
                expression = expression + ".";
            } else {
                if (secondHasDot) {
                    return;
                }
                secondHasDot = true;
                // In the second operand a leading dot writes a real "0" into secondInt as well as
                // into the expression.
                if (TextUtils.isEmpty(secondInt)) {
                    secondInt = "0";
                    expression = expression + "0.";
                } else {
                    expression = expression + ".";
                }
            }

            countView.setText(expression);
        } else if (view.getId() == ItallyViewIds.tv_ok) {
            // Pending operation: evaluate and relabel the key "完成" ("done"); otherwise submit the
            // current amount.
            if (plusPending || minusPending) {
                calculate();
                okKey.setText("完成");
            } else {
                submit();
            }
        } else if (view.getId() == ItallyViewIds.tv_delete) {
            // Backspace removes the most recent entry in reverse order of typing: second decimals,
            // second dot, second integer digits, the operator, then first decimals, first dot and
            // first integer digits. Each step also drops one character from the end of expression.
            if (!TextUtils.isEmpty(secondDecimal)) {
                if (secondDecimal.length() == 2) {
                    secondDecimal = secondDecimal.substring(0, secondDecimal.length() - 1);
                } else {
                    secondDecimal = "";
                }
                expression = expression.substring(0, expression.length() - 1);
            } else if (secondHasDot) {
                secondHasDot = false;
                expression = expression.substring(0, expression.length() - 1);
            } else if (TextUtils.isEmpty(secondInt)) {
                // With the second operand empty, deleting removes the operator, returns to mode 0
                // and restores the "done" label; only one of minusPending and plusPending can be
                // true, since each operator key folds the other first.
                if (minusPending) {
                    expression = expression.substring(0, expression.length() - 1);
                    minusPending = false;
                    inputMode = 0;
                    okKey.setText("完成");
                } else if (plusPending) {
                    expression = expression.substring(0, expression.length() - 1);
                    plusPending = false;
                    inputMode = 0;
                    okKey.setText("完成");
                } else {
                    if (!TextUtils.isEmpty(firstDecimal)) {
                        if (firstDecimal.length() == 2) {
                            firstDecimal = firstDecimal.substring(0, firstDecimal.length() - 1);
                        } else {
                            firstDecimal = "";
                        }
                    } else if (firstHasDot) {
                        firstHasDot = false;
                    } else if (!TextUtils.isEmpty(firstInt)) {
                        // Deleting the last integer digit of the first operand leaves it empty;
                        // once expression drops below two characters the display falls back to the
                        // "0" placeholder. The early return skips the shared setText below,
                        // because this branch has already updated countView.
                        if (firstInt.length() >= 2) {
                            firstInt = firstInt.substring(0, firstInt.length() - 1);
                        } else {
                            firstInt = "";
                        }
                        if (expression.length() >= 2) {
                            expression = expression.substring(0, expression.length() - 1);
                            countView.setText(expression);
                        } else {
                            expression = "";
                            countView.setText("0");
                        }
                        return;
                    } else {
                        // Nothing is left to delete, so the display is left unchanged.
                        return;
                    }
                    expression = expression.substring(0, expression.length() - 1);
                }
            } else {
                if (secondInt.length() >= 2) {
                    secondInt = secondInt.substring(0, secondInt.length() - 1);
                } else {
                    secondInt = "";
                }
                expression = expression.substring(0, expression.length() - 1);
            }
            countView.setText(expression);
        } else if (view.getId() == ItallyViewIds.tv_daily) {
            // The date key only notifies the listener; the label changes when setDaily is called.
            if (listener != null) {
                listener.onDailyClick();
            }
        }
    }

    /**
     * 设置日期
     */
    public void setDaily(String date) {
        dailyView.setText(date);
    }

    public void setOnResultListener(OnResultListener2 listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host: onSubmit receives the amount in cents as a non-negative value with
     * the trimmed remark, and onDailyClick fires when the date label is tapped.
     */
    public interface OnResultListener2 {
        /**
         * 点击确认按钮时回调
         *
         * @param money  金额
         * @param remark 备注
         */
        void onSubmit(int money, String remark);

        /**
         * 点击日期时回调
         */
        void onDailyClick();
    }
}
