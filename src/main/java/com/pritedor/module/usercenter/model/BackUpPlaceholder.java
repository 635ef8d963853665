/*
 * Empty class with no fields or methods.
 */
package com.pritedor.module.usercenter.model;

public class BackUpPlaceholder {
}
