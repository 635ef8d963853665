/*
 * Plain mutable holder for a boolean flag and a count, which start as false and 0.
 */
package com.pritedor.appbase.state;

public class StateFlags {
    public boolean enabled;
    public int count;
}
