package com.pritedor.module.todo.q;

public class TodoDeleteEvent {
}
