/*
 * Binds the views of the fragment_upload_pdf layout to final, typed fields. inflate inflates the
 * layout and hands its root to bind. bind looks up ten required children by ID, in a fixed order,
 * and builds the instance through the private constructor. A missing view makes bind throw, naming
 * the first absent ID. getRoot exposes the layout's top-level ConstraintLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUploadPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final LinearLayout btnUpload;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineHeader1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAddHomework;

  @NonNull
  public final TextView tvBodyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that every view exists; it stores references and
   * nothing else.
   */
  private FragmentUploadPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull LinearLayout btnUpload,
      @NonNull Guideline containerGuideline, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineHeader1, @NonNull AppCompatImageView ivBack,
      @NonNull TextView textView11, @NonNull TextView tvAddHomework,
      @NonNull TextView tvBodyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnUpload = btnUpload;
    this.containerGuideline = containerGuideline;
    this.guidelineHeader = guidelineHeader;
    this.guidelineHeader1 = guidelineHeader1;
    this.ivBack = ivBack;
    this.textView11 = textView11;
    this.tvAddHomework = tvAddHomework;
    this.tvBodyTitle = tvBodyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller is responsible for adding getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentUploadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind requires;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_upload_pdf, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the failed ID. If aspectImageView and btnUpload are found but
    // containerGuideline is not, the throw reports R.id.containerGuideline.
    missingId: {
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      // This is a different ID from R.id.guideline_header above. Both exist in the layout, so the
      // field for this one carries a numeric suffix to keep the two Java names apart.
      id = R.id.guidelineHeader;
      Guideline guidelineHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvAddHomework;
      TextView tvAddHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHomework == null) {
        break missingId;
      }

      id = R.id.tvBodyTitle;
      TextView tvBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentUploadPdfBinding((ConstraintLayout) rootView, aspectImageView, btnUpload,
          containerGuideline, guidelineHeader, guidelineHeader1, ivBack, textView11, tvAddHomework,
          tvBodyTitle, tvTitle);
    }
    // Converts the failed ID to its resource name for the message, then throws so no partly filled
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
