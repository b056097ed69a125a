/*
 * Gives a QuestionBankComposeActivity its QuestionBankViewModel under Dagger's MembersInjector
 * contract. The provider comes from the constructor or from create. Each injectMembers call
 * fetches a value from the provider and passes it to injectViewModel, which assigns the activity's
 * viewModel field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionBankComposeActivity_MembersInjector implements MembersInjector<QuestionBankComposeActivity> {
  private final Provider<QuestionBankViewModel> viewModelProvider;

  public QuestionBankComposeActivity_MembersInjector(
      Provider<QuestionBankViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QuestionBankComposeActivity> create(
      Provider<QuestionBankViewModel> viewModelProvider) {
    return new QuestionBankComposeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QuestionBankComposeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static and provider-free, so a view model can be assigned directly. Because this class assigns
   * the field, viewModel cannot be private.
   */
  public static void injectViewModel(QuestionBankComposeActivity instance,
      QuestionBankViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
