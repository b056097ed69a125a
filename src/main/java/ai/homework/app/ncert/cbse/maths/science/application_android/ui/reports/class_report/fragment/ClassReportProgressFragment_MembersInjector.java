/*
 * Fills the two view-model fields of a ClassReportProgressFragment under Dagger's MembersInjector
 * contract. injectMembers first passes the base fragment's viewModel to
 * BaseFragment_MembersInjector and then sets sharedViewModel. Each value comes from its own
 * Provider, fetched at injection time.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassReportProgressFragment_MembersInjector implements MembersInjector<ClassReportProgressFragment> {
  private final Provider<ClassReportProgressViewModel> viewModelProvider;

  private final Provider<ClassReportViewModel> sharedViewModelProvider;

  public ClassReportProgressFragment_MembersInjector(
      Provider<ClassReportProgressViewModel> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<ClassReportProgressFragment> create(
      Provider<ClassReportProgressViewModel> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    return new ClassReportProgressFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(ClassReportProgressFragment instance) {
    // get() runs once per injection, so whether separate fragments receive the same view-model
    // instance depends on each provider's binding, not on this class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  // Assigns the field directly, so sharedViewModel must stay accessible from this package; making
  // it private would break this assignment. The annotation names the field that this method
  // writes.
  @InjectedFieldSignature("ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressFragment.sharedViewModel")
  public static void injectSharedViewModel(ClassReportProgressFragment instance,
      ClassReportViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
