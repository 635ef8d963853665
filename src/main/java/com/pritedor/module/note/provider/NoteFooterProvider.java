package com.pritedor.module.note.provider;

import android.content.Context;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.note.LayoutResources;

/**
 * Footer row added to the note detail only while it is captured as a share image; the layout
 * carries the signature line, so binding sets nothing.
 */
public class NoteFooterProvider extends SingleLayoutAdapter<Integer> {
    public NoteFooterProvider(Context context) {
        super(LayoutResources.note_provider_note_footer);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, Integer item) {
    }
}
