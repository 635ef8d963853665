package com.pritedor.module.todo.q;

/**
 * 通知主页刷新
 */
public class TodoRefreshEvent {
}
