/*
 * Shows the note layout as its content view and does nothing else; it keeps no state and handles
 * no input.
 */
package com.pritedor.module.note;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NoteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.note_activity_note);
    }
}
