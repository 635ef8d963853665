/*
 * Defines the integer payment outcome codes as implicitly static constants of a source-retained
 * annotation that may only mark parameters.
 */
package com.caldalia.module.pay.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支付状态
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface PayStatus {

    int FAIL = 0;
    int SUCCESS = 1;
    int CANCEL = 2;
    int OTHER = 3;
}
