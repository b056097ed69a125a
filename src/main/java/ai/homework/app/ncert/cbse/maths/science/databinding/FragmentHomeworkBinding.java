/*
 * Binds the fragment_homework layout: the inflate overloads inflate it and pass the root to bind.
 * bind looks up a ComposeView, a TabLayout and a ViewPager by id, in that order. The first lookup
 * to fail stops the chain and throws a NullPointerException with that id's resource name, so the
 * constructor only ever receives non-null views. The root must be a CoordinatorLayout, which
 * getRoot returns.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ComposeView found by id; bind only checks that it exists, and this class sets no content on
   * it.
   */
  @NonNull
  public final ComposeView submissionTabHeader;

  @NonNull
  public final TabLayout tabs1;

  @NonNull
  public final ViewPager viewPager1;

  /**
   * Called only from bind once all three lookups have returned non-null views.
   */
  private FragmentHomeworkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView submissionTabHeader, @NonNull TabLayout tabs1,
      @NonNull ViewPager viewPager1) {
    this.rootView = rootView;
    this.submissionTabHeader = submissionTabHeader;
    this.tabs1 = tabs1;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A null result breaks out of this block with id still holding the failed id, which the code
    // after the block turns into the error message.
    missingId: {
      // The layout id is submission_tab_header with underscores while the field is camel-cased;
      // the search uses the id, so renaming the field does not affect it.
      id = R.id.submission_tab_header;
      ComposeView submissionTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (submissionTabHeader == null) {
        break missingId;
      }

      id = R.id.tabs1;
      TabLayout tabs1 = ViewBindings.findChildViewById(rootView, id);
      if (tabs1 == null) {
        break missingId;
      }

      // Example: with submission_tab_header and tabs1 found but viewPager1 absent, id stays
      // R.id.viewPager1 after the break and the message ends with its resource name.
      id = R.id.viewPager1;
      ViewPager viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all three lookups succeed and throws
      // ClassCastException for any other root type.
      return new FragmentHomeworkBinding((CoordinatorLayout) rootView, submissionTabHeader, tabs1,
          viewPager1);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
