package com.pritedor.module.todo.model;

import java.util.List;

/**
 * History of timing check-ins kept as JSON in the to-do preferences: the last date and every date.
 */
public class CheckInRecord {
    public String lastDate;
    public List<String> dates;
}
