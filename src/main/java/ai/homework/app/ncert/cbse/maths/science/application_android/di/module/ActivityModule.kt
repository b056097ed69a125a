/*
 * Supplies Dagger with objects bound to one activity: the activity itself as a Context, an
 * install-referrer client, an analytics event manager, and one ViewModel per screen type.
 * Repositories, executors and analytics clients arrive as method parameters that Dagger resolves
 * from bindings elsewhere in the graph; this module only wires them into constructors. Every
 * ViewModel provider follows the same steps. A ViewModelProvider is bound to the activity and
 * given a ViewModelProviderFactory that carries the target class and a lambda that builds the
 * instance, and then it is asked for that class. Because the provider draws on the activity's
 * ViewModelStore, each class is built at most once per store, and later injections reuse that
 * instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassSubjectsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation.SchoolTeacherActivationViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.WebViewLayoutViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolOnBoardingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.OnBoardingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizListingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizStatusViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.HomeworkReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolClassesViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolmentSuccessViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.TestSeriesLandingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides

/**
 * Each module instance serves exactly one activity, supplied by whoever creates the component.
 * Every provider below reads this same field, so the Context, the referrer client and the
 * ViewModel store all come from that one activity.
 */
@Module
class ActivityModule(private val activity: BaseActivity<*>) {
    /**
     * Neither this method nor any provider below carries a scope annotation, so Dagger calls the
     * method again for every injection. The Context returned is the activity object itself, not an
     * application-level context.
     */
    @Provides
    fun provideContext(): Context {
        return activity
    }



    /**
     * A new client is built on each call, so two injection points in the same activity receive two
     * separate clients. Each of them keeps its own connection state.
     */
    @Provides
    fun provideReferrerClient(): InstallReferrerClient {
        return InstallReferrerClient.newBuilder(activity).build()
    }

    /**
     * Because this method is unscoped, each injection yields a fresh EventManager. The Mixpanel,
     * preferences and Firebase objects it wraps, however, follow whatever scope their own bindings
     * elsewhere give them.
     */
    @Provides
    fun provideEventManager(mixpanelAPI: MixpanelAPI, preferences: HomeworkSharedPreferences, firebaseAnalytics: FirebaseAnalytics): EventManager {
        return EventManager(
            mixpanelAPI,
            preferences,
            firebaseAnalytics
        )
    }

