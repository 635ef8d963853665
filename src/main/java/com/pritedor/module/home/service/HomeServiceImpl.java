/*
 * Home-module service, registered with ARouter under its route path, that counts how often a
 * function is used. Each call reads the stored count for a type, saves it plus one and sends a
 * tracking event.
 */
package com.pritedor.module.home.service;

import android.content.Context;

import app.activity.ActivityTracker;
import app.data.repository.BoxFunctionRepository;
import app.data.local.BoxFunctionRepositoryImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.router.service.HomeService;

@Route(path = "/HomeModule/S_GET_USE_TIMES")
public class HomeServiceImpl implements HomeService {

    @Override
    public int getAndIncrementUseTimes(int functionType) {


        // A new repository is created on each call. getByType must find a row for this type, since
        // its result is dereferenced directly.
        BoxFunctionRepository repository = new BoxFunctionRepositoryImpl();
        BoxFunction byType = repository.getByType(functionType);
        int res = byType.getUseTimes();
        byType.setUseTimes(res + 1);
        repository.update(byType);
        FunctionLauncher.trackEvent(functionType, ActivityTracker.getContext());
        // Returns the count from before the increment: a stored 4 returns 4 and leaves 5 saved.
        return res;

    }


    @Override
    public void init(Context context) {


    }


}
