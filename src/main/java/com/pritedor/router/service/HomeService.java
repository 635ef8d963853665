/*
 * ARouter provider contract that maps a function type to an int.
 */
package com.pritedor.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeService extends IProvider {
    int getAndIncrementUseTimes(int functionType);
}
