/*
 * Injects a ClassReportDetailsFragment under Dagger's MembersInjector contract. The constructor or
 * create keeps two providers: one for the screen's ClassReportDetailsViewMode and one for the
 * ClassReportViewModel shared across the class report screens. injectMembers fetches a value from
 * each provider. The first goes through BaseFragment_MembersInjector.injectViewModel, and the
 * second is written into the fragment's sharedViewModel field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassReportDetailsFragment_MembersInjector implements MembersInjector<ClassReportDetailsFragment> {
  private final Provider<ClassReportDetailsViewMode> viewModelProvider;

  private final Provider<ClassReportViewModel> sharedViewModelProvider;

  public ClassReportDetailsFragment_MembersInjector(
      Provider<ClassReportDetailsViewMode> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<ClassReportDetailsFragment> create(
      Provider<ClassReportDetailsViewMode> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    return new ClassReportDetailsFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(ClassReportDetailsFragment instance) {
    // The screen view model is injected before the shared one. Both providers are queried again on
    // every injectMembers call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Static and provider-free, so an existing ClassReportViewModel can be assigned directly.
   * Because this class assigns the field, sharedViewModel cannot be private.
   */
  public static void injectSharedViewModel(ClassReportDetailsFragment instance,
      ClassReportViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
