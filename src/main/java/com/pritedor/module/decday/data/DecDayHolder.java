/*
 * Wraps a single DecDay in the public mutable field decDay.
 */
package com.pritedor.module.decday.data;

import com.pritedor.data.dao.bean.DecDay;

/**
 * Holder类
 */

public class DecDayHolder {
    public DecDay decDay;
}
