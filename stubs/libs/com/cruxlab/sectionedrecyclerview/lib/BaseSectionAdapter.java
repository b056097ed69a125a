// Stands in for SectionedRecyclerView's BaseSectionAdapter (com.cruxlab:sectionedrecyclerview, not served here): one
// section of the list that SectionDataManager lays out in a RecyclerView, with its header and item holders.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter<HVH extends BaseSectionAdapter.HeaderViewHolder> {
  final boolean isHeaderVisible;
  SectionDataManager manager;

  /** Headers are not pinned here (see SectionHeaderLayout), so isHeaderPinned changes nothing. */
  BaseSectionAdapter(boolean isHeaderVisible, boolean isHeaderPinned) {
    this.isHeaderVisible = isHeaderVisible;
  }

  public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

  public abstract void onBindHeaderViewHolder(HVH holder);

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    int sectionAdapterPosition = RecyclerView.NO_POSITION;

    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    /** The position of this item within its section, as last bound. */
    public int getSectionAdapterPosition() {
      return sectionAdapterPosition;
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }
}
