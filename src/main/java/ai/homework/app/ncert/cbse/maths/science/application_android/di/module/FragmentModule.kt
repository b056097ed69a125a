/*
 * Supplies Dagger with per-fragment objects: an analytics EventManager, a Google Places client
 * with an autocomplete session token, and the ViewModels for the login, onboarding, classroom,
 * report and homework-upload screens. The module wraps one BaseFragment. Almost every provider
 * passes that fragment or its host activity to ViewModelProvider as the ViewModelStoreOwner.
 * Dagger only chooses which repositories reach each constructor, while the owner's store decides
 * whether an instance already exists. Fragment-owned models live as long as that fragment's store,
 * and activity-owned ones are shared by every fragment of the same activity that asks for the same
 * class.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomProgressViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddSectionDetailsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel.ClassroomsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterNumberViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.VerifyProgressViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsViewMode
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory

import androidx.lifecycle.ViewModelProvider

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Module
import dagger.Provides

/**
 * Holds the one fragment that the ViewModel providers use as owner, directly or through its
 * activity. Each fragment needs its own module instance, because reusing one would hand a later
 * fragment the ViewModels stored in the earlier fragment.
 */
@Module
class FragmentModule(private val fragment: BaseFragment<*>) {

    /**
     * There is no scope annotation on this method, so Dagger calls it again for every injection
     * point. Each caller gets a new EventManager built from the MixpanelAPI,
     * HomeworkSharedPreferences and FirebaseAnalytics instances that the component supplies.
     */
    @Provides
    fun provideEventManager(
        mixpanelAPI: MixpanelAPI,
        preferences: HomeworkSharedPreferences,
        firebaseAnalytics: FirebaseAnalytics
    ): EventManager = EventManager(mixpanelAPI, preferences, firebaseAnalytics)

    /**
     * The fragment itself is the owner, so the model is kept in the fragment's ViewModelStore. On
     * a configuration change or a second injection, get returns the stored instance without asking
     * the factory. The lambda's constructor call then goes unused, and the existing model keeps
     * the appRepository it was first built with.
     */
    @Provides
    fun provideWalkThroughFragmentViewModel(appRepository: AppRepository) =
        ViewModelProvider(
            fragment,
            ViewModelProviderFactory(HomeworkWalkThroughFragmentViewModel::class) {
                HomeworkWalkThroughFragmentViewModel(appRepository)
            }).get(HomeworkWalkThroughFragmentViewModel::class.java)

    /**
     * Dagger resolves both parameters by type, so their order in this signature is free. Only the
     * positional order in the EnterNumberViewModel constructor call has to match that class.
     */
    @Provides
    fun provideEnterNumberViewModel(userRepository: UserRepository,appRepository: AppRepository) =
        ViewModelProvider(
            fragment,
            ViewModelProviderFactory(EnterNumberViewModel::class) {
                EnterNumberViewModel(userRepository,appRepository)
            }
        ).get(EnterNumberViewModel::class.java)

    /**
     * This model is fragment-owned, so EnterOTPViewModel and EnterNumberViewModel live in
     * whichever fragments inject them and do not share fields. State that must cross fragments has
     * to go through an activity-owned model such as HomeworkLoginSharedViewModel below.
     */
    @Provides
    fun provideEnterOtpViewModel(userRepository: UserRepository) =
        ViewModelProvider(
            fragment,
            ViewModelProviderFactory(EnterOTPViewModel::class) {
                EnterOTPViewModel(userRepository)
            }
        ).get(EnterOTPViewModel::class.java)
    /**
     * Follows the same fragment-owned pattern with a single AppRepository. Repeated injections
     * into the same fragment return one VerifyProgressViewModel.
     */
    @Provides
    fun provideVerifyProgressViewModel(appRepository: AppRepository) =
        ViewModelProvider(
            fragment,
            ViewModelProviderFactory(VerifyProgressViewModel::class) {
                VerifyProgressViewModel(appRepository)
            }
        ).get(VerifyProgressViewModel::class.java)

