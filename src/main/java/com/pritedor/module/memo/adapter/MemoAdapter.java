/*
 * Binds a list of Memo records into RecyclerView cells that show either the memo's HTML text or a
 * square image tile. The image tile is used when the memo has a wallpaper value and its content
 * renders to fewer than two characters. Clicks and long clicks on the text area and the image tile
 * both reach one pair of handlers. Outside selection mode a click opens MemoActivity for that
 * memo, while a long click turns selection mode on and toggles the memo. The selectedMemos map
 * holds the selection: it is created on the first toggle and dropped when selection mode ends.
 * deleteSelected and mergeSelected work on that map, then clear it and post a Sentinel event on
 * the default EventBus.
 */
package com.pritedor.module.memo.adapter;

import android.annotation.SuppressLint;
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

import org.greenrobot.eventbus.EventBus;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.appbase.utils.ScreenUtils;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.module.memo.MemoActivity;
import com.pritedor.module.memo.MemoDrawableIds;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoStringRes;
import com.pritedor.module.memo.MemoViewIds;
import com.pritedor.module.memo.event.Sentinel;
import com.pritedor.module.memo.view.SupportRecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter is itself the click and long-click listener for every cell, so one instance handles
 * the input for all item views.
 */
public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.MemoViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    /**
     * Held by reference and only read by position; whoever changes this list must call the
     * adapter's notify methods.
     */
    private List<Memo> memos;
    private LayoutInflater inflater;
    /**
     * Called once, when a long click moves the adapter from normal mode into selection mode.
     */
    private OnMemoSelectionListener editModeListener;
    /**
     * Told after each toggle whether a memo was added (onSelected) or removed (onDeselected), and
     * told once more after a bulk delete or merge.
     */
    private OnMemoActionListener selectionListener;
    /**
     * While true, clicks toggle selection instead of opening the memo, and text cells draw
     * selected or unselected borders.
     */
    private boolean selectionMode;
    /**
     * Keyed by memo id, so toggling the same memo twice removes it. It stays null until the first
     * toggle and is set back to null when selection mode ends.
     */
    private HashMap<Long, Memo> selectedMemos;
    private MemoRepository memoRepository = null;

    public MemoAdapter(Context context, List<Memo> memos, OnMemoSelectionListener editModeListener, OnMemoActionListener selectionListener) {
        this.context = context;
        this.memos = memos;
        this.inflater = LayoutInflater.from(context);
        this.editModeListener = editModeListener;
        this.selectionListener = selectionListener;
        // Used during binding to recover a missing wallpaper path, and by the bulk delete and
        // merge operations.
        memoRepository = new MemoRepositoryImpl();
    }

    @Override
    public MemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell inflates the same layout and viewType is ignored; onBindViewHolder switches
        // between text and image presentation by changing view visibility.
        return new MemoViewHolder(inflater.inflate(MemoLayouts.memo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MemoViewHolder holder, int position) {
        Memo currentMemo = memos.get(position);
        // Content is stored as HTML and rendered with Html.fromHtml.
        holder.contentText.setText(Html.fromHtml(currentMemo.getMContent()));
        // The text area and the image tile both carry the memo and its id under resource-keyed
        // tags, which handleClick and handleLongClick read back.
        holder.hoverView.setTag(MemoStringRes.memo_data, currentMemo);
        holder.hoverView.setTag(MemoStringRes.memo_id, currentMemo.id);
        holder.imageContainer.setTag(MemoStringRes.memo_data, currentMemo);
        holder.imageContainer.setTag(MemoStringRes.memo_id, currentMemo.id);
        // An mOrder of -1 shows the uploading indicator. Any other value hides it with INVISIBLE,
        // so its space in the layout is kept.
        if (currentMemo.mOrder == -1) {
            holder.uploadingView.setVisibility(View.VISIBLE);
        } else {
            holder.uploadingView.setVisibility(View.INVISIBLE);
        }
        // A non-empty mAttributes must be a colour string that Color.parseColor accepts, otherwise
        // it throws IllegalArgumentException during binding.
        if (!TextUtils.isEmpty(currentMemo.mAttributes)) {
            holder.dotView.setVisibility(View.VISIBLE);
            holder.dotView.setBackgroundColor(Color.parseColor(currentMemo.mAttributes));
        } else {
            holder.dotView.setVisibility(View.INVISIBLE);
        }
        // Image mode needs a wallpaper value and empty content, or content that renders to under
        // two characters. For example, rendered text "x" (length 1) gets the image tile, while
        // "xy" (length 2) is shown as text.
        if (!TextUtils.isEmpty(currentMemo.getMWallId()) && (TextUtils.isEmpty(currentMemo.getMContent()) || Html.fromHtml(currentMemo.getMContent()).length() < 2)) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.hoverView.setVisibility(View.GONE);
            // The tile side is half the screen width minus 12dp. For example, a 1080px-wide screen
            // at density 3 gives 540 - 36 = 504px.
            int imageWidth = ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dp2px(context, 12);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
            holder.bgImage.setLayoutParams(imageLayoutParams);
            // Any wallpaper value that does not start with "http" is treated as a local file path.
            boolean isLocal = !currentMemo.getMWallId().startsWith("http");
            if (isLocal) {
                holder.bgImage.setVisibility(View.VISIBLE);
                boolean isExistsImageFile = FileUtils.fileIsExists(currentMemo.getMWallId());
                if (isExistsImageFile) {
                    Glide.with(context).load(currentMemo.getMWallId()).into(holder.bgImage);
                } else {
                    // When the local file is gone, the memo's wall item supplies a replacement
                    // path. That path is written into the memo and persisted so later binds use it
                    // directly; if there is no wall item, the image is hidden.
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
            // The container gets the same square size as the image.
            holder.imageContainer.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
            // The overlay marks a selected tile only while selection mode is on.
            final boolean isCurrentSelected = selectionMode && isSelected(currentMemo.id);
            if (isCurrentSelected) {
                holder.hoverOverlay.setVisibility(View.VISIBLE);
            } else {
                holder.hoverOverlay.setVisibility(View.GONE);
            }
            holder.imageContainer.setOnClickListener(this);
            holder.imageContainer.setOnLongClickListener(this);
            // mUpdatedTime must be a numeric string, since Long.parseLong throws
            // NumberFormatException otherwise. Image tiles show the date in dateLabel and text
            // cells show it in dateText.
            if (!TextUtils.isEmpty(currentMemo.mUpdatedTime)) {
                String dateStr = DateHelper.getGridDate(context, Long.parseLong(currentMemo.mUpdatedTime));
                holder.dateLabel.setText(dateStr);
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
            holder.hoverView.setVisibility(View.VISIBLE);
            final boolean isCurrentSelected = selectionMode && isSelected(currentMemo.id);
            // In selection mode, text cells use a filled background when selected and a border
            // when not; outside selection mode they use the plain hover background.
            if (selectionMode) {
                if (isCurrentSelected) {
                    holder.hoverView.setBackgroundResource(MemoDrawableIds.memo_hover_multi_background_normal);
                } else {
                    holder.hoverView.setBackgroundResource(MemoDrawableIds.memo_hover_border_normal);
                }
            } else {
                holder.hoverView.setBackgroundResource(MemoDrawableIds.memo_hover_background);
            }
            if (!TextUtils.isEmpty(currentMemo.mUpdatedTime)) {
                String dateStr = DateHelper.getGridDate(context, Long.parseLong(currentMemo.mUpdatedTime));
                holder.dateText.setText(dateStr);
            }
            holder.hoverView.setOnClickListener(this);
            holder.hoverView.setOnLongClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @Override
    public void onClick(View v) {
        // The text area and the image tile lead to the same handler; clicks on any other view id
        // are ignored.
        if (v.getId() == MemoViewIds.hover) {
            handleClick(v);
        }
        if (v.getId() == MemoViewIds.rl_imagecontainer) {
            handleClick(v);
        }
    }

    private void handleClick(View v) {
        // Reads back the memo that onBindViewHolder tagged onto this view.
        Memo memo = (Memo) v.getTag(MemoStringRes.memo_data);
        if (selectionMode) {
            toggleSelection(memo.id, memo, v);
            notifyDataSetChanged();
        } else {
            // Outside selection mode, a click opens the memo by its id.
            MemoActivity.launch(context, memo.id);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == MemoViewIds.hover) {
            handleLongClick(v);
        }
        if (v.getId() == MemoViewIds.rl_imagecontainer) {
            handleLongClick(v);
        }
        // Always returns true, so the long press is consumed and no click is fired after it.
        return true;
    }

    /**
     * 长按进入多选模式（当进入多选模式后，单击触发多选动作）
     */
    private void handleLongClick(View v) {
        // Only a long press made outside selection mode notifies editModeListener and turns the
        // mode on. Later long presses just toggle, the same as a click.
        if (!selectionMode) {
            editModeListener.onEditModeStarted();
            setSelectionMode(true);
        }
        Memo memo = (Memo) v.getTag(MemoStringRes.memo_data);
        toggleSelection(memo.id, memo, v);
    }

    public void setSelectionMode(boolean selectionMode) {
        // Turning the mode off discards the map, so isSelected is false for every id. Each change
        // rebinds all cells so their backgrounds and overlays update.
        this.selectionMode = selectionMode;
        if (!this.selectionMode) {
            selectedMemos = null;
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(long id) {
        // Returns false before the first toggle, while the map is still null.
        return selectedMemos != null && selectedMemos.containsKey(id);
    }

    /**
     * 点击切换选中和非选中
     */
    @SuppressLint("UseSparseArrays")
    public void toggleSelection(long id, Memo memo, View view) {
        if (selectedMemos == null)
            selectedMemos = new HashMap<Long, Memo>();
        // The choice is made by id: tapping the same memo twice first adds it and calls
        // onSelected, then removes it and calls onDeselected.
        if (!selectedMemos.containsKey(id)) {
            selectedMemos.put(id, memo);
            selectionListener.onSelected();
        } else {
            selectedMemos.remove(id);
            selectionListener.onDeselected();
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Does nothing when nothing is selected. Otherwise it cascade-deletes each selected memo,
        // empties the selection while leaving selection mode on, fires one onDeselected and posts
        // Sentinel(0).
        if (selectedMemos == null || selectedMemos.size() == 0) {
            return;
        }
        Iterator<Long> iterator = selectedMemos.keySet().iterator();
        while (iterator.hasNext()) {
            Long memoId = iterator.next();
            final Memo memo = selectedMemos.get(memoId);
            memoRepository.deleteCascade(memo);
        }
        selectedMemos.clear();
        selectionListener.onDeselected();
        EventBus.getDefault().post(new Sentinel(0));
    }

    public int getSelectedCount() {
        // Returns zero while no selection map exists yet.
        if (selectedMemos == null) {
            return 0;
        } else {
            return selectedMemos.size();
        }
    }

    /**
     * 合并便签
     */
    public void mergeSelected() {
        if (selectedMemos == null || selectedMemos.size() == 0) {
            return;
        }
        // Content is concatenated in HashMap key iteration order, which need not match list order
        // or tap order. Each memo is deleted from the repository as it is visited.
        Iterator<Long> iterator = selectedMemos.keySet().iterator();
        StringBuilder mContentBuilder = new StringBuilder("");
        Memo memo = null;
        while (iterator.hasNext()) {
            Long memoId = iterator.next();
            memo = selectedMemos.get(memoId);
            mContentBuilder.append(memo.getMContent());
            memoRepository.delete(selectedMemos.get(memoId));
        }
        // The last memo visited is reused as the merged memo: its content becomes the combined
        // text and it is inserted again. For example, memos with contents "a" and "b" merge to
        // "ab" or "ba", depending on iteration order.
        if (memo != null) {
            memo.setMContent(mContentBuilder.toString());
            memo.setMCursorPosition(0);//合并后注意光标位置应该在开头
            memoRepository.insert(memo);
        }
        // Ends the same way as deleteSelected: the selection is cleared, one deselection is
        // signalled and Sentinel(0) is posted.
        selectedMemos.clear();
        selectionListener.onDeselected();
        EventBus.getDefault().post(new Sentinel(0));
    }

    public interface OnMemoSelectionListener {
        void onEditModeStarted();
    }

    public interface OnMemoActionListener {
        void onSelected();

        void onDeselected();
    }

    /**
     * Looks up every child view once per inflated cell. Each cell holds both the text views and
     * the image views, and binding chooses which ones are visible.
     */
    public static class MemoViewHolder extends SupportRecyclerView.SupportViewHolder {
        public TextView contentText;
        public TextView dateText;
        private View hoverView;
        private View uploadingView;
        private View dotView;
        private ImageView bgImage;
        private View imageContainer;
        private View hoverOverlay;
        private TextView dateLabel;

        public MemoViewHolder(View itemView) {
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
