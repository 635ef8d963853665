/*
 * Empty marker type whose instances carry no data; NoteEmptyItemProvider binds rows of this type.
 */
package com.pritedor.module.note.empty;

public class EmptyItem{
}
