/*
 * Supplies a ReportsFragment with its HomeworkReportViewModel: injectMembers gets one from the
 * provider, and injectViewModel stores it in the fragment's field.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main;

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<HomeworkReportViewModel> viewModelProvider;

  public ReportsFragment_MembersInjector(Provider<HomeworkReportViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<HomeworkReportViewModel> viewModelProvider) {
    return new ReportsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ReportsFragment instance, HomeworkReportViewModel viewModel) {
    // The field is written directly, so it must be visible within this package, and a null from
    // the provider is stored without any check.
    instance.viewModel = viewModel;
  }
}
