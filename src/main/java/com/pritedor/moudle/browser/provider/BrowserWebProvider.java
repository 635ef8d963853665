/*
 * Binds each BrowserWeb entry to a list row showing its name, a round dot filled with the entry's
 * color, and a close icon shown only in delete mode. Taps on the row and on the close icon reach
 * the OnWebActionListener as select and remove events. Each event carries the holder's current
 * adapter position and the entry stored as the tapped view's tag. Delete mode is plain state read
 * during binding, so rows must be bound again after setDeleteMode before the icon's visibility
 * changes.
 */
package com.pritedor.moudle.browser.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.moudle.browser.BrowserIds;
import com.pritedor.moudle.browser.BrowserLayoutIds;
import com.amulyakhare.textdrawable.TextDrawable;

public class BrowserWebProvider extends SingleLayoutAdapter<BrowserWeb> {

    public interface OnWebActionListener {
        void onRemove(int pos, BrowserWeb browserWeb);

        void onSelect(int pos, BrowserWeb browserWeb);
    }

    private OnWebActionListener listener;

    private boolean deleteMode = false;

    /**
     * Overwritten on every bind; each row's ImageView keeps its own drawable, so this field only
     * holds the most recently built one.
     */
    private TextDrawable dotDrawable;

    public BrowserWebProvider(Context context) {
        super(BrowserLayoutIds.browser_item_browser_web_provider);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, BrowserWeb browserWeb) {
        View.OnClickListener containerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    BrowserWeb browserWeb = (BrowserWeb) view.getTag();
                    // The position is read when the tap happens rather than captured during
                    // binding.
                    listener.onSelect(itemViewHolder.getAdapterPosition(), browserWeb);
                }
            }
        };
        // Tagging the container lets the handler recover the bound entry from the tapped view
        // instead of from the convert parameter.
        itemViewHolder.findView(BrowserIds.ll_main_container).setTag(browserWeb);
        itemViewHolder.findView(BrowserIds.ll_main_container).setOnClickListener(containerClickListener);
        TextView tvName = (TextView) itemViewHolder.findView(BrowserIds.title);
        tvName.setText(browserWeb.name);
        tvName.setTag(browserWeb);

        //显示颜色点
        dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(browserWeb.color));
        ImageView imgDot = (ImageView) itemViewHolder.findView(BrowserIds.iv_dot);
        imgDot.setImageDrawable(dotDrawable);

        //显示删除按钮
        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    BrowserWeb browserWeb = (BrowserWeb) view.getTag();
                    listener.onRemove(itemViewHolder.getAdapterPosition(), browserWeb);
                }
            }
        };
        ImageView imgClose = (ImageView) itemViewHolder.findView(BrowserIds.iv_close);
        imgClose.setTag(browserWeb);
        imgClose.setOnClickListener(deleteListener);
        // Visibility is set on every bind, so a reused row never keeps a close icon from an
        // earlier delete-mode state.
        imgClose.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnWebActionListener listener) {
        this.listener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }
}
