/*
 * Declares a class whose only constructor takes an int and stores nothing.
 */
package com.pritedor.module.memo.event;

public class Sentinel {
    public Sentinel(int startId){
    }
}
