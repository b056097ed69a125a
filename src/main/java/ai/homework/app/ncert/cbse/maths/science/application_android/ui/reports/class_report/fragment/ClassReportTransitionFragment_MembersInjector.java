/*
 * Supplies a ClassReportTransitionFragment with two view models through Dagger field injection.
 * injectMembers takes one value from each provider. It passes the ClassReportTransitionViewModel
 * to the base fragment's injector and writes the ClassReportViewModel straight into the fragment's
 * sharedViewModel field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassReportTransitionFragment_MembersInjector implements MembersInjector<ClassReportTransitionFragment> {
  private final Provider<ClassReportTransitionViewModel> viewModelProvider;

  private final Provider<ClassReportViewModel> sharedViewModelProvider;

  public ClassReportTransitionFragment_MembersInjector(
      Provider<ClassReportTransitionViewModel> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ClassReportTransitionFragment> create(
      Provider<ClassReportTransitionViewModel> viewModelProvider,
      Provider<ClassReportViewModel> sharedViewModelProvider) {
    return new ClassReportTransitionFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  /**
   * The base-class view model is set first and then the shared one; each provider is asked once
   * per call.
   */
  @Override
  public void injectMembers(ClassReportTransitionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Static, so it can be called by itself; it assigns the field directly, which requires
   * sharedViewModel to be accessible from this package.
   */
  public static void injectSharedViewModel(ClassReportTransitionFragment instance,
      ClassReportViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
