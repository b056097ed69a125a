/*
 * Sets the ClassDetailComposeActivity's viewModel field to a ClassDetailsViewModel taken from a
 * provider. The activity has no base-class setter here: this injector writes the field directly,
 * and it has a single provider.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailComposeActivity_MembersInjector implements MembersInjector<ClassDetailComposeActivity> {
  private final Provider<ClassDetailsViewModel> viewModelProvider;

  public ClassDetailComposeActivity_MembersInjector(
      Provider<ClassDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ClassDetailComposeActivity> create(
      Provider<ClassDetailsViewModel> viewModelProvider) {
    return new ClassDetailComposeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ClassDetailComposeActivity instance) {
    // The provider is consulted once per injectMembers call. Reuse of an instance across calls
    // depends on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null from the caller ends up in viewModel.
   */
  public static void injectViewModel(ClassDetailComposeActivity instance,
      ClassDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
