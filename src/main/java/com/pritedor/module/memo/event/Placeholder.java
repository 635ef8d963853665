/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.pritedor.module.memo.event;

public class Placeholder {
}
