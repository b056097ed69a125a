/*
 * Wires view models and a few helper objects into the app's activities using Dagger. A caller
 * builds one instance through the Builder, supplying an activity module and the application
 * component, then calls an inject overload with an activity. That overload hands off to a private
 * injector, which asks a per-screen helper for a view model and stores it on the activity through
 * BaseActivity_MembersInjector. Each helper pulls shared repositories, executors or the
 * application object out of the application component, rejects a null with a NullPointerException,
 * and passes them with the module to the module's provider. The two final fields are the only
 * state, and nothing built here is kept between calls.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideAddHomeworkViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideAddNewClassSubjectsFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideAddNewClassroomActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideAddNewSectionViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideClassReportViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideEnrolClassesViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideEnrolmentSuccessViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideHomeActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideHomeworkReportViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideLoginViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideOnBoardingPhaseViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideOnBoardingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideQuizListingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideQuizStatusViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideReferrerClientFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideSchoolOnboardingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideSchoolTeacherActivationViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideSearchViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideSectionViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideSplashViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideTestSeriesLandingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule_ProvideWalkThroughViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddNewClassAndSubjectsActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassSubjectsViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login.HomeworkLoginActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation.SchoolTeacherActivationActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation.SchoolTeacherActivationViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolOnBoardingActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolOnBoardingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.OnBoardingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.ClassSubjectsListingActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.QuizStatusActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizListingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizStatusViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.HomeworkReportActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.HomeworkReportViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.EnrolClassesActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.EnrolmentSuccessActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.TestSeriesLandingActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolClassesViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolmentSuccessViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.TestSeriesLandingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughActivity;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughViewModel;
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification;
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity;

import dagger.internal.Preconditions;

/**
 * Holds no view models or helpers of its own. Every injection asks the module and the application
 * component again, so injecting two activities through the same instance makes two separate
 * provider calls. Whether a provider reuses an object is decided in ActivityModule, not here.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Passed as the first argument to every provider call below. The referrer client provider
   * receives nothing else.
   */
  private final ActivityModule activityModule;

  /**
   * Source of every shared dependency used here: the app, user, home and old repositories, the app
   * executors and the application object. Its getters are called anew on each request, and any
   * getter that returns null makes that request throw.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so only Builder.build can create an instance, and build first checks that both
   * arguments were set. Both fields are therefore non-null for the life of the component.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
  }

  /**
   * Start here. Set both activityModule and applicationComponent on the returned builder before
   * calling build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the splash view model from the app and user repositories. The same pattern repeats in
   * every helper below. Each repository is fetched from the application component and wrapped in
   * Preconditions.checkNotNull, so a null from a component getter stops injection with a
   * NullPointerException carrying the message shown and never reaches the view model. The module
   * and the checked values then go to the matching provider, in the order its parameters expect.
   */
  private HomeworkSplashViewModel getHomeworkSplashViewModel() {
    return ActivityModule_ProvideSplashViewModelFactory
        .provideSplashViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the view models, this object is made with its constructor directly rather than through
   * the module, from the app repository, the user repository and the application object. Both the
   * splash and the search injectors call this, and each call constructs a new
   * DeeplinkNotification, so the two activities never share one.
   */
  private DeeplinkNotification getDeeplinkNotification() {
    return new DeeplinkNotification(Preconditions.checkNotNull(
        applicationComponent.getAppRepository(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.getUserRepository(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.getHomeworkAppApplication(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The login view model gets the same two repositories as splash, app first and then user.
   */
  private HomeworkLoginSharedViewModel getHomeworkLoginSharedViewModel() {
    return ActivityModule_ProvideLoginViewModelFactory
        .provideLoginViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the app repository, so the user repository getter is never called on this path.
   */
  private OnBoardingViewModel getOnBoardingViewModel() {
    return ActivityModule_ProvideOnBoardingViewModelFactory
        .provideOnBoardingViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The walkthrough takes the app repository and then the user repository, like splash and login.
   */
  private HomeworkWalkThroughViewModel getHomeworkWalkThroughViewModel() {
    return ActivityModule_ProvideWalkThroughViewModelFactory
        .provideWalkThroughViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order here is user repository then app repository, the reverse of the splash, login
   * and walkthrough helpers. It must keep matching the provider's parameter order when either side
   * is edited.
   */
  private OnBoardingPhaseSharedViewModel getOnBoardingPhaseSharedViewModel() {
    return ActivityModule_ProvideOnBoardingPhaseViewModelFactory
        .provideOnBoardingPhaseViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * School onboarding uses only the user repository.
   */
  private SchoolOnBoardingViewModel getSchoolOnBoardingViewModel() {
    return ActivityModule_ProvideSchoolOnboardingViewModelFactory
        .provideSchoolOnboardingViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The class report also needs only the user repository.
   */
  private ClassReportViewModel getClassReportViewModel() {
    return ActivityModule_ProvideClassReportViewModelFactory
        .provideClassReportViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only helper that also fetches the app executors. It passes three checked dependencies
   * after the module: the user repository, the old repository and the executors, in that order.
   */
  private HomeworkReportViewModel getHomeworkReportViewModel() {
    return ActivityModule_ProvideHomeworkReportViewModelFactory
        .provideHomeworkReportViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getAppExecutors(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The own-homework screen draws on the user and old repositories; the home repository is not
   * involved.
   */
  private AddOwnHomeworkViewModel getAddOwnHomeworkViewModel() {
    return ActivityModule_ProvideAddHomeworkViewModelFactory
        .provideAddHomeworkViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves ClassSubjectsListingActivity, not a class named after quiz listing. It takes the home
   * repository and then the old repository.
   */
  private QuizListingViewModel getQuizListingViewModel() {
    return ActivityModule_ProvideQuizListingViewModelFactory
        .provideQuizListingViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the home and old repositories again, in the same order as the listing helper.
   */
  private QuizStatusViewModel getQuizStatusViewModel() {
    return ActivityModule_ProvideQuizStatusViewModelFactory
        .provideQuizStatusViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Section selection takes the home repository and then the old repository.
   */
  private SectionSelectionViewModel getSectionSelectionViewModel() {
    return ActivityModule_ProvideSectionViewModelFactory
        .provideSectionViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only helper that combines three repositories: home, old and app. Java evaluates arguments
   * left to right, so a null home repository throws before the old and app getters are even
   * called.
   */
  private AddNewSectionViewModel getAddNewSectionViewModel() {
    return ActivityModule_ProvideAddNewSectionViewModelFactory
        .provideAddNewSectionViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds AddNewClassAndSubjectsActivity with the home and old repositories, checked in that
   * order.
   */
  private AddNewClassSubjectsViewModel getAddNewClassSubjectsViewModel() {
    return ActivityModule_ProvideAddNewClassSubjectsFactory
        .provideAddNewClassSubjects(activityModule,
            Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * School teacher activation uses the app repository and then the user repository.
   */
  private SchoolTeacherActivationViewModel getSchoolTeacherActivationViewModel() {
    return ActivityModule_ProvideSchoolTeacherActivationViewModelFactory
        .provideSchoolTeacherActivationViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The home screen view model depends only on the old repository.
   */
  private HomeActivityViewModel getHomeActivityViewModel() {
    return ActivityModule_ProvideHomeActivityViewModelFactory
        .provideHomeActivityViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Classroom creation also depends only on the old repository, with no home or user repository.
   */
  private AddNewClassroomViewModel getAddNewClassroomViewModel() {
    return ActivityModule_ProvideAddNewClassroomActivityViewModelFactory
        .provideAddNewClassroomActivityViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Enrol classes takes the home repository and then the old repository.
   */
  private EnrolClassesViewModel getEnrolClassesViewModel() {
    return ActivityModule_ProvideEnrolClassesViewModelFactory
        .provideEnrolClassesViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getOldRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Enrolment success and the test series landing helper below both need only the home repository.
   */
  private EnrolmentSuccessViewModel getEnrolmentSuccessViewModel() {
    return ActivityModule_ProvideEnrolmentSuccessViewModelFactory
        .provideEnrolmentSuccessViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  private TestSeriesLandingViewModel getTestSeriesLandingViewModel() {
    return ActivityModule_ProvideTestSeriesLandingViewModelFactory
        .provideTestSeriesLandingViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getHomeRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The search view model takes the app repository and then the user repository. The search
   * injector also adds a deeplink notification after this.
   */
  private SearchViewModel getSearchViewModel() {
    return ActivityModule_ProvideSearchViewModelFactory
        .provideSearchViewModel(
            activityModule, Preconditions.checkNotNull(
                applicationComponent.getAppRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
                applicationComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject overload fulfils ActivityComponent and picks its private injector by the
   * argument's static type. An activity passed through a variable of a supertype therefore selects
   * a different overload, or none. Members are only assigned inside these calls, so an activity
   * must be injected before it reads its view model. The injector's return value is discarded.
   */
  @Override
  public void inject(HomeworkSplashActivity homeworkSplashActivity) {
    injectHomeworkSplashActivity(homeworkSplashActivity);
  }

  @Override
  public void inject(HomeworkLoginActivity homeworkLoginActivity) {
    injectHomeworkLoginActivity(homeworkLoginActivity);
  }

  @Override
  public void inject(UserOnBoardingActivity userOnBoarding) {
    injectUserOnBoardingActivity(userOnBoarding);
  }

  @Override
  public void inject(HomeworkWalkThroughActivity walkThroughActivity) {
    injectHomeworkWalkThroughActivity(walkThroughActivity);
  }

  @Override
  public void inject(OnBoardingPhaseActivity onBoardingPhaseActivity) {
    injectOnBoardingPhaseActivity(onBoardingPhaseActivity);
  }

  @Override
  public void inject(SchoolOnBoardingActivity schoolOnBoardingActivity) {
    injectSchoolOnBoardingActivity(schoolOnBoardingActivity);
  }

  @Override
  public void inject(ClassReportActivity classReportActivity) {
    injectClassReportActivity(classReportActivity);
  }

  @Override
  public void inject(HomeworkReportActivity homeReportActivity) {
    injectHomeworkReportActivity(homeReportActivity);
  }

  @Override
  public void inject(AddOwnHomeworkActivity addOwnHomeworkActivity) {
    injectAddOwnHomeworkActivity(addOwnHomeworkActivity);
  }

  /**
   * The parameter is named for quiz listing, but the type is ClassSubjectsListingActivity, and it
   * receives the QuizListingViewModel.
   */
  @Override
  public void inject(ClassSubjectsListingActivity quizListingActivity) {
    injectClassSubjectsListingActivity(quizListingActivity);
  }

  @Override
  public void inject(QuizStatusActivity quizStatusActivity) {
    injectQuizStatusActivity(quizStatusActivity);
  }

  @Override
  public void inject(SectionSelectionActivity sectionSelectionActivity) {
    injectSectionSelectionActivity(sectionSelectionActivity);
  }

  @Override
  public void inject(AddNewSectionActivity addNewSectionActivity) {
    injectAddNewSectionActivity(addNewSectionActivity);
  }

  @Override
  public void inject(AddNewClassAndSubjectsActivity addNewClassAndSubjectsActivity) {
    injectAddNewClassAndSubjectsActivity(addNewClassAndSubjectsActivity);
  }

  @Override
  public void inject(SchoolTeacherActivationActivity schoolTeacherActivationActivity) {
    injectSchoolTeacherActivationActivity(schoolTeacherActivationActivity);
  }

  /**
   * HomeActivity lives in a different package from the other screens but is injected the same way,
   * through the base view model setter.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(AddNewClassroomActivity addNewClassroomActivity) {
    injectAddNewClassroomActivity(addNewClassroomActivity);
  }

  @Override
  public void inject(EnrolClassesActivity enrolClassesActivity) {
    injectEnrolClassesActivity(enrolClassesActivity);
  }

  @Override
  public void inject(EnrolmentSuccessActivity enrolmentSuccessActivity) {
    injectEnrolmentSuccessActivity(enrolmentSuccessActivity);
  }

  @Override
  public void inject(TestSeriesLandingActivity testSeriesLandingActivity) {
    injectTestSeriesLandingActivity(testSeriesLandingActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Sets three members in this order: the view model through the shared base injector, then the
   * referrer client, then the deeplink notification. Each step runs independently, so if a later
   * step throws, the earlier fields are already assigned on the activity.
   */
  private HomeworkSplashActivity injectHomeworkSplashActivity(
      HomeworkSplashActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getHomeworkSplashViewModel());
    // The referrer client comes from the module alone, with no repository, so it is not subject to
    // the null checks on component getters.
    HomeworkSplashActivity_MembersInjector.injectReferrerClient(instance,
        ActivityModule_ProvideReferrerClientFactory.provideReferrerClient(activityModule));
    // Builds a fresh notification helper for this activity through getDeeplinkNotification, which
    // can throw if the application object or either repository is null.
    HomeworkSplashActivity_MembersInjector.injectDeeplinkNotification(instance, getDeeplinkNotification());
    return instance;
  }

  /**
   * A typical single-member injector. Only the base view model field is set, and the same instance
   * is returned, although the public inject ignores the result.
   */
  private HomeworkLoginActivity injectHomeworkLoginActivity(
      HomeworkLoginActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getHomeworkLoginSharedViewModel());
    return instance;
  }

  private UserOnBoardingActivity injectUserOnBoardingActivity(
      UserOnBoardingActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getOnBoardingViewModel());
    return instance;
  }

  private HomeworkWalkThroughActivity injectHomeworkWalkThroughActivity(
      HomeworkWalkThroughActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getHomeworkWalkThroughViewModel());
    return instance;
  }

  private OnBoardingPhaseActivity injectOnBoardingPhaseActivity(
      OnBoardingPhaseActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  private SchoolOnBoardingActivity injectSchoolOnBoardingActivity(
      SchoolOnBoardingActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getSchoolOnBoardingViewModel());
    return instance;
  }

  private ClassReportActivity injectClassReportActivity(
      ClassReportActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getClassReportViewModel());
    return instance;
  }

  private HomeworkReportActivity injectHomeworkReportActivity(
      HomeworkReportActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getHomeworkReportViewModel());
    return instance;
  }

  private AddOwnHomeworkActivity injectAddOwnHomeworkActivity(
      AddOwnHomeworkActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getAddOwnHomeworkViewModel());
    return instance;
  }

  /**
   * Pairs the class-subjects listing screen with the quiz listing view model, matching the helper
   * noted above.
   */
  private ClassSubjectsListingActivity injectClassSubjectsListingActivity(
      ClassSubjectsListingActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getQuizListingViewModel());
    return instance;
  }

  private QuizStatusActivity injectQuizStatusActivity(
      QuizStatusActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getQuizStatusViewModel());
    return instance;
  }

  private SectionSelectionActivity injectSectionSelectionActivity(
      SectionSelectionActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getSectionSelectionViewModel());
    return instance;
  }

  private AddNewSectionActivity injectAddNewSectionActivity(
      AddNewSectionActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getAddNewSectionViewModel());
    return instance;
  }

  private AddNewClassAndSubjectsActivity injectAddNewClassAndSubjectsActivity(
      AddNewClassAndSubjectsActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getAddNewClassSubjectsViewModel());
    return instance;
  }

  private SchoolTeacherActivationActivity injectSchoolTeacherActivationActivity(
      SchoolTeacherActivationActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getSchoolTeacherActivationViewModel());
    return instance;
  }

  /**
   * Like the other single-member injectors, it sets only the view model. Its dependency is the old
   * repository.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getHomeActivityViewModel());
    return instance;
  }

  private AddNewClassroomActivity injectAddNewClassroomActivity(
      AddNewClassroomActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getAddNewClassroomViewModel());
    return instance;
  }

  private EnrolClassesActivity injectEnrolClassesActivity(
      EnrolClassesActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getEnrolClassesViewModel());
    return instance;
  }

  private EnrolmentSuccessActivity injectEnrolmentSuccessActivity(
      EnrolmentSuccessActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getEnrolmentSuccessViewModel());
    return instance;
  }

  private TestSeriesLandingActivity injectTestSeriesLandingActivity(
      TestSeriesLandingActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getTestSeriesLandingViewModel());
    return instance;
  }

  /**
   * Like the splash injector, it sets a deeplink notification after the view model, but it sets no
   * referrer client.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, getSearchViewModel());
    // This notification is a separate instance from the one the splash screen receives.
    SearchActivity_MembersInjector.injectDeeplinkNotification(instance, getDeeplinkNotification());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter may be called more than once, and the last
   * non-null value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. A module that is never set is only
     * detected later, in build, while an explicit null is caught here.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Applies the same null rule to the application component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks that both inputs were set, the module first, then hands both to the private
     * constructor. The result is typed as the ActivityComponent interface.
     */
    public ActivityComponent build() {
      // Throws IllegalStateException naming the missing class when a setter was never called, so
      // building with only the application component fails on the module.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Reached only after both checks pass, so the constructor never receives null.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
