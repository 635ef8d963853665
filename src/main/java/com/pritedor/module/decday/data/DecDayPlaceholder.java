/*
 * Declares an empty public class with no fields or methods.
 */
package com.pritedor.module.decday.data;

public class DecDayPlaceholder {
}
