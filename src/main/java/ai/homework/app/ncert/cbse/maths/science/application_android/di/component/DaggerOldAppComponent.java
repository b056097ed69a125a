/*
 * Supplies the older activities with repositories and, for the homework detail screen, a view
 * model. Each inject overload forwards to a private helper that reads repositories from the parent
 * ApplicationComponent at call time, null-checks them and writes them into the activity through
 * its members injector. Only the application component is kept. OldAppModule is accepted by the
 * builder but discarded, so nothing from it reaches any activity. Because no value is cached,
 * every injection asks the application component again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolIntroActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolIntroActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity;
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.question_preview.HomeWorkSharingActivity;
import ai.homework.app.ncert.cbse.maths.science.question_preview.HomeWorkSharingActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity;
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOldAppComponent implements OldAppComponent {
  /**
   * Sole dependency of this component; build ensures it is non-null.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerOldAppComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InteractiveSubmissionViewModel getInteractiveSubmissionViewModel() {
    // A new view model is constructed on every call and is not stored here, so each
    // HomeWorkDetailActivity injection gets its own instance.
    return new InteractiveSubmissionViewModel(Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ImageEditingActivity imageEditingActivity) {
    injectImageEditingActivity(imageEditingActivity);
  }

  @Override
  public void inject(SchoolIntroActivity schoolIntroActivity) {
    injectSchoolIntroActivity(schoolIntroActivity);
  }

  @Override
  public void inject(HomeWorkDetailActivity homeworkDetailsActivity) {
    injectHomeWorkDetailActivity(homeworkDetailsActivity);
  }

  @Override
  public void inject(HomeWorkSharingActivity homeWorkSharingActivity) {
    injectHomeWorkSharingActivity(homeWorkSharingActivity);
  }

  @Override
  public void inject(StudentSubmissionActivity studentSubmissionActivity) {
    injectStudentSubmissionActivity(studentSubmissionActivity);
  }

  private ImageEditingActivity injectImageEditingActivity(ImageEditingActivity instance) {
    // Passes the old repository to the field this members injector calls repository; a null
    // repository throws a NullPointerException before anything is stored.
    ImageEditingActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SchoolIntroActivity injectSchoolIntroActivity(SchoolIntroActivity instance) {
    SchoolIntroActivity_MembersInjector.injectOldRepository(instance, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeWorkDetailActivity injectHomeWorkDetailActivity(HomeWorkDetailActivity instance) {
    // The old repository is read twice, once for the activity field and once inside the view model
    // constructor, and each read has its own null check.
    HomeWorkDetailActivity_MembersInjector.injectOldRepository(instance, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
    HomeWorkDetailActivity_MembersInjector.injectInteractiveSubmissionViewModel(instance, getInteractiveSubmissionViewModel());
    return instance;
  }

  private HomeWorkSharingActivity injectHomeWorkSharingActivity(
      HomeWorkSharingActivity instance) {
    // This is the only helper that also needs the app repository. The old repository is set first,
    // so a null app repository throws after the old one is already in place.
    HomeWorkSharingActivity_MembersInjector.injectOldRepository(instance, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
    HomeWorkSharingActivity_MembersInjector.injectAppRepository(instance, Preconditions.checkNotNull(applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentSubmissionActivity injectStudentSubmissionActivity(
      StudentSubmissionActivity instance) {
    StudentSubmissionActivity_MembersInjector.injectOldRepository(instance, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder oldAppModule(OldAppModule oldAppModule) {
      // The argument is still null-checked, so passing null throws even though the module is then
      // dropped and never stored.
      Preconditions.checkNotNull(oldAppModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public OldAppComponent build() {
      // Only the application component is required; calling or skipping oldAppModule makes no
      // difference to the built component.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOldAppComponent(applicationComponent);
    }
  }
}
