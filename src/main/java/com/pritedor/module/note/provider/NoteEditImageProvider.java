/*
 * Binds an image note item to a list row. The image view is as wide as the screen, with a height
 * scaled from the item's stored dimensions. The image is loaded from the item's content through
 * Glide with a default placeholder. A delete button appears only on the focused item. Row and
 * delete clicks report the adapter position captured at bind time to the ImageListener.
 */
package com.pritedor.module.note.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.ScreenUtils;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.DrawableResources;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.ViewIds;

public class NoteEditImageProvider extends SingleLayoutAdapter<NoteItem> {
    private Context context;

    public NoteEditImageProvider(Context context) {
        super(LayoutResources.note_provider_note_editimage);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder holder, NoteItem item) {
        ImageView img = (ImageView) holder.findView(ViewIds.iv_image);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Keeps the stored aspect ratio in integer math by multiplying before dividing: height
        // 600, width 800 and screen 1080 give 1080 * 600 / 800 = 810.
        int i = item.noteStyle.height * screenWidth / item.noteStyle.width;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, i);
        // The 12 dp side padding sits inside the full-width layout params, so the picture itself
        // draws narrower than the screen.
        img.setPadding(DensityUtils.dp2px(context, 12.0F), 0, DensityUtils.dp2px(context, 12.0F), 0);
        img.setLayoutParams(lp);
        ImageView deleteImg = (ImageView) holder.findView(ViewIds.iv_delete);
        if (item.isFocurs) {
            deleteImg.setVisibility(View.VISIBLE);
        } else
            deleteImg.setVisibility(View.GONE);
        ((RequestBuilder) Glide.with(context)
                .load(item.content)
                .placeholder(DrawableResources.note_bg_default_image))
                .into(img);
        // The position is stored as a tag at bind time, and both click handlers read it back
        // instead of asking the holder when clicked.
        holder.itemView.setTag(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick((Integer) v.getTag());
            }
        });
        deleteImg.setTag(holder.getAdapterPosition());
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelete((Integer) v.getTag());
            }
        });
    }

    /**
     * Null until setListener is called; until then clicks are ignored.
     */
    private ImageListener listener;

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    /**
     * onDelete comes from the delete icon and onItemClick from the rest of the row, both with the
     * bound position.
     */
    public interface ImageListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
