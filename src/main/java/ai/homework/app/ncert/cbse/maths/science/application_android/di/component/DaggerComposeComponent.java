/*
 * Supplies the Compose-based activities with their view models. Each public inject method hands an
 * activity to a private helper, which asks a private getter for each view model and stores it in
 * the activity through that activity's members injector. Nearly every getter builds its view model
 * from a ComposeModule provider method, fed with repositories pulled from the parent
 * ApplicationComponent. Nothing is cached here, so each inject call asks the module and the
 * application component afresh for every dependency. Instances come only from the nested Builder,
 * which must receive both the module and the application component before build.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideAllBooksScreenViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideBooksActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideClassDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideGradeSubjectActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideIQAddDetailsScreenViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideIQBookScreenViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideIQHomeworkCreatedScreenViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideInteractiveQuestionBankViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule_ProvideLoginChoiceViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.InteractiveQuestionBankViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.LoginChoiceActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.LoginChoiceActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.vm.LoginChoiceViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerComposeComponent implements ComposeComponent {
  /**
   * Held for the component's whole life and passed as the receiver to every ComposeModule provider
   * call below; build guarantees it is non-null.
   */
  private final ComposeModule composeModule;

  private final ApplicationComponent applicationComponent;

  /**
   * Private so that the only path to an instance is Builder.build, which has already rejected
   * missing arguments.
   */
  private DaggerComposeComponent(ComposeModule composeModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.composeModule = composeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs both the user and the old repository; arguments are evaluated left to right, so
   * getUserRepository is called and null-checked before getOldRepository is touched.
   */
  private GradeSubjectViewModel getGradeSubjectViewModel() {
    return ComposeModule_ProvideGradeSubjectActivityViewModelFactory.provideGradeSubjectActivityViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the view model for QuestionBankComposeActivity through the provider named for a books
   * activity; it takes the same two repositories in the same order, with the same null checks, as
   * the grade-subject getter.
   */
  private QuestionBankViewModel getQuestionBankViewModel() {
    return ComposeModule_ProvideBooksActivityViewModelFactory.provideBooksActivityViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This getter and the next four pass only the old repository to their module provider, so a user
   * repository is never read for these screens.
   */
  private ClassDetailsViewModel getClassDetailsViewModel() {
    return ComposeModule_ProvideClassDetailsViewModelFactory.provideClassDetailsViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private InteractiveQuestionBankViewModel getInteractiveQuestionBankViewModel() {
    return ComposeModule_ProvideInteractiveQuestionBankViewModelFactory.provideInteractiveQuestionBankViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private IQBookScreenViewModel getIQBookScreenViewModel() {
    return ComposeModule_ProvideIQBookScreenViewModelFactory.provideIQBookScreenViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private IQAddDetailsScreenViewModel getIQAddDetailsScreenViewModel() {
    return ComposeModule_ProvideIQAddDetailsScreenViewModelFactory.provideIQAddDetailsScreenViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private IQHomeworkCreatedScreenViewModel getIQHomeworkCreatedScreenViewModel() {
    return ComposeModule_ProvideIQHomeworkCreatedScreenViewModelFactory.provideIQHomeworkCreatedScreenViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the other getters, this one does not go through ComposeModule and calls the view
   * model's constructor directly, so its construction is decided here and not by a module
   * provider.
   */
  private IQStudentSubmissionScreenViewModel getIQStudentSubmissionScreenViewModel(
      ) {
    return new IQStudentSubmissionScreenViewModel(Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only getter here that uses the user repository alone.
   */
  private LoginChoiceViewModel getLoginChoiceViewModel() {
    return ComposeModule_ProvideLoginChoiceViewModelFactory.provideLoginChoiceViewModel(composeModule, Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject overload forwards to a private helper that returns the same instance it was
   * given; that return value is ignored.
   */
  @Override
  public void inject(GradeSubjectActivity gradeSubjectActivity) {
    injectGradeSubjectActivity(gradeSubjectActivity);
  }

  @Override
  public void inject(QuestionBankComposeActivity questionBankComposeActivity) {
    injectQuestionBankComposeActivity(questionBankComposeActivity);
  }

  @Override
  public void inject(ClassDetailComposeActivity classDetailComposeActivity) {
    injectClassDetailComposeActivity(classDetailComposeActivity);
  }

  @Override
  public void inject(InteractiveQuestionBankActivity interactiveQuestionBankActivity) {
    injectInteractiveQuestionBankActivity(interactiveQuestionBankActivity);
  }

  @Override
  public void inject(LoginChoiceActivity loginChoiceActivity) {
    injectLoginChoiceActivity(loginChoiceActivity);
  }

  /**
   * The activity's view model field stays unset until this call runs, so the activity must be
   * injected before it reads that field.
   */
  private GradeSubjectActivity injectGradeSubjectActivity(GradeSubjectActivity instance) {
    GradeSubjectActivity_MembersInjector.injectViewModel(instance, getGradeSubjectViewModel());
    return instance;
  }

  private QuestionBankComposeActivity injectQuestionBankComposeActivity(
      QuestionBankComposeActivity instance) {
    QuestionBankComposeActivity_MembersInjector.injectViewModel(instance, getQuestionBankViewModel());
    return instance;
  }

  private ClassDetailComposeActivity injectClassDetailComposeActivity(
      ClassDetailComposeActivity instance) {
    ClassDetailComposeActivity_MembersInjector.injectViewModel(instance, getClassDetailsViewModel());
    return instance;
  }

  /**
   * Fills six view model fields in the order written, and a failure partway leaves the earlier
   * fields set and the later ones unset. For example, a null old repository throws at the first
   * line, before anything is stored, because the first getter already reads that repository.
   */
  private InteractiveQuestionBankActivity injectInteractiveQuestionBankActivity(
      InteractiveQuestionBankActivity instance) {
    InteractiveQuestionBankActivity_MembersInjector.injectViewModel(instance, getInteractiveQuestionBankViewModel());
    // The all-books screen view model needs no repository; its provider takes only the module, so
    // this line cannot fail on a repository read.
    InteractiveQuestionBankActivity_MembersInjector.injectAllBooksScreenViewModel(instance, ComposeModule_ProvideAllBooksScreenViewModelFactory.provideAllBooksScreenViewModel(composeModule));
    InteractiveQuestionBankActivity_MembersInjector.injectBookScreenViewModel(instance, getIQBookScreenViewModel());
    InteractiveQuestionBankActivity_MembersInjector.injectAddDetailsScreenViewModel(instance, getIQAddDetailsScreenViewModel());
    InteractiveQuestionBankActivity_MembersInjector.injectHomeworkCreatedScreenViewModel(instance, getIQHomeworkCreatedScreenViewModel());
    InteractiveQuestionBankActivity_MembersInjector.injectStudentSubmissionScreenViewModel(instance, getIQStudentSubmissionScreenViewModel());
    return instance;
  }

  private LoginChoiceActivity injectLoginChoiceActivity(LoginChoiceActivity instance) {
    LoginChoiceActivity_MembersInjector.injectViewModel(instance, getLoginChoiceViewModel());
    return instance;
  }

  /**
   * Collects the two required dependencies; setters may be called in any order, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private ComposeModule composeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder composeModule(ComposeModule composeModule) {
      // Rejects null at once with a NullPointerException, so a missing module at build time can
      // only come from never calling this setter.
      this.composeModule = Preconditions.checkNotNull(composeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the class of the first missing dependency, with the
     * module checked before the application component. Each build creates a new component that
     * shares the same module and application component objects.
     */
    public ComposeComponent build() {
      Preconditions.checkBuilderRequirement(composeModule, ComposeModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerComposeComponent(composeModule, applicationComponent);
    }
  }
}
