/*
 * Wraps another RecyclerView adapter and adds header and footer rows around its items, each row
 * backed by a SectionItem in one of two lists. The wrapper base class asks this class for header
 * and footer counts, view holders and ids, and the answers come from the sizes and contents of
 * those lists. Rows are added only through addFooter, which appends an item and notifies the
 * footer segment. A click on any header or footer row is traced back through the adapter wrapping
 * to a segment and an offset within it.
 */
package com.pritedor.module.todo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import com.pritedor.module.todo.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter extends com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter<HeaderFooterAdapter.HeaderViewHolder,
										 HeaderFooterAdapter.FooterViewHolder>
		implements View.OnClickListener {

	/**
	 * Only the sectionId is kept from the constructor arguments, and it becomes the stable id of
	 * the row.
	 */
	static class SectionItem {
		public final int sectionId;

		public SectionItem(int sectionId, String text) {
			this.sectionId = sectionId;
		}
	}

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            TextView textView = ((TextView) itemView.findViewById(android.R.id.text1));
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            TextView textView = ((TextView) itemView.findViewById(android.R.id.text1));
        }
    }

	/**
	 * The list sizes give the header and footer row counts, and a row's position within its
	 * segment is used directly as an index into its list.
	 */
	List<SectionItem> headers;
	List<SectionItem> footers;

	/**
	 * Both lists start empty, so the wrapper reports no header or footer rows until addFooter is
	 * called.
	 */
	public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter){
		setAdapter(wrappedAdapter);
        headers = new ArrayList<>();
        footers = new ArrayList<>();
    }

	@Override
	public int getHeaderItemCount() {
		return headers.size();
	}

    @Override
    public int getFooterItemCount() {
        return footers.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.todo_header_item, parent, false);
        HeaderViewHolder vh = new HeaderViewHolder(view);
        // The same adapter instance listens for clicks on every header and footer row, and onClick
        // works out which row was hit from the view.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public FooterViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.todo_footer_item, parent, false);
        FooterViewHolder vh = new FooterViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindHeaderItemViewHolder(HeaderViewHolder holder, int position) {
        SectionItem temp =headers.get(position);
    }

    @Override
    public void onBindFooterItemViewHolder(FooterViewHolder holder, int position) {
        SectionItem temp =footers.get(position);
    }

	@Override
	public long getHeaderItemId(int position) {
		return headers.get(position).sectionId;
	}

    @Override
    public long getFooterItemId(int position) {
        return footers.get(position).sectionId;
    }


    @Override
    public void onClick(View v) {

        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        // findContainingViewHolder resolves the tapped view to its holder, and getAdapterPosition
        // gives that holder's position in the outermost adapter attached to the RecyclerView.
        int position = recyclerView.findContainingViewHolder(v).getAdapterPosition();

        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // unwrapPosition turns the outer position into a position within this wrapper, and
        // getSegmentedPosition packs a segment number and an offset within it into one long, which
        // the next two lines split apart.
        final long expandablePosition = getSegmentedPosition(WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, position));
        final int packedPositionType = extractSegmentPart(expandablePosition);
        final int packedPositionChild = extractSegmentOffsetPart(expandablePosition);

        String message = "";

        // Segment 0 is the header rows and segment 2 is the footer rows, and the offset is the
        // index within that segment. Since this listener is set only on header and footer holders,
        // any other segment throws.
        switch (packedPositionType) {
            case 0:
                message = "CLICKED: Header item " + packedPositionChild;
                break;
            case 2:
                message = "CLICKED: Footer item " + packedPositionChild;
                break;
            default:
                throw new IllegalStateException("Something wrong.");
        }
    }

    public void addFooter(){
        // Each footer gets its append index as sectionId.
        footers.add(new SectionItem(footers.size(), ""));
        // The notify position is relative to the footer segment. With two footers already present,
        // the new item gets sectionId 2 and is reported inserted at footer index 2.
        getFooterAdapter().notifyItemInserted(footers.size() - 1);
    }

}
