package com.pritedor.module.todo.q;

public class AddTodoEvent {
    public String content;//内容
    public int type;//类型
}