    /**
     * The host activity is the owner, so every fragment of that activity that injects
     * HomeworkLoginSharedViewModel gets the same instance, and it stays alive until the activity's
     * store is cleared. fragment.activity!! throws NullPointerException when the fragment is not
     * attached, so injection has to happen after attach.
     */
    @Provides
    fun provideLoginViewModel(appRepository: AppRepository, userRepository: UserRepository) =
        ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(HomeworkLoginSharedViewModel::class) {
                HomeworkLoginSharedViewModel(appRepository,userRepository)
            }).get(HomeworkLoginSharedViewModel::class.java)


    /**
     * Dagger binds providers by return type, so this method supplies every
     * TeacherOnBoardingViewModel request from a component that installs the module, whatever the
     * method is called.
     */
    @Provides
    fun provideTeacherOnBoardingViewModel(appRepository: AppRepository): TeacherOnBoardingViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(TeacherOnBoardingViewModel::class) {
                TeacherOnBoardingViewModel(appRepository)
            }
        ).get(TeacherOnBoardingViewModel::class.java)
    }

    /**
     * Built from UserRepository only. One instance exists per injecting fragment's store.
     */
    @Provides
    fun provideSearchOrganisationViewModel(userRepository: UserRepository): OrganisationSearchViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(OrganisationSearchViewModel::class) {
                OrganisationSearchViewModel(userRepository)
            }
        ).get(OrganisationSearchViewModel::class.java)
    }

    /**
     * This provider is unscoped and does no caching, so each injection re-runs both steps below
     * and returns a new PlacesClient.
     */
    @Provides
    fun provideGooglePlaces() : PlacesClient {
        // Places.initialize has to come before Places.createClient, which throws
        // IllegalStateException if the SDK is not initialized. Both activity lookups use !!, so
        // this provider throws NullPointerException while the fragment is detached.
        Places.initialize(fragment.activity?.application!!, "YOUR_PLACES_API_KEY");
        // The client is created from the activity context, and the injected holder is the only one
        // keeping a reference to it.
        return Places.createClient(fragment.activity!!)
    }

    /**
     * Each injection gets a newly generated token. The Places SDK groups the autocomplete requests
     * and the final place-details request that carry the same token into one session. A consumer
     * should therefore keep the token it received for a whole search rather than inject a new one
     * for each query.
     */
    @Provides
    fun providePlacesToken() : AutocompleteSessionToken {
        return AutocompleteSessionToken.newInstance()
    }

    /**
     * Fragment-owned, with the constructor taking userRepository first and then appRepository, in
     * the same order as the parameters.
     */
    @Provides
    fun provideProfileIntroViewModel(
        userRepository: UserRepository,
        appRepository: AppRepository
    ): ProfileIntroViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ProfileIntroViewModel::class) {
                ProfileIntroViewModel(userRepository,appRepository)
            }
        ).get(ProfileIntroViewModel::class.java)
    }

    /**
     * The activity is the owner, so all onboarding fragments in one activity read and write the
     * same OnBoardingPhaseSharedViewModel. Like the login shared model, it requires the fragment
     * to be attached because of activity!!.
     */
    @Provides
    fun provideOnBoardingPhaseViewModel(
        userRepository: UserRepository,
        appRepository: AppRepository
    ): OnBoardingPhaseSharedViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(OnBoardingPhaseSharedViewModel::class) {
                OnBoardingPhaseSharedViewModel(userRepository,appRepository)
            }
        ).get(OnBoardingPhaseSharedViewModel::class.java)
    }

    @Provides
    fun provideProfileSettingViewModel(
        userRepository: UserRepository,
        appRepository: AppRepository
    ): ProfileSettingViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ProfileSettingViewModel::class) {
                // The constructor is given appRepository first, the reverse of the provider's
                // parameter list. This order must follow the ProfileSettingViewModel constructor,
                // not the signature above.
                ProfileSettingViewModel(appRepository,userRepository)
            }
        ).get(ProfileSettingViewModel::class.java)
    }

    /**
     * Fragment-owned and built from UserRepository alone. It returns the stored instance on every
     * later request from the same fragment.
     */
    @Provides
    fun provideTeacherDetailsViewModel(userRepository: UserRepository): TeacherSchoolDetailsViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(TeacherSchoolDetailsViewModel::class) {
                TeacherSchoolDetailsViewModel(userRepository)
            }
        ).get(TeacherSchoolDetailsViewModel::class.java)
    }

    /**
     * Returns the general UserConsentViewModel type, so any injection of that type through this
     * module receives a fragment-owned instance from here.
     */
    @Provides
    fun provideTeacherConsentViewModel(appRepository: AppRepository, userRepository: UserRepository): UserConsentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(UserConsentViewModel::class) {
                UserConsentViewModel(appRepository, userRepository)
            }
        ).get(UserConsentViewModel::class.java)
    }

    /**
     * Follows the same fragment-owned pattern as the teacher onboarding provider, but the
     * constructor is given UserRepository instead of AppRepository.
     */
    @Provides
    fun provideTutorOnBoardingViewModel(userRepository: UserRepository): TutorOnBoardingViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(TutorOnBoardingViewModel::class) {
            TutorOnBoardingViewModel(userRepository)
        }
        ).get(TutorOnBoardingViewModel::class.java)
    }

    /**
     * Fragment-owned. A second fragment that injects TutorDetailsViewModel gets its own separate
     * instance.
     */
    @Provides
    fun provideTutorDetailsViewModel(userRepository: UserRepository): TutorDetailsViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(TutorDetailsViewModel::class) {
                TutorDetailsViewModel(userRepository)
            }
        ).get(TutorDetailsViewModel::class.java)
    }

    /**
     * Builds SchoolOnBoardingFragmentViewModel from UserRepository and keeps it in the fragment's
     * store.
     */
    @Provides
    fun provideSchoolOnBoardingFragmentViewModel(userRepository: UserRepository): SchoolOnBoardingFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(SchoolOnBoardingFragmentViewModel::class) {
                SchoolOnBoardingFragmentViewModel(userRepository)
            }
        ).get(SchoolOnBoardingFragmentViewModel::class.java)
    }

    /**
     * ClassReportDetailsViewMode is used as it is declared. The return type, the factory's class
     * and the class passed to get all name it, because get looks up and casts to exactly the
     * requested class.
     */
    @Provides
    fun providesClassReportDetailsViewModel(userRepository: UserRepository): ClassReportDetailsViewMode {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ClassReportDetailsViewMode::class) {
                ClassReportDetailsViewMode(userRepository)
            }
        ).get(ClassReportDetailsViewMode::class.java)
    }

    /**
     * Needs both UserRepository and OldRepository, passed in the constructor's order. It is kept
     * per fragment.
     */
    @Provides
    fun providesClassReportProgressViewModel(userRepository: UserRepository,oldRepository: OldRepository): ClassReportProgressViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ClassReportProgressViewModel::class) {
                ClassReportProgressViewModel(userRepository,oldRepository)
            }
        ).get(ClassReportProgressViewModel::class.java)
    }

    /**
     * Same shape as the progress model above, with a fragment-owned instance built from
     * UserRepository and OldRepository.
     */
    @Provides
    fun providesClassReportTransitionViewModel(userRepository: UserRepository,oldRepository: OldRepository): ClassReportTransitionViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ClassReportTransitionViewModel::class) {
                ClassReportTransitionViewModel(userRepository,oldRepository)
            }
        ).get(ClassReportTransitionViewModel::class.java)
    }

    /**
     * The activity is the owner, unlike the three report models above. Every fragment of the host
     * activity shares one ClassReportViewModel, while the details, progress and transition models
     * stay separate for each fragment.
     */
    @Provides
    fun provideClassReportViewModel(userRepository: UserRepository): ClassReportViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(ClassReportViewModel::class) {
                ClassReportViewModel(userRepository)
            }
        ).get(ClassReportViewModel::class.java)
    }

    /**
     * Fragment-owned, built from UserRepository.
     */
    @Provides
    fun provideGradeSelectionViewModel(userRepository: UserRepository): GradeSelectionViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(GradeSelectionViewModel::class) {
                GradeSelectionViewModel(userRepository)
            }
        ).get(GradeSelectionViewModel::class.java)
    }

    /**
     * Fragment-owned GradeSubjectSelectorViewModel, independent of the grade-selection model above
     * even within the same fragment, because the two are stored under different class keys.
     */
    @Provides
    fun provideGradeSubjectsViewModel(userRepository: UserRepository): GradeSubjectSelectorViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(GradeSubjectSelectorViewModel::class) {
                GradeSubjectSelectorViewModel(userRepository)
            }
        ).get(GradeSubjectSelectorViewModel::class.java)
    }

    /**
     * Depends only on OldRepository. It lives in the injecting fragment's store.
     */
    @Provides
    fun provideHomeworkCreatedFragmentViewModel(oldRepository: OldRepository): HomeworkCreatedFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(HomeworkCreatedFragmentViewModel::class) {
                HomeworkCreatedFragmentViewModel(oldRepository)
            }
        ).get(HomeworkCreatedFragmentViewModel::class.java)
    }

    /**
     * The constructor order is appExecutors, appRepository, oldRepository, which differs from the
     * parameter order here. The three types differ, so a mismatched order would not compile.
     */
    @Provides
    fun providePdfReviewFragmentViewModel(appRepository: AppRepository,appExecutors: AppExecutors, oldRepository: OldRepository): PdfReviewFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(PdfReviewFragmentViewModel::class) {
                PdfReviewFragmentViewModel(appExecutors, appRepository, oldRepository)
            }
        ).get(PdfReviewFragmentViewModel::class.java)
    }

    /**
     * The constructor takes oldRepository before appExecutors, again following the class's
     * declaration rather than this signature.
     */
    @Provides
    fun provideSetDetailFragmentViewModel(appExecutors: AppExecutors,oldRepository: OldRepository): SetDetailsFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(SetDetailsFragmentViewModel::class) {
                SetDetailsFragmentViewModel(oldRepository, appExecutors)
            }
        ).get(SetDetailsFragmentViewModel::class.java)
    }

    /**
     * Fragment-owned, with OldRepository and AppRepository passed in the same order as the
     * parameters.
     */
    @Provides
    fun provideUploadPdfFragmentViewModel(oldRepository: OldRepository,appRepository: AppRepository): UploadPdfFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(UploadPdfFragmentViewModel::class) {
                UploadPdfFragmentViewModel(oldRepository, appRepository)
            }
        ).get(UploadPdfFragmentViewModel::class.java)
    }

    /**
     * The activity is the owner, so the fragments of the add-homework flow in one activity share
     * this AddOwnHomeworkViewModel. A fragment-owned model declared above it, such as
     * UploadPdfFragmentViewModel, is kept apart for each fragment.
     */
    @Provides
    fun provideAddOwnHomeworkViewModel(userRepository: UserRepository,oldRepository: OldRepository): AddOwnHomeworkViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(AddOwnHomeworkViewModel::class) {
                AddOwnHomeworkViewModel(userRepository,oldRepository)
            }
        ).get(AddOwnHomeworkViewModel::class.java)
    }

    /**
     * Built from HomeRepository and OldRepository and kept in the fragment's store.
     */
    @Provides
    fun provideUsageHomeViewModel(homeRepository: HomeRepository,oldRepository: OldRepository): UsageHomeViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(UsageHomeViewModel::class) {
                UsageHomeViewModel(homeRepository,oldRepository)
            }
        ).get(UsageHomeViewModel::class.java)
    }

    /**
     * Fragment-owned, with a single UserRepository dependency.
     */
    @Provides
    fun provideWhoAreYouViewModel(userRepository: UserRepository): WhoAreYouViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(WhoAreYouViewModel::class) {
                WhoAreYouViewModel(userRepository)
            }
        ).get(WhoAreYouViewModel::class.java)
    }

    /**
     * Activity-owned despite its name, so every fragment of the host activity that injects
     * ClassroomsFragmentViewModel shares one instance. It is cleared only when the activity's
     * store is cleared.
     */
    @Provides
    fun provideClassroomsFragmentViewModel(userRepository: UserRepository,oldRepository: OldRepository): ClassroomsFragmentViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(ClassroomsFragmentViewModel::class) {
                ClassroomsFragmentViewModel(userRepository,oldRepository)
            }
        ).get(ClassroomsFragmentViewModel::class.java)
    }

    /**
     * The activity's store is used, so if the activity also obtains HomeActivityViewModel through
     * ViewModelProvider with the same class and the default key, the activity and its fragments
     * hold the same object. In that case only the first factory to run decides its constructor
     * arguments.
     */
    @Provides
    fun provideHomeActivityViewModel(oldRepository: OldRepository): HomeActivityViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(HomeActivityViewModel::class) {
                HomeActivityViewModel(oldRepository)
            }
        ).get(HomeActivityViewModel::class.java)
    }

    /**
     * Activity-owned, so each classroom-creation fragment in the activity works on the same
     * AddNewClassroomViewModel.
     */
    @Provides
    fun provideAddClassroomActivityViewModel(oldRepository: OldRepository): AddNewClassroomViewModel {
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelProviderFactory(AddNewClassroomViewModel::class) {
                AddNewClassroomViewModel(oldRepository)
            }
        ).get(AddNewClassroomViewModel::class.java)
    }

    /**
     * Fragment-owned, with the constructor taking oldRepository then appRepository, matching the
     * parameters.
     */
    @Provides
    fun provideAddSectionDetailsViewModel(oldRepository: OldRepository,appRepository: AppRepository): AddSectionDetailsFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(AddSectionDetailsFragmentViewModel::class) {
                AddSectionDetailsFragmentViewModel(oldRepository, appRepository)
            }
        ).get(AddSectionDetailsFragmentViewModel::class.java)
    }

    /**
     * Fragment-owned, built from UserRepository and AppRepository.
     */
    @Provides
    fun provideAddClassroomDetailsViewModel(userRepository: UserRepository,appRepository: AppRepository): AddClassroomDetailsFragmentViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(AddClassroomDetailsFragmentViewModel::class) {
                AddClassroomDetailsFragmentViewModel(userRepository, appRepository)
            }
        ).get(AddClassroomDetailsFragmentViewModel::class.java)
    }

    /**
     * Fragment-owned, built from HomeRepository and OldRepository. It is separate from the
     * activity-owned AddNewClassroomViewModel above.
     */
    @Provides
    fun provideAddClassroomProgressViewModel(homeRepository: HomeRepository,oldRepository: OldRepository): AddClassroomProgressViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(AddClassroomProgressViewModel::class) {
                AddClassroomProgressViewModel(homeRepository, oldRepository)
            }
        ).get(AddClassroomProgressViewModel::class.java)
    }

    /**
     * Fragment-owned OnBoardingSurveyViewModel, unlike the activity-owned
     * OnBoardingPhaseSharedViewModel used by the same onboarding area.
     */
    @Provides
    fun provideOnBoardingSurveyViewModel(appRepository: AppRepository,oldRepository: OldRepository): OnBoardingSurveyViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(OnBoardingSurveyViewModel::class) {
                OnBoardingSurveyViewModel(appRepository, oldRepository)
            }
        ).get(OnBoardingSurveyViewModel::class.java)
    }

    /**
     * Like most providers here, fragment-owned, with OldRepository as its single dependency.
     */
    @Provides
    fun provideProfileViewModel(oldRepository: OldRepository): ProfileViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactory(ProfileViewModel::class) {
                ProfileViewModel(oldRepository)
            }
        ).get(ProfileViewModel::class.java)
    }
}
