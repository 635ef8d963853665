package com.pritedor.module.note.placeholder;

/**
 * Event posted when a note is saved or deleted, so the note list reloads; it carries no data.
 */
public class Placeholder{
}
