/*
 * Binds memos into the same cell layout and uses the same text-or-image choice as the selectable
 * memo adapter, but keeps no selection state and shows each memo's created time. A click on the
 * text area or the image tile is passed, as the clicked view, to an optional
 * MemoItemClickListener. The listener can read the memo back from the tag set during binding.
 * Image tiles follow the same rules: a local file path, then a repository fallback that writes the
 * recovered path back to the memo, or a remote URL.
 */
package com.pritedor.module.memo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.appbase.utils.ScreenUtils;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.module.memo.MemoDrawableIds;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoStringRes;
import com.pritedor.module.memo.MemoViewIds;
import com.pritedor.module.memo.view.SupportRecyclerView;

import java.util.List;

/**
 * Only clicks are handled; no long-click listener is attached to any cell.
 */
public class MemoListAdapter extends RecyclerView.Adapter<MemoListAdapter.MemoGridViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Memo> memos;
    private LayoutInflater inflater;
    /**
     * May be null, in which case clicks do nothing.
     */
    private MemoItemClickListener itemClickListener;
    private MemoRepository memoRepository = null;

    public MemoListAdapter(Context context, List<Memo> memos, MemoItemClickListener itemClickListener) {
        this.context = context;
        this.memos = memos;
        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
        memoRepository = new MemoRepositoryImpl();
    }

    @Override
    public MemoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses one layout, and viewType is ignored.
        return new MemoGridViewHolder(inflater.inflate(MemoLayouts.memo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MemoGridViewHolder holder, int position) {
        Memo currentMemo = memos.get(position);
        holder.contentText.setText(Html.fromHtml(currentMemo.getMContent()));
        // These tags let the click listener recover the memo and its id from the view it receives.
        holder.hoverView.setTag(MemoStringRes.memo_data, currentMemo);
        holder.hoverView.setTag(MemoStringRes.memo_id, currentMemo.id);
        holder.imageContainer.setTag(MemoStringRes.memo_data, currentMemo);
        holder.imageContainer.setTag(MemoStringRes.memo_id, currentMemo.id);
        // An mOrder of -1 shows the uploading indicator; any other value hides it but keeps its
        // space.
        if (currentMemo.mOrder == -1) {
            holder.uploadingView.setVisibility(View.VISIBLE);
        } else {
            holder.uploadingView.setVisibility(View.INVISIBLE);
        }
        // A non-empty mAttributes must be a string Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(currentMemo.mAttributes)) {
            holder.dotView.setVisibility(View.VISIBLE);
            holder.dotView.setBackgroundColor(Color.parseColor(currentMemo.mAttributes));
        } else {
            holder.dotView.setVisibility(View.INVISIBLE);
        }
        // The image tile needs a wallpaper value and content that is empty or renders to fewer
        // than two characters. For example, "x" gets the tile, while "xy" is shown as text.
        if (!TextUtils.isEmpty(currentMemo.getMWallId()) && (TextUtils.isEmpty(currentMemo.getMContent()) || Html.fromHtml(currentMemo.getMContent()).length() < 2)) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.hoverView.setVisibility(View.GONE);
            // The square side is half the screen width minus 12dp, for example 540 - 36 = 504px on
            // a 1080px screen at density 3.
            int imageWidth = ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dp2px(context, 12);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
            holder.bgImage.setLayoutParams(imageLayoutParams);
            // Values not starting with "http" are treated as local file paths.
            boolean isLocal = !currentMemo.getMWallId().startsWith("http");
            if (isLocal) {
                holder.bgImage.setVisibility(View.VISIBLE);
                boolean isExistsImageFile = FileUtils.fileIsExists(currentMemo.getMWallId());
                if (isExistsImageFile) {
                    Glide.with(context).load(currentMemo.getMWallId()).into(holder.bgImage);
                } else {
                    // If the local file is missing, the wall item's content becomes the new path
                    // and is saved to the memo. With no wall item, the image is hidden.
                    MemoItem memoItem = memoRepository.getWallItem(currentMemo.id);
                    if (memoItem == null) {
                        holder.bgImage.setVisibility(View.GONE);
                    } else {
                        currentMemo.setMWallId(memoItem.content);
                        memoRepository.update(currentMemo);
                        Glide.with(context).load(currentMemo.getMWallId()).into(holder.bgImage);
                    }
                }
            } else {
                holder.bgImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(currentMemo.getMWallId()).into(holder.bgImage);
            }
            Glide.with(context).load(currentMemo.getMWallId()).into(holder.bgImage);
            holder.imageContainer.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
            // With no selection in this adapter, the overlay is always hidden.
            holder.hoverOverlay.setVisibility(View.GONE);
            holder.imageContainer.setOnClickListener(this);
            // mCreatedTime must be numeric, since Long.parseLong throws NumberFormatException on
            // anything else.
            if (!TextUtils.isEmpty(currentMemo.mCreatedTime)) {
                String dateStr = DateHelper.getGridDate(context, Long.parseLong(currentMemo.mCreatedTime));
                holder.dateLabel.setText(dateStr);
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
            holder.hoverView.setVisibility(View.VISIBLE);
            // Text cells always use the plain hover background.
            holder.hoverView.setBackgroundResource(MemoDrawableIds.memo_hover_background);
            if (!TextUtils.isEmpty(currentMemo.mCreatedTime)) {
                String dateStr = DateHelper.getGridDate(context, Long.parseLong(currentMemo.mCreatedTime));
                holder.dateText.setText(dateStr);
            }
            holder.hoverView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @Override
    public void onClick(View v) {
        // Only the text area and image tile ids are forwarded; clicks on other views are ignored.
        if (v.getId() == MemoViewIds.hover || v.getId() == MemoViewIds.rl_imagecontainer) {
            final Memo currentMemo = (Memo) v.getTag(MemoStringRes.memo_data);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v);
            }
        }
    }

    /**
     * Receives the tapped view rather than the memo; the memo is available through
     * getTag(MemoStringRes.memo_data).
     */
    public interface MemoItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Finds each child view once per inflated cell. Text and image views both exist, and binding
     * toggles their visibility.
     */
    public static class MemoGridViewHolder extends SupportRecyclerView.SupportViewHolder {
        public TextView contentText;
        public TextView dateText;
        private View hoverView;
        private View uploadingView;
        private View dotView;
        private ImageView bgImage;
        private View imageContainer;
        private View hoverOverlay;
        private TextView dateLabel;

        public MemoGridViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(MemoViewIds.content);
            dateText = (TextView) itemView.findViewById(MemoViewIds.date);
            hoverView = itemView.findViewById(MemoViewIds.hover);
            uploadingView = itemView.findViewById(MemoViewIds.uploading);
            dotView = itemView.findViewById(MemoViewIds.view_dot);
            bgImage = (ImageView) itemView.findViewById(MemoViewIds.iv_bg);
            imageContainer = itemView.findViewById(MemoViewIds.rl_imagecontainer);
            hoverOverlay = itemView.findViewById(MemoViewIds.view_hover);
            dateLabel = (TextView) itemView.findViewById(MemoViewIds.tv_date);
        }
    }
}
