package com.pritedor.module.todo.q;

public class TodoResetEvent {

}
