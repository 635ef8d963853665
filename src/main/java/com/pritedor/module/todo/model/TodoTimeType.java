package com.pritedor.module.todo.model;

/**
 * One tile of the lists screen: today (type 0), tomorrow (1) or "add a list" (4), with its title
 * and the number of to-dos it stands for.
 */
public class TodoTimeType {
    public int type;
    public String title;
    public int count;

    public TodoTimeType(int type, String title, int count) {
        this.type = type;
        this.title = title;
        this.count = count;
    }
}
