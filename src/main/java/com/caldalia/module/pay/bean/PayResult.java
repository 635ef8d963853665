/*
 * Carries the outcome of a payment: a status code compared against the `PayStatus` constants, plus
 * optional error and extra messages.
 */
package com.caldalia.module.pay.bean;

/**
 * 支付结果
 */

public class PayResult {

    private String errorMsg;
    private String extraMsg;
    /**
     * Defaults to 0, which equals `PayStatus.FAIL` until a status is set.
     */
    private int payStatus;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public boolean paySuccess() {
        // Only `SUCCESS` yields true; `FAIL`, `CANCEL`, `OTHER` and any other integer all yield
        // false.
        return payStatus == PayStatus.SUCCESS;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
