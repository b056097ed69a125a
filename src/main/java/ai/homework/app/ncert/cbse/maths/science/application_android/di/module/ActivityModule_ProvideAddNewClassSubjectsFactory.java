/*
 * Supplies the add-class-subjects view model by passing a home repository and an old repository to
 * the activity module and refusing a null result. The providers are stored at construction and
 * resolved only inside get(), so the repositories are not fetched until a view model is requested.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassSubjectsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddNewClassSubjectsFactory implements Factory<AddNewClassSubjectsViewModel> {
  private final ActivityModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  public ActivityModule_ProvideAddNewClassSubjectsFactory(ActivityModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  /**
   * Resolves the home repository first and the old repository second, once per call, then
   * delegates to the static method below.
   */
  @Override
  public AddNewClassSubjectsViewModel get() {
    return provideAddNewClassSubjects(module, homeRepositoryProvider.get(), oldRepositoryProvider.get());
  }

  /**
   * Stores the providers as given; none is called here.
   */
  public static ActivityModule_ProvideAddNewClassSubjectsFactory create(ActivityModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    return new ActivityModule_ProvideAddNewClassSubjectsFactory(module, homeRepositoryProvider, oldRepositoryProvider);
  }

  /**
   * Usable without providers. If the module returns null, this throws a NullPointerException with
   * the given message instead of passing null on.
   */
  public static AddNewClassSubjectsViewModel provideAddNewClassSubjects(ActivityModule instance,
      HomeRepository homeRepository, OldRepository oldRepository) {
    return Preconditions.checkNotNull(instance.provideAddNewClassSubjects(homeRepository, oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
