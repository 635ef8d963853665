/*
 * ARouter provider interface that adds no methods beyond those of IProvider.
 */
package com.pritedor.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ReadNote2Service extends IProvider {
}
