/*
 * Offers the single argument-free action from the books list to the book screen. It returns a new
 * ActionOnlyNavDirections with that action resource id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.fragments;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BooksFragmentDirections {
  private BooksFragmentDirections() {
  }

  public static NavDirections actionBooksFragmentToBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_booksFragment_to_bookFragment);
  }
}
