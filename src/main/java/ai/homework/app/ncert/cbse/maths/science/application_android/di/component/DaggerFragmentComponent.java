/*
 * Sets the view-model fields of the app's fragments. A caller gets a Builder, supplies a
 * FragmentModule and an ApplicationComponent, calls build(), then passes a fragment to one of the
 * inject overloads. Each overload forwards to a private helper. The helper first stores the
 * fragment's own view model through BaseFragment_MembersInjector, then, for most fragments, stores
 * a second view model or other objects through that fragment's own members injector. Every
 * view-model getter pulls repositories or executors from the application component, rejects a null
 * one, and hands them with the module to a static provider method. The component holds only those
 * two inputs and caches no view model, so each injection calls the providers again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideAddClassroomActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideAddClassroomDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideAddClassroomProgressViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideAddOwnHomeworkViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideAddSectionDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideClassReportViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideClassroomsFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideEnterNumberViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideEnterOtpViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideGooglePlacesFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideGradeSelectionViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideGradeSubjectsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideHomeActivityViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideHomeworkCreatedFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideLoginViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideOnBoardingPhaseViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideOnBoardingSurveyViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvidePdfReviewFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvidePlacesTokenFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideProfileIntroViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideProfileSettingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideSchoolOnBoardingFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideSearchOrganisationViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideSetDetailFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideTeacherConsentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideTeacherDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideTeacherOnBoardingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideTutorDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideTutorOnBoardingViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideUploadPdfFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideUsageHomeViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideVerifyProgressViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideWalkThroughFragmentViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvideWhoAreYouViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvidesClassReportDetailsViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvidesClassReportProgressViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule_ProvidesClassReportTransitionViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomDetailsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomDetailsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomProgressFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomProgressFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddSectionDetailsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddSectionDetailsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomDetailsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomProgressViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddSectionDetailsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.ClassroomsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.ClassroomsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel.ClassroomsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number.HomeworkEnterNumberFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number.HomeworkEnterNumberFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp.HomeworkEnterOTPFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp.HomeworkEnterOTPFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.verify.VerifyProgressFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.verify.VerifyProgressFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterNumberViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.VerifyProgressViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsViewMode;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughFragment;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughFragmentViewModel;

import dagger.internal.Preconditions;

/**
 * Implements every FragmentComponent inject overload by delegation. The constructor is private, so
 * the static builder() is the only way for outside code to get an instance. Both fields are final
 * and set once, so one component keeps using the same module and application component for its
 * whole life.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of the user, app, old and home repositories and the executors that the getters pass on.
   * It is queried on every getter call, not once at construction, so a view model receives
   * whatever this component returns at the moment of injection.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Passed as the first argument to every static provider, so the module's provide methods decide
   * how each view model is built and whether any instance is reused. The organisation search
   * helper also takes its places token and client straight from this module.
   */
  private final FragmentModule fragmentModule;

  /**
   * Stores both inputs without checking them. Builder.build has already rejected a missing value,
   * and the Builder setters have already rejected null, so neither field is null once a component
   * exists.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.fragmentModule = fragmentModuleParam;

  }

  /**
   * Returns an empty Builder. Both fragmentModule(...) and applicationComponent(...) must be
   * called on it before build() will return a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the walkthrough view model from the app repository alone. If getAppRepository returns
   * null, checkNotNull throws a NullPointerException carrying the given message before the
   * provider runs. A fragment therefore never receives a view model built on a null repository;
   * injection fails instead.
   */
  private HomeworkWalkThroughFragmentViewModel getHomeworkWalkThroughFragmentViewModel() {
    return FragmentModule_ProvideWalkThroughFragmentViewModelFactory.provideWalkThroughFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the user and app repositories, in that order. Java evaluates arguments left to right, so
   * getUserRepository is called and checked first. A null user repository throws before
   * getAppRepository is ever called, which matters if either getter has side effects.
   */
  private EnterNumberViewModel getEnterNumberViewModel() {
    return FragmentModule_ProvideEnterNumberViewModelFactory.provideEnterNumberViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Produces the login view model that the enter-number, enter-OTP and verify fragments all
   * receive as their second field. This class keeps no reference to the result. Whether those
   * three fragments end up holding one object or separate ones depends only on what the module's
   * provideLoginViewModel returns.
   */
  private HomeworkLoginSharedViewModel getHomeworkLoginSharedViewModel() {
    return FragmentModule_ProvideLoginViewModelFactory.provideLoginViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The OTP step's own view model takes only the user repository, while the number step also takes
   * the app repository. A null user repository makes OTP-fragment injection throw before any field
   * is set.
   */
  private EnterOTPViewModel getEnterOTPViewModel() {
    return FragmentModule_ProvideEnterOtpViewModelFactory.provideEnterOtpViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The verify step's own view model is built from the app repository alone, with the same null
   * check as the other getters.
   */
  private VerifyProgressViewModel getVerifyProgressViewModel() {
    return FragmentModule_ProvideVerifyProgressViewModelFactory.provideVerifyProgressViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Teacher onboarding view model built from the app repository. It becomes that fragment's base
   * field, and the onboarding phase view model is added next to it.
   */
  private TeacherOnBoardingViewModel getTeacherOnBoardingViewModel() {
    return FragmentModule_ProvideTeacherOnBoardingViewModelFactory.provideTeacherOnBoardingViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies the second field of ten onboarding fragments: teacher, organisation search, profile
   * intro, teacher school details, consent, tutor, tutor details, grade selection, grade subject
   * selector and who-are-you. It is called again for each of those injections. Any state those
   * fragments share through it therefore rests on what the module's
   * provideOnBoardingPhaseViewModel returns, not on this class.
   */
  private OnBoardingPhaseSharedViewModel getOnBoardingPhaseSharedViewModel() {
    return FragmentModule_ProvideOnBoardingPhaseViewModelFactory.provideOnBoardingPhaseViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Organisation search view model, built from the user repository only. It does not take the
   * places token or client; the injection helper sets those on the fragment directly.
   */
  private OrganisationSearchViewModel getOrganisationSearchViewModel() {
    return FragmentModule_ProvideSearchOrganisationViewModelFactory.provideSearchOrganisationViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Profile intro view model. It takes the user repository then the app repository, so a null user
   * repository is reported first.
   */
  private ProfileIntroViewModel getProfileIntroViewModel() {
    return FragmentModule_ProvideProfileIntroViewModelFactory.provideProfileIntroViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Profile setting view model, with the same two repositories in the same order as profile intro.
   * Its fragment gets no second view model.
   */
  private ProfileSettingViewModel getProfileSettingViewModel() {
    return FragmentModule_ProvideProfileSettingViewModelFactory.provideProfileSettingViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Teacher school details view model, built from the user repository alone through the module's
   * teacher-details provider.
   */
  private TeacherSchoolDetailsViewModel getTeacherSchoolDetailsViewModel() {
    return FragmentModule_ProvideTeacherDetailsViewModelFactory.provideTeacherDetailsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consent view model. Unlike most two-repository getters here, the app repository is fetched and
   * checked before the user repository, so with both null the error comes from the app repository.
   */
  private UserConsentViewModel getUserConsentViewModel() {
    return FragmentModule_ProvideTeacherConsentViewModelFactory.provideTeacherConsentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tutor onboarding view model from the user repository. Its fragment also receives the
   * onboarding phase view model.
   */
  private TutorOnBoardingViewModel getTutorOnBoardingViewModel() {
    return FragmentModule_ProvideTutorOnBoardingViewModelFactory.provideTutorOnBoardingViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tutor details view model, built from the user repository alone.
   */
  private TutorDetailsViewModel getTutorDetailsViewModel() {
    return FragmentModule_ProvideTutorDetailsViewModelFactory.provideTutorDetailsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * School onboarding view model from the user repository. Its fragment gets only this base field
   * and no onboarding phase view model.
   */
  private SchoolOnBoardingFragmentViewModel getSchoolOnBoardingFragmentViewModel() {
    return FragmentModule_ProvideSchoolOnBoardingFragmentViewModelFactory.provideSchoolOnBoardingFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Grade selection view model from the user repository. Its fragment also gets the onboarding
   * phase view model.
   */
  private GradeSelectionViewModel getGradeSelectionViewModel() {
    return FragmentModule_ProvideGradeSelectionViewModelFactory.provideGradeSelectionViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Grade subject selector view model, built from the user repository alone.
   */
  private GradeSubjectSelectorViewModel getGradeSubjectSelectorViewModel() {
    return FragmentModule_ProvideGradeSubjectsViewModelFactory.provideGradeSubjectsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base field for the class report details fragment, of type ClassReportDetailsViewMode, built
   * from the user repository alone.
   */
  private ClassReportDetailsViewMode getClassReportDetailsViewMode() {
    return FragmentModule_ProvidesClassReportDetailsViewModelFactory.providesClassReportDetailsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second field for all three class report fragments (details, progress, transition), built from
   * the user repository. Like the other shared view models, it is requested anew for each fragment
   * injected.
   */
  private ClassReportViewModel getClassReportViewModel() {
    return FragmentModule_ProvideClassReportViewModelFactory.provideClassReportViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Class report progress view model. It needs the user repository and then the old repository;
   * either one being null stops injection with a NullPointerException.
   */
  private ClassReportProgressViewModel getClassReportProgressViewModel() {
    return FragmentModule_ProvidesClassReportProgressViewModelFactory.providesClassReportProgressViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Class report transition view model, with the same user-then-old repository pair as the
   * progress view model.
   */
  private ClassReportTransitionViewModel getClassReportTransitionViewModel() {
    return FragmentModule_ProvidesClassReportTransitionViewModelFactory.providesClassReportTransitionViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Usage home view model, built from the home repository and the old repository. The home
   * repository is used only here and by the add-classroom progress view model.
   */
  private UsageHomeViewModel getUsageHomeViewModel() {
    return FragmentModule_ProvideUsageHomeViewModelFactory.provideUsageHomeViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getHomeRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second field for both the usage home and the classrooms fragments, built from the old
   * repository alone and fetched again for each injection.
   */
  private HomeActivityViewModel getHomeActivityViewModel() {
    return FragmentModule_ProvideHomeActivityViewModelFactory.provideHomeActivityViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Upload-PDF view model, built from the old repository then the app repository. It becomes the
   * base field, beside the add-own-homework view model.
   */
  private UploadPdfFragmentViewModel getUploadPdfFragmentViewModel() {
    return FragmentModule_ProvideUploadPdfFragmentViewModelFactory.provideUploadPdfFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second field for the four add-own-homework fragments: upload PDF, PDF review, set detail and
   * homework created. It is built from the user and old repositories and fetched again for each of
   * them.
   */
  private AddOwnHomeworkViewModel getAddOwnHomeworkViewModel() {
    return FragmentModule_ProvideAddOwnHomeworkViewModelFactory.provideAddOwnHomeworkViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only getter with three dependencies: app repository, app executors, then old repository,
   * checked in that order. A null from any of them throws before the provider is called.
   */
  private PdfReviewFragmentViewModel getPdfReviewFragmentViewModel() {
    return FragmentModule_ProvidePdfReviewFragmentViewModelFactory.providePdfReviewFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppExecutors(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Set-detail view model, built from the app executors and the old repository. Besides the PDF
   * review getter, this is the only one that uses getAppExecutors.
   */
  private SetDetailsFragmentViewModel getSetDetailsFragmentViewModel() {
    return FragmentModule_ProvideSetDetailFragmentViewModelFactory.provideSetDetailFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppExecutors(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Homework-created view model, built from the old repository alone.
   */
  private HomeworkCreatedFragmentViewModel getHomeworkCreatedFragmentViewModel() {
    return FragmentModule_ProvideHomeworkCreatedFragmentViewModelFactory.provideHomeworkCreatedFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Who-are-you view model from the user repository. Its fragment also gets the onboarding phase
   * view model.
   */
  private WhoAreYouViewModel getWhoAreYouViewModel() {
    return FragmentModule_ProvideWhoAreYouViewModelFactory.provideWhoAreYouViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Classrooms view model, built from the user repository and the old repository, in that order.
   */
  private ClassroomsFragmentViewModel getClassroomsFragmentViewModel() {
    return FragmentModule_ProvideClassroomsFragmentViewModelFactory.provideClassroomsFragmentViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Add-section-details view model. It takes the old repository before the app repository, so the
   * old repository's null check runs first.
   */
  private AddSectionDetailsFragmentViewModel getAddSectionDetailsFragmentViewModel() {
    return FragmentModule_ProvideAddSectionDetailsViewModelFactory.provideAddSectionDetailsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second field for the three add-classroom fragments (section details, classroom details,
   * progress), built from the old repository alone through the module's add-classroom-activity
   * provider.
   */
  private AddNewClassroomViewModel getAddNewClassroomViewModel() {
    return FragmentModule_ProvideAddClassroomActivityViewModelFactory.provideAddClassroomActivityViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Add-classroom-details view model, built from the user repository then the app repository.
   */
  private AddClassroomDetailsFragmentViewModel getAddClassroomDetailsFragmentViewModel() {
    return FragmentModule_ProvideAddClassroomDetailsViewModelFactory.provideAddClassroomDetailsViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Add-classroom progress view model, built from the home repository and the old repository.
   */
  private AddClassroomProgressViewModel getAddClassroomProgressViewModel() {
    return FragmentModule_ProvideAddClassroomProgressViewModelFactory.provideAddClassroomProgressViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getHomeRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Onboarding survey view model, built from the app and old repositories. Its fragment gets no
   * onboarding phase view model.
   */
  private OnBoardingSurveyViewModel getOnBoardingSurveyViewModel() {
    return FragmentModule_ProvideOnBoardingSurveyViewModelFactory.provideOnBoardingSurveyViewModel(this.fragmentModule, Preconditions.checkNotNull(this.applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public overload only forwards to its private helper and ignores the instance it returns,
   * because the fragment is changed in place. Java picks the overload from the argument's
   * compile-time type. A subclass of one of these fragments therefore gets only the fields that
   * the matching helper sets.
   */
  @Override
  public void inject(HomeworkWalkThroughFragment homeworkWalkThroughFragment) {
    injectHomeworkWalkThroughFragment(homeworkWalkThroughFragment);
  }

  @Override
  public void inject(HomeworkEnterNumberFragment homeworkEnterNumberFragment) {
    injectHomeworkEnterNumberFragment(homeworkEnterNumberFragment);
  }

  @Override
  public void inject(HomeworkEnterOTPFragment homeworkEnterOTPFragment) {
    injectHomeworkEnterOTPFragment(homeworkEnterOTPFragment);
  }

  /**
   * The parameter is a VerifyProgressFragment whatever its name says. It gets the verify view
   * model and the login view model.
   */
  @Override
  public void inject(VerifyProgressFragment verifyProgressViewModel) {
    injectVerifyProgressFragment(verifyProgressViewModel);
  }

  @Override
  public void inject(TeacherOnBoardingFragment teacherOnBoardingFragment) {
    injectTeacherOnBoardingFragment(teacherOnBoardingFragment);
  }

  /**
   * Sets four fields on the organisation search fragment, including two that come straight from
   * the module.
   */
  @Override
  public void inject(OrganisationSearchFragment schoolSearchFragment) {
    injectOrganisationSearchFragment(schoolSearchFragment);
  }

  @Override
  public void inject(ProfileIntroFragment profileIntroFragment) {
    injectProfileIntroFragment(profileIntroFragment);
  }

  @Override
  public void inject(ProfileSettingFragment profileSettingFragment) {
    injectProfileSettingFragment(profileSettingFragment);
  }

  @Override
  public void inject(TeacherSchoolDetailsFragment teacherSchoolDetailsFragment) {
    injectTeacherSchoolDetailsFragment(teacherSchoolDetailsFragment);
  }

  @Override
  public void inject(UserConsentFragment userConsentFragment) {
    injectUserConsentFragment(userConsentFragment);
  }

  @Override
  public void inject(TutorOnBoardingFragment tutorOnBoardingFragment) {
    injectTutorOnBoardingFragment(tutorOnBoardingFragment);
  }

  @Override
  public void inject(TutorDetailsFragment tutorDetailsFragment) {
    injectTutorDetailsFragment(tutorDetailsFragment);
  }

  @Override
  public void inject(SchoolOnBoardingFragment schoolOnBoardingFragment) {
    injectSchoolOnBoardingFragment(schoolOnBoardingFragment);
  }

  @Override
  public void inject(GradeSelectionFragment gradeSelectionFragment) {
    injectGradeSelectionFragment(gradeSelectionFragment);
  }

  @Override
  public void inject(GradeSubjectSelectorFragment gradeSubjectSelectorFragment) {
    injectGradeSubjectSelectorFragment(gradeSubjectSelectorFragment);
  }

  @Override
  public void inject(ClassReportDetailsFragment classReportDetailsFragment) {
    injectClassReportDetailsFragment(classReportDetailsFragment);
  }

  @Override
  public void inject(ClassReportProgressFragment classReportProgressFragment) {
    injectClassReportProgressFragment(classReportProgressFragment);
  }

  @Override
  public void inject(ClassReportTransitionFragment classReportTransitionFragment) {
    injectClassReportTransitionFragment(classReportTransitionFragment);
  }

  @Override
  public void inject(UsageHomeFragment usageHomeFragment) {
    injectUsageHomeFragment(usageHomeFragment);
  }

  @Override
  public void inject(UploadPdfFragment uploadPdfFragment) {
    injectUploadPdfFragment(uploadPdfFragment);
  }

  @Override
  public void inject(PdfReviewFragment pdfReviewFragment) {
    injectPdfReviewFragment(pdfReviewFragment);
  }

  @Override
  public void inject(SetDetailFragment setDetailFragment) {
    injectSetDetailFragment(setDetailFragment);
  }

  @Override
  public void inject(HomeworkCreatedFragment homeworkCreatedFragment) {
    injectHomeworkCreatedFragment(homeworkCreatedFragment);
  }

  @Override
  public void inject(WhoAreYouFragment whoAreYouFragment) {
    injectWhoAreYouFragment(whoAreYouFragment);
  }

  @Override
  public void inject(ClassroomsFragment classroomsFragment) {
    injectClassroomsFragment(classroomsFragment);
  }

  @Override
  public void inject(AddSectionDetailsFragment addSectionDetailsFragment) {
    injectAddSectionDetailsFragment(addSectionDetailsFragment);
  }

  @Override
  public void inject(AddClassroomDetailsFragment addClassDetailsFragment) {
    injectAddClassroomDetailsFragment(addClassDetailsFragment);
  }

  @Override
  public void inject(AddClassroomProgressFragment addClassProgressFragment) {
    injectAddClassroomProgressFragment(addClassProgressFragment);
  }

  @Override
  public void inject(OnBoardingSurveyFragment onBoardingSurveyFragment) {
    injectOnBoardingSurveyFragment(onBoardingSurveyFragment);
  }

  /**
   * Sets only the base view-model field. This fragment has no second view model.
   */
  private HomeworkWalkThroughFragment injectHomeworkWalkThroughFragment(
      HomeworkWalkThroughFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getHomeworkWalkThroughFragmentViewModel());
    return instance;
  }

  /**
   * Sets the base field, then the login view model. If the second getter throws, the base field
   * has already been set, so a failed injection can leave a fragment half filled. Injecting the
   * same fragment again replaces both fields with new provider results.
   */
  private HomeworkEnterNumberFragment injectHomeworkEnterNumberFragment(
      HomeworkEnterNumberFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getEnterNumberViewModel());
    HomeworkEnterNumberFragment_MembersInjector.injectLoginSharedViewModel(instance, getHomeworkLoginSharedViewModel());
    return instance;
  }

  /**
   * Same two-step order as the number fragment, but the base field holds the OTP view model built
   * from the user repository alone.
   */
  private HomeworkEnterOTPFragment injectHomeworkEnterOTPFragment(
      HomeworkEnterOTPFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getEnterOTPViewModel());
    HomeworkEnterOTPFragment_MembersInjector.injectLoginSharedViewModel(instance, getHomeworkLoginSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the verify view model, then the login view model is set through the verify
   * fragment's own injector.
   */
  private VerifyProgressFragment injectVerifyProgressFragment(VerifyProgressFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getVerifyProgressViewModel());
    VerifyProgressFragment_MembersInjector.injectLoginSharedViewModel(instance, getHomeworkLoginSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the teacher onboarding view model built from the app repository. The second
   * field gets the onboarding phase view model.
   */
  private TeacherOnBoardingFragment injectTeacherOnBoardingFragment(
      TeacherOnBoardingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getTeacherOnBoardingViewModel());
    TeacherOnBoardingFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Sets the base view model, then the autocomplete token, then the places client, then the
   * onboarding phase view model, in that order. The token and client come from the module alone,
   * without the application component. Each call to this helper asks the module for them again
   * rather than reusing earlier ones.
   */
  private OrganisationSearchFragment injectOrganisationSearchFragment(
      OrganisationSearchFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getOrganisationSearchViewModel());
    OrganisationSearchFragment_MembersInjector.injectAutoCompleteToken(instance, FragmentModule_ProvidePlacesTokenFactory.providePlacesToken(this.fragmentModule));
    OrganisationSearchFragment_MembersInjector.injectPlacesClient(instance, FragmentModule_ProvideGooglePlacesFactory.provideGooglePlaces(this.fragmentModule));
    OrganisationSearchFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the profile intro view model. The phase view model goes into a field set by
   * ProfileIntroFragment's injector under its own setter name.
   */
  private ProfileIntroFragment injectProfileIntroFragment(ProfileIntroFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getProfileIntroViewModel());
    ProfileIntroFragment_MembersInjector.injectOnBoardingPhaseSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Sets only the base field. The profile setting fragment receives no onboarding phase view
   * model, unlike most onboarding fragments.
   */
  private ProfileSettingFragment injectProfileSettingFragment(ProfileSettingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getProfileSettingViewModel());
    return instance;
  }

  /**
   * Base field first, then the onboarding phase view model through the teacher school details
   * fragment's injector.
   */
  private TeacherSchoolDetailsFragment injectTeacherSchoolDetailsFragment(
      TeacherSchoolDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getTeacherSchoolDetailsViewModel());
    TeacherSchoolDetailsFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the consent view model (app then user repository), then the onboarding phase
   * view model.
   */
  private UserConsentFragment injectUserConsentFragment(UserConsentFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getUserConsentViewModel());
    UserConsentFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the tutor onboarding view model, then the onboarding phase view model.
   */
  private TutorOnBoardingFragment injectTutorOnBoardingFragment(TutorOnBoardingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getTutorOnBoardingViewModel());
    TutorOnBoardingFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the tutor details view model, then the onboarding phase view model.
   */
  private TutorDetailsFragment injectTutorDetailsFragment(TutorDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getTutorDetailsViewModel());
    TutorDetailsFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Sets only the base field. No phase view model is set on the school onboarding fragment.
   */
  private SchoolOnBoardingFragment injectSchoolOnBoardingFragment(SchoolOnBoardingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getSchoolOnBoardingFragmentViewModel());
    return instance;
  }

  /**
   * Base field gets the grade selection view model, then the onboarding phase view model.
   */
  private GradeSelectionFragment injectGradeSelectionFragment(GradeSelectionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getGradeSelectionViewModel());
    GradeSelectionFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the grade subject selector view model, then the onboarding phase view model.
   */
  private GradeSubjectSelectorFragment injectGradeSubjectSelectorFragment(
      GradeSubjectSelectorFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getGradeSubjectSelectorViewModel());
    GradeSubjectSelectorFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the ClassReportDetailsViewMode, and the shared field gets the class report
   * view model. All three class report helpers follow this pattern.
   */
  private ClassReportDetailsFragment injectClassReportDetailsFragment(
      ClassReportDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getClassReportDetailsViewMode());
    ClassReportDetailsFragment_MembersInjector.injectSharedViewModel(instance, getClassReportViewModel());
    return instance;
  }

  /**
   * Base field gets the progress view model (user and old repositories); the shared field gets the
   * class report view model.
   */
  private ClassReportProgressFragment injectClassReportProgressFragment(
      ClassReportProgressFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getClassReportProgressViewModel());
    ClassReportProgressFragment_MembersInjector.injectSharedViewModel(instance, getClassReportViewModel());
    return instance;
  }

  /**
   * Base field gets the transition view model; the shared field gets the class report view model.
   */
  private ClassReportTransitionFragment injectClassReportTransitionFragment(
      ClassReportTransitionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getClassReportTransitionViewModel());
    ClassReportTransitionFragment_MembersInjector.injectSharedViewModel(instance, getClassReportViewModel());
    return instance;
  }

  /**
   * Base field gets the usage home view model; the home activity view model goes into a separately
   * named field.
   */
  private UsageHomeFragment injectUsageHomeFragment(UsageHomeFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getUsageHomeViewModel());
    UsageHomeFragment_MembersInjector.injectHomeActivityViewModel(instance, getHomeActivityViewModel());
    return instance;
  }

  /**
   * Base field gets the upload-PDF view model; the shared field gets the add-own-homework view
   * model. The other three add-own-homework helpers use the same pair pattern.
   */
  private UploadPdfFragment injectUploadPdfFragment(UploadPdfFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getUploadPdfFragmentViewModel());
    UploadPdfFragment_MembersInjector.injectSharedViewModel(instance, getAddOwnHomeworkViewModel());
    return instance;
  }

  /**
   * Base field gets the PDF review view model, the one built with executors. The shared field gets
   * the add-own-homework view model.
   */
  private PdfReviewFragment injectPdfReviewFragment(PdfReviewFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getPdfReviewFragmentViewModel());
    PdfReviewFragment_MembersInjector.injectSharedViewModel(instance, getAddOwnHomeworkViewModel());
    return instance;
  }

  /**
   * Base field gets the set-details view model; the shared field gets the add-own-homework view
   * model.
   */
  private SetDetailFragment injectSetDetailFragment(SetDetailFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getSetDetailsFragmentViewModel());
    SetDetailFragment_MembersInjector.injectSharedViewModel(instance, getAddOwnHomeworkViewModel());
    return instance;
  }

  /**
   * Base field gets the homework-created view model; the shared field gets the add-own-homework
   * view model.
   */
  private HomeworkCreatedFragment injectHomeworkCreatedFragment(HomeworkCreatedFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getHomeworkCreatedFragmentViewModel());
    HomeworkCreatedFragment_MembersInjector.injectSharedViewModel(instance, getAddOwnHomeworkViewModel());
    return instance;
  }

  /**
   * Base field gets the who-are-you view model, then the onboarding phase view model.
   */
  private WhoAreYouFragment injectWhoAreYouFragment(WhoAreYouFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getWhoAreYouViewModel());
    WhoAreYouFragment_MembersInjector.injectSharedViewModel(instance, getOnBoardingPhaseSharedViewModel());
    return instance;
  }

  /**
   * Base field gets the classrooms view model, and the home activity view model goes into the
   * same-named field used by the usage home fragment.
   */
  private ClassroomsFragment injectClassroomsFragment(ClassroomsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getClassroomsFragmentViewModel());
    ClassroomsFragment_MembersInjector.injectHomeActivityViewModel(instance, getHomeActivityViewModel());
    return instance;
  }

  /**
   * Base field gets the add-section view model; the shared field gets the add-new-classroom view
   * model. The other two add-classroom helpers follow this pattern.
   */
  private AddSectionDetailsFragment injectAddSectionDetailsFragment(
      AddSectionDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getAddSectionDetailsFragmentViewModel());
    AddSectionDetailsFragment_MembersInjector.injectSharedViewModel(instance, getAddNewClassroomViewModel());
    return instance;
  }

  /**
   * Base field gets the add-classroom-details view model; the shared field gets the
   * add-new-classroom view model.
   */
  private AddClassroomDetailsFragment injectAddClassroomDetailsFragment(
      AddClassroomDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getAddClassroomDetailsFragmentViewModel());
    AddClassroomDetailsFragment_MembersInjector.injectSharedViewModel(instance, getAddNewClassroomViewModel());
    return instance;
  }

  /**
   * Base field gets the add-classroom progress view model (home and old repositories); the shared
   * field gets the add-new-classroom view model.
   */
  private AddClassroomProgressFragment injectAddClassroomProgressFragment(
      AddClassroomProgressFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getAddClassroomProgressViewModel());
    AddClassroomProgressFragment_MembersInjector.injectSharedViewModel(instance, getAddNewClassroomViewModel());
    return instance;
  }

  /**
   * Sets only the base field. The survey fragment receives no onboarding phase view model.
   */
  private OnBoardingSurveyFragment injectOnBoardingSurveyFragment(
      OnBoardingSurveyFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getOnBoardingSurveyViewModel());
    return instance;
  }

  /**
   * Collects the two inputs the component needs. The setters may be called in any order and more
   * than once; the last non-null value wins.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once for a null module, so the mistake shows
     * at the setter rather than later at build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null in the same way. The application component set here is the one every getter
     * will query on each injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the class if a setter was
     * never called. The module is checked first, so with both missing the error names
     * FragmentModule. Each call returns a new component, but components built from one Builder
     * share the same module and application component objects.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
