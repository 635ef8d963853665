/*
 * Serializable data holder pairing a single start-date string with a list of start-date strings.
 */
package com.pritedor.module.todo.model;

import java.io.Serializable;
import java.util.List;

public class StartDateInfo implements Serializable {
    public String startDate;
    public List<String> startDates;
}
