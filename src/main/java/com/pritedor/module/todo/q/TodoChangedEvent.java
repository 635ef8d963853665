package com.pritedor.module.todo.q;

public class TodoChangedEvent {
    public TodoChangedEvent(int n){

    }
}
