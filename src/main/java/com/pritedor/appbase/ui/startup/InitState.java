package com.pritedor.appbase.ui.startup;

/**
 * 模块初始化状态追踪类
 *
 */
public class InitState {

    /**
     * 是否需要初始化模块
     */
    public static boolean initPending = true;
}
