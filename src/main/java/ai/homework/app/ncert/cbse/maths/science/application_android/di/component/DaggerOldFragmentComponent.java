/*
 * Injects view models into five fragments, building each one through the fragment module's
 * provider methods with repositories taken from the application component. A caller sets both the
 * module and the application component on the builder, calls build(), then calls the inject
 * overload that matches the fragment. Each inject call builds a new view model through the module
 * and writes it into the fragment's view model member, and this class caches nothing between
 * calls. Every injection made through one instance shares the same module and application
 * component.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule_ProvideGradeSubjectViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule_ProvideHomeworkReportViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetHomeworkFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetHomeworkFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetSubmissionFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetSubmissionFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments.InteractiveSubmissionFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments.InteractiveSubmissionFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.InteractiveSetsFragment;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.InteractiveSetsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.ReportsFragment;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.ReportsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.InteractiveQuizFragmentViewModel;

import dagger.internal.Preconditions;

public final class DaggerOldFragmentComponent implements OldFragmentComponent {
  /**
   * Source of the repositories; every view model getter asks it again on each call instead of
   * keeping the result.
   */
  private final ApplicationComponent applicationComponent;

  private final OldFragmentModule oldFragmentModule;

  /**
   * Private so that instances come only from the builder, whose build() has already rejected a
   * missing module or application component.
   */
  private DaggerOldFragmentComponent(OldFragmentModule oldFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.oldFragmentModule = oldFragmentModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the application component for the old repository and fails with a NullPointerException
   * carrying the given message if it returns null. It then has the module build the view model
   * from that repository, and the next two getters follow the same path with other module methods.
   */
  private HomeworkReportViewModel getHomeworkReportViewModel() {
    return OldFragmentModule_ProvideHomeworkReportViewModelFactory.provideHomeworkReportViewModel(oldFragmentModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private InteractiveQuizFragmentViewModel getInteractiveQuizFragmentViewModel() {
    return OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory.provideInteractiveQuizFragmentViewModel(oldFragmentModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private InteractiveSubmissionViewModel getInteractiveSubmissionViewModel() {
    return OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory.provideInteractiveSubmissionViewModel(oldFragmentModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs two repositories. The user repository is fetched and checked before the old repository
   * is requested, so a null user repository fails first. Both worksheet fragments call this
   * separately, so each injection makes its own call into the module.
   */
  private GradeSubjectViewModel getGradeSubjectViewModel() {
    return OldFragmentModule_ProvideGradeSubjectViewModelFactory.provideGradeSubjectViewModel(oldFragmentModule, Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each inject overload hands off to a private helper and ignores the fragment it returns. Java
   * picks the overload from the argument's static type.
   */
  @Override
  public void inject(ReportsFragment homeworkReportFragment) {
    injectReportsFragment(homeworkReportFragment);
  }

  @Override
  public void inject(InteractiveSetsFragment interactiveSetsFragment) {
    injectInteractiveSetsFragment(interactiveSetsFragment);
  }

  @Override
  public void inject(InteractiveSubmissionFragment interactiveSubmissionFragment) {
    injectInteractiveSubmissionFragment(interactiveSubmissionFragment);
  }

  @Override
  public void inject(WorksheetSubmissionFragment worksheetSubmissionFragment) {
    injectWorksheetSubmissionFragment(worksheetSubmissionFragment);
  }

  @Override
  public void inject(WorksheetHomeworkFragment worksheetHomeworkFragment) {
    injectWorksheetHomeworkFragment(worksheetHomeworkFragment);
  }

  /**
   * The view model is built before it is written, so if a repository is null the exception leaves
   * the fragment's member untouched.
   */
  private ReportsFragment injectReportsFragment(ReportsFragment instance) {
    ReportsFragment_MembersInjector.injectViewModel(instance, getHomeworkReportViewModel());
    return instance;
  }

  private InteractiveSetsFragment injectInteractiveSetsFragment(InteractiveSetsFragment instance) {
    InteractiveSetsFragment_MembersInjector.injectViewModel(instance, getInteractiveQuizFragmentViewModel());
    return instance;
  }

  private InteractiveSubmissionFragment injectInteractiveSubmissionFragment(InteractiveSubmissionFragment instance) {
    InteractiveSubmissionFragment_MembersInjector.injectViewModel(instance, getInteractiveSubmissionViewModel());
    return instance;
  }

  /**
   * Uses the same grade-and-subject view model provider as the worksheet homework fragment below,
   * but through a separate call.
   */
  private WorksheetSubmissionFragment injectWorksheetSubmissionFragment(WorksheetSubmissionFragment instance) {
    WorksheetSubmissionFragment_MembersInjector.injectViewModel(instance, getGradeSubjectViewModel());
    return instance;
  }

  private WorksheetHomeworkFragment injectWorksheetHomeworkFragment(WorksheetHomeworkFragment instance) {
    WorksheetHomeworkFragment_MembersInjector.injectViewModel(instance, getGradeSubjectViewModel());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and a later call
   * replaces an earlier value.
   */
  public static final class Builder {
    private OldFragmentModule oldFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a stored value is never null once set.
     */
    public Builder oldFragmentModule(OldFragmentModule oldFragmentModule) {
      this.oldFragmentModule = Preconditions.checkNotNull(oldFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the module first, then the application component. If either was never set, building
     * fails with an IllegalStateException naming the missing type.
     */
    public OldFragmentComponent build() {
      Preconditions.checkBuilderRequirement(oldFragmentModule, OldFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOldFragmentComponent(oldFragmentModule, applicationComponent);
    }
  }
}
