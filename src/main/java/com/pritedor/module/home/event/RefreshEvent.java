package com.pritedor.module.home.event;

/**
 * 刷新事件
 */

public class RefreshEvent {
}
