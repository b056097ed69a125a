/*
 * Supplies the add-homework view model by passing a user repository and an old repository to the
 * activity module's provider method and refusing a null result. Repositories are drawn from their
 * providers only when get() runs, not when the factory is built.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddHomeworkViewModelFactory implements Factory<AddOwnHomeworkViewModel> {
  private final ActivityModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  public ActivityModule_ProvideAddHomeworkViewModelFactory(ActivityModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  /**
   * Resolves the user repository provider and then the old repository provider, once each per
   * call, so every call goes to the module again.
   */
  @Override
  public AddOwnHomeworkViewModel get() {
    return provideAddHomeworkViewModel(module, userRepositoryProvider.get(), oldRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the providers without calling them.
   */
  public static ActivityModule_ProvideAddHomeworkViewModelFactory create(ActivityModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    return new ActivityModule_ProvideAddHomeworkViewModelFactory(module, userRepositoryProvider, oldRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories skip the providers. It throws a
   * NullPointerException with the given message if the module method returns null, so callers
   * never receive null.
   */
  public static AddOwnHomeworkViewModel provideAddHomeworkViewModel(ActivityModule instance,
      UserRepository userRepository, OldRepository oldRepository) {
    return Preconditions.checkNotNull(instance.provideAddHomeworkViewModel(userRepository, oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
