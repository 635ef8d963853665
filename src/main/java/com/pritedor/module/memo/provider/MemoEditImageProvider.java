/*
 * Binds memo image items into rows as wide as the screen, loads each image with Glide, and
 * forwards taps on the row or its delete icon to an optional listener. The row height keeps the
 * item's noteStyle aspect ratio. The adapter position is stored in each view's tag at bind time,
 * and the click handlers read it back from there.
 */
package com.pritedor.module.memo.provider;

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
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.module.memo.MemoDrawableIds;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoViewIds;

public class MemoEditImageProvider extends SingleLayoutAdapter<MemoItem> {

    public interface OnImageActionListener{
        void onImageClick(int position);
        void onDeleteClick(int position);
    }

    private Context context;
    /**
     * Stays null until setListener is called, and clicks are ignored while it is null; because it
     * is read at click time, a listener set later still applies to rows already bound.
     */
    private OnImageActionListener listener;

    public MemoEditImageProvider(Context context) {
        super(MemoLayouts.memo_provider_memo_editimage);
        this.context = context;
    }

    @Override
    public void convert(ItemViewHolder helper, MemoItem data) {
        ImageView iv = (ImageView) helper.findView(MemoViewIds.iv_image);
        int parentWidth = ScreenUtils.getScreenWidth(context);
        // Integer arithmetic keeps the stored aspect ratio: a 1080px screen with a style 800 wide
        // and 600 high gives 1080*600/800 = 810px; a zero style width makes this throw
        // ArithmeticException.
        int parentHeight = parentWidth * data.noteStyle.height / data.noteStyle.width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWidth, parentHeight);
        iv.setPadding(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 4),
                DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 4));
        iv.setLayoutParams(params);
        // The delete icon is always made visible; data.content is the Glide source, and the
        // default memo image shows until it loads.
        ImageView deleteIv = (ImageView) helper.findView(MemoViewIds.iv_delete);
        deleteIv.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(context).load(data.content).placeholder(MemoDrawableIds.memo_bg_default_image)).into(iv);
        // The position is captured now, so if items move without a rebind, the handlers report the
        // position the row had when it was bound.
        helper.itemView.setTag(helper.getAdapterPosition());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onImageClick((Integer) v.getTag());
            }
        });
        deleteIv.setTag(helper.getAdapterPosition());
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onDeleteClick((Integer) v.getTag());
            }
        });
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }
}
