package com.pritedor.module.note.placeholder;

/**
 * Type with no fields or behaviour of its own.
 */
public class Placeholder{
}
