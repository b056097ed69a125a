/*
 * Binds R.layout.rv_item_book, whose root is a CardView containing another CardView, an
 * AspectImageView and two TextViews. inflate builds the tree and hands the root to bind. bind
 * resolves the four ids in order and builds the binding only if every one is found, otherwise it
 * throws with the missing name. The fields are final and never change after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemBookBinding implements ViewBinding {
  /**
   * The row root, returned by getRoot. It is a separate object from cardView4, which is found by
   * its own id.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A CardView of its own, looked up by the id cardView4 under the root.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final AspectImageView ivSubjectImage;

  @NonNull
  public final TextView tvNoOfQuestions;

  @NonNull
  public final TextView tvSubTopicName;

  private RvItemBookBinding(@NonNull CardView rootView, @NonNull CardView cardView4,
      @NonNull AspectImageView ivSubjectImage, @NonNull TextView tvNoOfQuestions,
      @NonNull TextView tvSubTopicName) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.ivSubjectImage = ivSubjectImage;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSubTopicName = tvSubTopicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller is left to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row's own CardView root, which bind casts. The
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.rv_item_book, parent, false);
    if (attachToParent) {
      // Only runs on request, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go cardView4, ivSubjectImage, tvNoOfQuestions, tvSubTopicName. If tvNoOfQuestions is
    // absent, id holds it at the exit and tvSubTopicName is never searched.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.ivSubjectImage;
      AspectImageView ivSubjectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      TextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSubTopicName;
      TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopicName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView, otherwise ClassCastException.
      return new RvItemBookBinding((CardView) rootView, cardView4, ivSubjectImage, tvNoOfQuestions,
          tvSubTopicName);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
