/*
 * Binds the empty-state row, which shows no data. Tapping the row calls onEmptyClick on the
 * listener given to setListener, and taps are ignored while no listener is set.
 */
package com.pritedor.module.note.provider;

import android.content.Context;
import android.view.View;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.empty.EmptyItem;

public class NoteEmptyItemProvider extends SingleLayoutAdapter<EmptyItem> {

    public NoteEmptyItemProvider(Context context) {
        super(LayoutResources.note_provider_note_empty);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, EmptyItem item) {
        // Each bind installs a new click listener that replaces the previous one.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onEmptyClick();
            }
        });
    }

    public void setListener(EmptyClickListener listener) {
        this.listener = listener;
    }

    private EmptyClickListener listener;

    public interface EmptyClickListener {
        void onEmptyClick();
    }
}
