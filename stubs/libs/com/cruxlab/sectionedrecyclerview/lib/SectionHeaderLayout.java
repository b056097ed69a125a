// Stands in for SectionedRecyclerView's SectionHeaderLayout: the frame laid over the list where the library pins the
// current section's header. The app only places it, so it is a plain frame here.
package com.cruxlab.sectionedrecyclerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SectionHeaderLayout extends FrameLayout {
  public SectionHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
