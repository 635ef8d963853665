/*
 * An empty class with no fields or methods, holding no behavior.
 */
package com.pritedor.module.schulte.event;

public class SchultePlaceholder {
}