    /**
     * The builder lambda runs only when the activity's ViewModelStore holds no
     * HomeworkSplashViewModel yet. On a later call, or after a configuration change that keeps the
     * store, get returns the existing instance, and the repositories passed into this call go
     * unused. The same holds for every ViewModel provider below.
     */
    @Provides
    fun provideSplashViewModel(appRepository: AppRepository, userRepository: UserRepository): HomeworkSplashViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(HomeworkSplashViewModel::class) {
            HomeworkSplashViewModel(
                appRepository,
                userRepository
            )
        }).get(HomeworkSplashViewModel::class.java)
    }

    /**
     * Because the ViewModel is keyed to the activity's store, every injection point resolved
     * through this module within one activity receives this single login instance. As a result,
     * they all observe the same state.
     */
    @Provides
    fun provideLoginViewModel(appRepository: AppRepository, userRepository: UserRepository): HomeworkLoginSharedViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(HomeworkLoginSharedViewModel::class) {
            HomeworkLoginSharedViewModel(
                appRepository,
                userRepository
            )
        }).get(HomeworkLoginSharedViewModel::class.java)
    }

    /**
     * Built with only AppRepository. The class given to the factory, the class built in the lambda
     * and the class passed to get are kept identical here and in each provider below.
     */
    @Provides
    fun provideOnBoardingViewModel(appRepository: AppRepository): OnBoardingViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(OnBoardingViewModel::class) {
            OnBoardingViewModel(
                appRepository
            )
        }).get(OnBoardingViewModel::class.java)
    }

    @Provides
    fun provideWalkThroughViewModel(appRepository: AppRepository, userRepository: UserRepository): HomeworkWalkThroughViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(HomeworkWalkThroughViewModel::class) {
            HomeworkWalkThroughViewModel(
                appRepository,
                userRepository
            )
        }).get(HomeworkWalkThroughViewModel::class.java)
    }

    /**
     * The method lists its parameters as user then app repository, and the constructor call
     * follows that order. Dagger matches parameters by type, so only the order inside the
     * constructor call must match what OnBoardingPhaseSharedViewModel expects.
     */
    @Provides
    fun provideOnBoardingPhaseViewModel(userRepository: UserRepository, appRepository: AppRepository): OnBoardingPhaseSharedViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(OnBoardingPhaseSharedViewModel::class) {
            OnBoardingPhaseSharedViewModel(
                userRepository,
                appRepository
            )
        }).get(OnBoardingPhaseSharedViewModel::class.java)
    }

    /**
     * Depends on UserRepository alone, and like the providers above, it returns the activity-wide
     * instance once one exists.
     */
    @Provides
    fun provideSchoolOnboardingViewModel(userRepository: UserRepository): SchoolOnBoardingViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(SchoolOnBoardingViewModel::class) {
            SchoolOnBoardingViewModel(
                userRepository
            )
        }).get(SchoolOnBoardingViewModel::class.java)
    }

    /**
     * Any two injections of ClassReportViewModel within the same activity share one instance, so
     * state one holder sets is visible to the other.
     */
    @Provides
    fun provideClassReportViewModel(userRepository: UserRepository): ClassReportViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(ClassReportViewModel::class) {
            ClassReportViewModel(
                userRepository
            )
        }).get(ClassReportViewModel::class.java)
    }

    /**
     * Takes AppExecutors in addition to two repositories. Like the repositories, the executors
     * reach the ViewModel only on its first creation, because later calls return the stored
     * instance without running the lambda.
     */
    @Provides
    fun provideHomeworkReportViewModel(userRepository: UserRepository, oldRepository: OldRepository, appExecutors: AppExecutors): HomeworkReportViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(HomeworkReportViewModel::class) {
            HomeworkReportViewModel(
                userRepository,
                oldRepository,
                appExecutors
            )
        }).get(HomeworkReportViewModel::class.java)
    }

    /**
     * Receives UserRepository and OldRepository in that order, matching the constructor call
     * below.
     */
    @Provides
    fun provideAddHomeworkViewModel(userRepository: UserRepository, oldRepository: OldRepository): AddOwnHomeworkViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(AddOwnHomeworkViewModel::class) {
            AddOwnHomeworkViewModel(
                userRepository,
                oldRepository
            )
        }).get(AddOwnHomeworkViewModel::class.java)
    }

    /**
     * QuizListingViewModel and QuizStatusViewModel are distinct classes, so each gets its own
     * entry in the activity's store, even though both are built from the same HomeRepository and
     * OldRepository types.
     */
    @Provides
    fun provideQuizListingViewModel(homeRepository: HomeRepository, oldRepository: OldRepository): QuizListingViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(QuizListingViewModel::class) {
            QuizListingViewModel(
                homeRepository,
                oldRepository
            )
        }).get(QuizListingViewModel::class.java)
    }


    @Provides
    fun provideQuizStatusViewModel(homeRepository: HomeRepository, oldRepository: OldRepository): QuizStatusViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(QuizStatusViewModel::class) {
            QuizStatusViewModel(
                homeRepository,
                oldRepository
            )
        }).get(QuizStatusViewModel::class.java)
    }

    /**
     * A single SectionSelectionViewModel is kept per activity store, regardless of how many places
     * request it.
     */
    @Provides
    fun provideSectionViewModel(homeRepository: HomeRepository, oldRepository: OldRepository): SectionSelectionViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(SectionSelectionViewModel::class) {
            SectionSelectionViewModel(
                homeRepository,
                oldRepository
            )
        }).get(SectionSelectionViewModel::class.java)
    }

    /**
     * This is the only provider here that passes three repositories. The argument order in the
     * constructor call is home, old, app, and swapping two of them compiles only if their types
     * happen to match.
     */
    @Provides
    fun provideAddNewSectionViewModel(homeRepository: HomeRepository, oldRepository: OldRepository, appRepository: AppRepository
    ): AddNewSectionViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(AddNewSectionViewModel::class) {
            AddNewSectionViewModel(
                homeRepository,
                oldRepository,
                appRepository
            )
        }).get(AddNewSectionViewModel::class.java)
    }

    /**
     * Follows the same home-then-old repository pairing as the quiz and section providers.
     */
    @Provides
    fun provideAddNewClassSubjects(homeRepository: HomeRepository, oldRepository: OldRepository): AddNewClassSubjectsViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(AddNewClassSubjectsViewModel::class) {
            AddNewClassSubjectsViewModel(
                homeRepository,
                oldRepository
            )
        }).get(AddNewClassSubjectsViewModel::class.java)
    }

    /**
     * Needs both AppRepository and UserRepository. Its instance persists in the activity's store
     * across repeated injections.
     */
    @Provides
    fun provideSchoolTeacherActivationViewModel(appRepository: AppRepository, userRepository: UserRepository): SchoolTeacherActivationViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(SchoolTeacherActivationViewModel::class) {
            SchoolTeacherActivationViewModel(
                appRepository,
                userRepository
            )
        }).get(SchoolTeacherActivationViewModel::class.java)
    }

    /**
     * HomeActivityViewModel is built from OldRepository only, so it has no access to the other
     * repositories unless they are added to its constructor and to this parameter list together.
     */
    @Provides
    fun provideHomeActivityViewModel(oldRepository: OldRepository): HomeActivityViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(HomeActivityViewModel::class) {
            HomeActivityViewModel(
                oldRepository
            )
        }).get(HomeActivityViewModel::class.java)
    }

    /**
     * This is a separate class key from AddNewClassSubjectsViewModel, so the two never share an
     * instance, even within one activity.
     */
    @Provides
    fun provideAddNewClassroomActivityViewModel(oldRepository: OldRepository): AddNewClassroomViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(AddNewClassroomViewModel::class) {
            AddNewClassroomViewModel(
                oldRepository
            )
        }).get(AddNewClassroomViewModel::class.java)
    }

    /**
     * Built from HomeRepository and OldRepository, with the same reuse rule as every other
     * provider here.
     */
    @Provides
    fun provideEnrolClassesViewModel(homeRepository: HomeRepository, oldRepository: OldRepository): EnrolClassesViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(EnrolClassesViewModel::class) {
            EnrolClassesViewModel(
                homeRepository,
                oldRepository
            )
        }).get(EnrolClassesViewModel::class.java)
    }

    /**
     * This provider and the test-series landing provider below both take only HomeRepository. Each
     * still gets its own store entry, because the classes differ.
     */
    @Provides
    fun provideEnrolmentSuccessViewModel(homeRepository: HomeRepository): EnrolmentSuccessViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(EnrolmentSuccessViewModel::class) {
            EnrolmentSuccessViewModel(
                homeRepository
            )
        }).get(EnrolmentSuccessViewModel::class.java)
    }

    /**
     * Once created, the landing ViewModel survives for as long as the activity's ViewModelStore
     * does.
     */
    @Provides
    fun provideTestSeriesLandingViewModel(homeRepository: HomeRepository): TestSeriesLandingViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(TestSeriesLandingViewModel::class) {
            TestSeriesLandingViewModel(
                homeRepository
            )
        }).get(TestSeriesLandingViewModel::class.java)
    }


    /**
     * The lambda calls the no-argument constructor, so this provider needs no bindings from the
     * rest of the graph and depends only on the module's activity.
     */
    @Provides
    fun provideWebViewLayoutViewModel(): WebViewLayoutViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(WebViewLayoutViewModel::class) {
            WebViewLayoutViewModel(
            )
        }).get(WebViewLayoutViewModel::class.java)
    }

    /**
     * Repeated requests within one activity return the same SearchViewModel, so any query state it
     * holds is shared by every injection point. The repositories take effect only on first
     * creation.
     */
    @Provides
    fun provideSearchViewModel(appRepository: AppRepository, userRepository: UserRepository): SearchViewModel {
        return ViewModelProvider(activity, ViewModelProviderFactory(SearchViewModel::class) {
            SearchViewModel(
                appRepository,
                userRepository
            )
        }).get(SearchViewModel::class.java)
    }




}
