/*
 * Public pair of a url string and a name string, both null until assigned.
 */
package com.pritedor.module.usercenter.model;

public class BackUpEntry {

    public String url;

    public String name;
}
