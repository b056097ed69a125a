/*
 * Supplies the add-section view model, which needs three repositories: home, old and app. The
 * factory holds a provider for each and resolves all three only inside get(). It passes them in
 * that fixed order to the activity module's provider method and refuses a null result. The static
 * method lets a caller that already has the repositories build the view model directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddNewSectionViewModelFactory implements Factory<AddNewSectionViewModel> {
  private final ActivityModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public ActivityModule_ProvideAddNewSectionViewModelFactory(ActivityModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.module = module;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Calls the three providers left to right, home then old then app, so an exception from an
   * earlier provider stops the later ones from being called.
   */
  @Override
  public AddNewSectionViewModel get() {
    return provideAddNewSectionViewModel(module, homeRepositoryProvider.get(), oldRepositoryProvider.get(), appRepositoryProvider.get());
  }

  /**
   * Stores the three providers untouched; nothing is resolved until get().
   */
  public static ActivityModule_ProvideAddNewSectionViewModelFactory create(
      ActivityModule module, Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new ActivityModule_ProvideAddNewSectionViewModelFactory(module, homeRepositoryProvider, oldRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Argument order matches the module method's parameters. A null return from the module becomes a
   * NullPointerException with the given message.
   */
  public static AddNewSectionViewModel provideAddNewSectionViewModel(ActivityModule instance,
      HomeRepository homeRepository, OldRepository oldRepository,
      AppRepository appRepository) {
    return Preconditions.checkNotNull(instance.provideAddNewSectionViewModel(homeRepository, oldRepository, appRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
