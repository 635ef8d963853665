package com.pritedor.module.todo.q;

public class TodoIdEvent {
    public long id = 0L;

    public TodoIdEvent(long id) {
        this.id = id;
    }
}
