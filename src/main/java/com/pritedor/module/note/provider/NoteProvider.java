/*
 * Binds one note to a summary row: its text, an optional image, and date fields derived from its
 * creation date through DateHelper. The image is loaded with Glide when its path starts with
 * "http" or names an existing file. Otherwise the provider looks up a stored note item through the
 * repository, takes that item's content as the image path and saves the note, so binding can write
 * to storage. Clicking the row passes the current adapter position and the bound note to the
 * NoteClickListener.
 */
package com.pritedor.module.note.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.data.local.NoteRepositoryImpl;
import app.data.repository.NoteRepository;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.ViewIds;

public class NoteProvider extends SingleLayoutAdapter<Note> {
    private Context context;
    private NoteRepository noteStore;

    public NoteProvider(Context context) {
        super(LayoutResources.note_item_note_provider);
        this.context = context;
        // Creates its own repository instance rather than receiving one.
        noteStore = new NoteRepositoryImpl();
    }

    @Override
    public void convert(final ItemViewHolder holder, Note item) {
        TextView tvContent = (TextView) holder.findView(ViewIds.title);
        // Empty text hides the title with INVISIBLE, which keeps its space in the row; the image
        // below uses GONE, which removes its space.
        if (!TextUtils.isEmpty(item.content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.content);
        } else
            tvContent.setVisibility(View.INVISIBLE);

        ImageView ivImg = (ImageView) holder.findView(ViewIds.iv_img);

        if (!TextUtils.isEmpty(item.imgUrl)) {
            // The "http" prefix also matches "https" addresses; any other path must exist as a
            // local file.
            if(item.imgUrl.startsWith("http") || FileUtils.fileIsExists(item.imgUrl))  {
                ivImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.imgUrl).into(ivImg);
            } else {
                // Local image is gone: fall back to the stored note item's image and persist it
                NoteItem noteItem = noteStore.getItemById(item.id);
                // With no stored item the image is hidden and the note is left unchanged.
                if(noteItem != null) {
                    item.imgUrl = noteItem.content;
                    // The replacement path is saved with the note, so later binds read the new
                    // path.
                    noteStore.updateNote(item);
                    Glide.with(context).load(item.imgUrl).into(ivImg);
                    ivImg.setVisibility(View.VISIBLE);
                } else {
                    ivImg.setVisibility(View.GONE);
                }
            }
        } else {
            ivImg.setVisibility(View.GONE);
        }

        tvContent.setTag(item);
        // The note is stored as the container's tag and read back on click, while the position
        // comes from the holder at click time.
        holder.findView(ViewIds.ll_main_container).setTag(item);
        holder.findView(ViewIds.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNoteClick(holder.getAdapterPosition(), (Note) v.getTag());
                }
            }
        });
        // Each date field comes from a separate DateHelper call on createDate with its own format
        // code.
        holder.setText(ViewIds.tv_day, DateHelper.getDateString(item.createDate, 1));
        holder.setText(ViewIds.tv_week, DateHelper.getDateString(item.createDate, 0));
        holder.setText(ViewIds.tv_time, DateHelper.getDateString(item.createDate, 3));
    }


    private NoteClickListener listener;

    public void setListener(NoteClickListener listener) {
        this.listener = listener;
    }

    public interface NoteClickListener {
        void onNoteClick(int position, Note item);
    }
}
