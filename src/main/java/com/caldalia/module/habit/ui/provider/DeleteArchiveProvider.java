/*
 * Binds an action row with archive, delete and edit buttons whose clicks call the listener given
 * at construction. The callbacks carry no position or habit, so the listener must already know
 * which habit they concern. The source string chooses the archive button's label.
 */
package com.caldalia.module.habit.ui.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.HabitHit;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class DeleteArchiveProvider extends SingleLayoutAdapter<HabitHit> {
    public interface DeleteArchiveListener {
        void onDelete();
        void onArchive();
        void onEdit();
    }

    private final DeleteArchiveListener listener;
    private final String source;

    /**
     * Values expected for source. Only ARCHIVING_SOURCE changes the bound row; any other value
     * keeps the layout's own archive label.
     */
    public static String ARCHIVING_SOURCE = "FROM_ARCHIVING";
    public static String ALL_SOURCE = "FROM_ALL";

    public DeleteArchiveProvider(DeleteArchiveListener listener, String archiving_source) {
        super(LayoutIds.habit_provider_delete_archive);
        this.listener = listener;
        this.source = archiving_source;
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, HabitHit item) {
        Context context = itemViewHolder.getRootView().getContext();
        TextView archiveBtn = itemViewHolder.findView(ViewIds.archiveBtn);
        // TextUtils.equals accepts null, so a null source takes the default-label path.
        if (TextUtils.equals(source, ARCHIVING_SOURCE)) {
            archiveBtn.setText(context.getString(StringIds.habit_active));
        }
        archiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onArchive();
            }
        });
        itemViewHolder.findView(ViewIds.deleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete();
            }
        });
        itemViewHolder.findView(ViewIds.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit click is ignored when the listener is null.
                if (listener != null) {
                    listener.onEdit();
                }
            }
        });
    }
}
