/*
 * Supplies a HomeworkReportViewModel by taking an OldRepository from its provider and passing it
 * to OldFragmentModule.provideHomeworkReportViewModel. get() and the static helper share one path,
 * and that path always checks the module's result for null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldFragmentModule_ProvideHomeworkReportViewModelFactory implements Factory<HomeworkReportViewModel> {
  private final OldFragmentModule module;

  private final Provider<OldRepository> oldRepositoryProvider;

  public OldFragmentModule_ProvideHomeworkReportViewModelFactory(OldFragmentModule module,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public HomeworkReportViewModel get() {
    // The factory keeps no instance, so each get() reads the repository provider again and asks
    // the module for a new result.
    return provideHomeworkReportViewModel(module, oldRepositoryProvider.get());
  }

  public static OldFragmentModule_ProvideHomeworkReportViewModelFactory create(
      OldFragmentModule module, Provider<OldRepository> oldRepositoryProvider) {
    return new OldFragmentModule_ProvideHomeworkReportViewModelFactory(module, oldRepositoryProvider);
  }

  public static HomeworkReportViewModel provideHomeworkReportViewModel(OldFragmentModule instance,
      OldRepository oldRepository) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideHomeworkReportViewModel(oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
