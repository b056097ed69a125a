/*
 * Binds the views of the fragment_classrooms_motion_layout layout to typed fields, so callers can
 * reach them without their own ID lookups. Both inflate overloads end in bind. bind looks up every
 * required child by ID under the given root and then either builds one instance holding them all
 * or throws, naming the first ID it could not find. An instance keeps the root CoordinatorLayout
 * for getRoot plus nineteen view references. All of them are final and set once in the private
 * constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.collapsing_toolbar.CollapsibleAppbar;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.collapsing_toolbar.CollapsibleToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Use the {@link #getRoot} method to get the root view for this inflated layout. */
public final class FragmentClassroomsMotionLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts the very view it was given to CoordinatorLayout and
   * stores it here, so this is the same object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Child view fields are public and final. Only bind calls the constructor, and only after every
   * lookup has returned non-null, so none of these fields is null on a built instance.
   */
  @NonNull
  public final AspectImageView aspectImageViewBG;

  @NonNull
  public final View bgToolbar;

  @NonNull
  public final Button btnCreateNewClassroom;

  @NonNull
  public final ConstraintLayout clErrorBody;

  @NonNull
  public final CollapsibleAppbar collapsableView;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final Guideline collapsedTop;

  @NonNull
  public final Guideline expandedBottom;

  @NonNull
  public final Guideline insets;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivAddButtonCopy;

  @NonNull
  public final AspectImageView ivErrorImage;

  @NonNull
  public final CollapsibleToolbar motionLayout;

  @NonNull
  public final RecyclerView rvClassrooms;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAddClass;

  @NonNull
  public final TextView tvClassroomText;

  @NonNull
  public final TextView tvNoSectionsCreated;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The constructor only copies each reference into its matching field.
   */
  private FragmentClassroomsMotionLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AspectImageView aspectImageViewBG, @NonNull View bgToolbar,
      @NonNull Button btnCreateNewClassroom, @NonNull ConstraintLayout clErrorBody,
      @NonNull CollapsibleAppbar collapsableView, @NonNull TextView collapsedTitle,
      @NonNull Guideline collapsedTop, @NonNull Guideline expandedBottom, @NonNull Guideline insets,
      @NonNull ImageView ivAddButton, @NonNull ImageView ivAddButtonCopy,
      @NonNull AspectImageView ivErrorImage, @NonNull CollapsibleToolbar motionLayout,
      @NonNull RecyclerView rvClassrooms, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView13, @NonNull TextView tvAddClass, @NonNull TextView tvClassroomText,
      @NonNull TextView tvNoSectionsCreated) {
    this.rootView = rootView;
    this.aspectImageViewBG = aspectImageViewBG;
    this.bgToolbar = bgToolbar;
    this.btnCreateNewClassroom = btnCreateNewClassroom;
    this.clErrorBody = clErrorBody;
    this.collapsableView = collapsableView;
    this.collapsedTitle = collapsedTitle;
    this.collapsedTop = collapsedTop;
    this.expandedBottom = expandedBottom;
    this.insets = insets;
    this.ivAddButton = ivAddButton;
    this.ivAddButtonCopy = ivAddButtonCopy;
    this.ivErrorImage = ivErrorImage;
    this.motionLayout = motionLayout;
    this.rvClassrooms = rvClassrooms;
    this.shimmerLayout = shimmerLayout;
    this.textView13 = textView13;
    this.tvAddClass = tvAddClass;
    this.tvClassroomText = tvClassroomText;
    this.tvNoSectionsCreated = tvNoSectionsCreated;
  }

  /**
   * Returns the stored root, the same view that was handed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentClassroomsMotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentClassroomsMotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent, if any, can
    // still supply layout params, and the call returns the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_classrooms_motion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so binding gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view is missing. The cast before construction also
   * means a rootView that is not a CoordinatorLayout fails with ClassCastException.
   */
  @NonNull
  public static FragmentClassroomsMotionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: a failed lookup leaves it with break and skips the constructor. Because the
    // block ends in a return, the code after it runs only after such a break.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that was not
      // found, ready for the error message.
      id = R.id.aspectImageViewBG;
      AspectImageView aspectImageViewBG = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageViewBG == null) {
        break missingId;
      }

      id = R.id.bgToolbar;
      View bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.btnCreateNewClassroom;
      Button btnCreateNewClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewClassroom == null) {
        break missingId;
      }

      id = R.id.clErrorBody;
      ConstraintLayout clErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (clErrorBody == null) {
        break missingId;
      }

      id = R.id.collapsableView;
      CollapsibleAppbar collapsableView = ViewBindings.findChildViewById(rootView, id);
      if (collapsableView == null) {
        break missingId;
      }

      id = R.id.collapsedTitle;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      // Field names are camel-case forms of the layout IDs, for example collapsed_top becomes
      // collapsedTop. When matching a field to the layout, search for the underscore form.
      id = R.id.collapsed_top;
      Guideline collapsedTop = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTop == null) {
        break missingId;
      }

      id = R.id.expanded_bottom;
      Guideline expandedBottom = ViewBindings.findChildViewById(rootView, id);
      if (expandedBottom == null) {
        break missingId;
      }

      id = R.id.insets;
      Guideline insets = ViewBindings.findChildViewById(rootView, id);
      if (insets == null) {
        break missingId;
      }

      // Example: if only iv_add_button is absent, the first nine lookups succeed. id holds
      // R.id.iv_add_button when its lookup returns null, and the message ends with that ID's
      // resource name, in getResourceName's package:type/entry form ending in id/iv_add_button.
      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.iv_add_button_copy;
      ImageView ivAddButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButtonCopy == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      AspectImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      CollapsibleToolbar motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rvClassrooms;
      RecyclerView rvClassrooms = ViewBindings.findChildViewById(rootView, id);
      if (rvClassrooms == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tvAddClass;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.tvClassroomText;
      TextView tvClassroomText = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomText == null) {
        break missingId;
      }

      id = R.id.tvNoSectionsCreated;
      TextView tvNoSectionsCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSectionsCreated == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new FragmentClassroomsMotionLayoutBinding((CoordinatorLayout) rootView,
          aspectImageViewBG, bgToolbar, btnCreateNewClassroom, clErrorBody, collapsableView,
          collapsedTitle, collapsedTop, expandedBottom, insets, ivAddButton, ivAddButtonCopy,
          ivErrorImage, motionLayout, rvClassrooms, shimmerLayout, textView13, tvAddClass,
          tvClassroomText, tvNoSectionsCreated);
    }
    // Converts the numeric id left over from the failed step into its readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
