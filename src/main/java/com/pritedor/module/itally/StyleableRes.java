/*
 * Re-exports the CustomKeyBoardStyle styleable: the attribute id array plus the two indices used
 * to read values out of it.
 */
package com.pritedor.module.itally;

/** com.pritedor.module.itally.R.styleable 常量索引。 */
public final class StyleableRes {
    public static final int[] CustomKeyBoardStyle = R.styleable.CustomKeyBoardStyle;
    public static final int CustomKeyBoardStyle_ckb_force_remark = R.styleable.CustomKeyBoardStyle_ckb_force_remark;
    public static final int CustomKeyBoardStyle_ckb_show_remark = R.styleable.CustomKeyBoardStyle_ckb_show_remark;
}
