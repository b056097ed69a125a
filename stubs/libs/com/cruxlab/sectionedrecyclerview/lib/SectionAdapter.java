// Stands in for SectionedRecyclerView's SectionAdapter: a section's items; positions here are within the section, and
// change notices reach the RecyclerView at the section's place in the list.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

public abstract class SectionAdapter<IVH extends BaseSectionAdapter.ItemViewHolder, HVH extends BaseSectionAdapter.HeaderViewHolder>
    extends BaseSectionAdapter<HVH> {

  public SectionAdapter(boolean isHeaderVisible, boolean isHeaderPinned) {
    super(isHeaderVisible, isHeaderPinned);
  }

  public abstract int getItemCount();

  public abstract IVH onCreateItemViewHolder(ViewGroup parent, short type);

  public abstract void onBindItemViewHolder(IVH holder, int position);

  public short getItemViewType(int position) {
    return 0;
  }

  public final void notifyItemInserted(int position) {
    if (manager != null) manager.getAdapter().notifyItemInserted(manager.listPosition(this, position));
  }

  public final void notifyItemRemoved(int position) {
    if (manager != null) manager.getAdapter().notifyItemRemoved(manager.listPosition(this, position));
  }
}
