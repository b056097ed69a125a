/*
 * Sets the repository field and the interactive-submission view model field on an existing
 * HomeWorkDetailActivity, since the Android framework, not Dagger, constructs activities.
 * injectMembers takes one value from each provider and passes it to a static setter. The setters
 * write the fields directly, so those fields need package access. The activity should not use
 * either field until this has run.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkDetailActivity_MembersInjector implements MembersInjector<HomeWorkDetailActivity> {
  private final Provider<OldRepository> oldRepositoryProvider;

  private final Provider<InteractiveSubmissionViewModel> interactiveSubmissionViewModelProvider;

  public HomeWorkDetailActivity_MembersInjector(Provider<OldRepository> oldRepositoryProvider,
      Provider<InteractiveSubmissionViewModel> interactiveSubmissionViewModelProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
    this.interactiveSubmissionViewModelProvider = interactiveSubmissionViewModelProvider;
  }

  public static MembersInjector<HomeWorkDetailActivity> create(
      Provider<OldRepository> oldRepositoryProvider,
      Provider<InteractiveSubmissionViewModel> interactiveSubmissionViewModelProvider) {
    return new HomeWorkDetailActivity_MembersInjector(oldRepositoryProvider, interactiveSubmissionViewModelProvider);
  }

  @Override
  public void injectMembers(HomeWorkDetailActivity instance) {
    // The repository is set before the view model, and each call to injectMembers asks both
    // providers again, so a second injection may replace the earlier objects.
    injectOldRepository(instance, oldRepositoryProvider.get());
    injectInteractiveSubmissionViewModel(instance, interactiveSubmissionViewModelProvider.get());
  }

  public static void injectOldRepository(HomeWorkDetailActivity instance,
      OldRepository oldRepository) {
    instance.oldRepository = oldRepository;
  }

  public static void injectInteractiveSubmissionViewModel(HomeWorkDetailActivity instance,
      InteractiveSubmissionViewModel interactiveSubmissionViewModel) {
    instance.interactiveSubmissionViewModel = interactiveSubmissionViewModel;
  }
}
