// Stands in for SectionedRecyclerView's SectionDataManager: lays its sections out one after another in one
// RecyclerView adapter, each as its header (when visible) followed by its items. Sections added with the same type
// share header view holders; each section's items have holders of their own.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class SectionDataManager {
  private static final int HEADER = 1 << 16;
  private final List<SectionAdapter<?, ?>> sections = new ArrayList<>();
  private final List<Short> sectionTypes = new ArrayList<>();
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Override
    public int getItemCount() {
      int count = 0;
      for (SectionAdapter<?, ?> section : sections) count += headerRows(section) + section.getItemCount();
      return count;
    }

    /** A header: the section's type in the high bits and the header flag; an item: the section's index, then its own item type. */
    @Override
    public int getItemViewType(int position) {
      int index = sectionAt(position);
      int inSection = position - firstRow(index) - headerRows(sections.get(index));
      return inSection < 0 ? sectionTypes.get(index) << 17 | HEADER : index << 17 | (sections.get(index).getItemViewType(inSection) & 0xFFFF);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return (viewType & HEADER) != 0
          ? sections.get(sectionTypes.indexOf((short) (viewType >> 17))).onCreateHeaderViewHolder(parent)
          : sections.get(viewType >> 17).onCreateItemViewHolder(parent, (short) viewType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      int index = sectionAt(position);
      SectionAdapter section = sections.get(index);
      int inSection = position - firstRow(index) - headerRows(section);
      if (inSection < 0) {
        section.onBindHeaderViewHolder((BaseSectionAdapter.HeaderViewHolder) holder);
      } else {
        ((BaseSectionAdapter.ItemViewHolder) holder).sectionAdapterPosition = inSection;
        section.onBindItemViewHolder((BaseSectionAdapter.ItemViewHolder) holder, inSection);
      }
    }
  };

  public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
    return adapter;
  }

  public void addSection(SectionAdapter<?, ?> section, short type) {
    section.manager = this;
    sections.add(section);
    sectionTypes.add(type);
    adapter.notifyItemRangeInserted(firstRow(sections.size() - 1), headerRows(section) + section.getItemCount());
  }

  public SectionAdapter<?, ?> getSectionAdapter(int index) {
    return sections.get(index);
  }

  int listPosition(SectionAdapter<?, ?> section, int position) {
    return firstRow(sections.indexOf(section)) + headerRows(section) + position;
  }

  private static int headerRows(SectionAdapter<?, ?> section) {
    return section.isHeaderVisible ? 1 : 0;
  }

  private int firstRow(int index) {
    int row = 0;
    for (int i = 0; i < index; i++) row += headerRows(sections.get(i)) + sections.get(i).getItemCount();
    return row;
  }

  private int sectionAt(int position) {
    int index = 0;
    while (position >= firstRow(index + 1)) index++;
    return index;
  }
}
