/*
 * Shows the home tab and routes the user from it to other screens. Setup draws a shimmer, loads
 * the profile for the user's type and posts its id to teacherIdForRequest, whose observer fetches
 * the carousel. Remote-config results post PatchManager.patchUpdate, whose observer fetches the
 * books, and the explore flag in homeExploreConfigRC picks between a View-based layout and a
 * Compose explore layout. Pending deep-link values are read once, acted on and their triggers
 * cleared. teacherId, homeClassesList and homeClassesToBooksMap are rebuilt from fetched data and
 * handed to the grade selector, while EventBus topics and header clicks open other screens.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.toFABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ClassesToBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.HomeData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.CarouselRemoteConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddNewClassAndSubjectsActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFAB
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.FABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter.CarouselAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter.HomeShelfAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets.HomePageShimmer
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets.HomePageView
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkBookVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkCollectionVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkDocumentVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkExploreVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkHomeworkVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkInteractiveRapidQuizVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkInteractiveVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkQuizVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkStudentVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkWorksheetHomeworkVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeepLinkWorksheetVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants.DeeplinkQuestionBankVariables
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.logger.Logger
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.SelectCityFragment
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.cardview.widget.CardView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper
import java.io.Serializable
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ai.homework.app.ncert.cbse.maths.science.R

/**
 * Bundle keys for the newInstance arguments. newInstance writes the same strings as literals, and
 * drawHomeCarousel and setCarouselRecycler read "param1" as a literal, so a key renamed here must
 * also be renamed at those literals.
 */
private const val ARG_CLASSROOMID = "classroom"
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_IS_NOTIF = "param2"
private const val ARG_CTX_NOTIF = "param1"

/**
 * Home tab fragment that also acts as the View.OnClickListener for the header views registered in
 * setOnClickListener.
 */
class UsageHomeFragment : BaseFragment<UsageHomeViewModel>(), View.OnClickListener {

    /**
     * Filled by injectDependencies; it supplies the homework types shown in the FAB and stores the
     * classroom-details config loaded in getRCData.
     */
    @Inject
    lateinit var homeActivityViewModel: HomeActivityViewModel

    /**
     * Set after the first successful legacy home load, so only that first success hides the
     * shimmer; later refreshes redraw the data without calling handleStopShimmer again.
     */
    var isCalled = false
    /**
     * Stored user state read in onCreate; checkHomeworkWithQuestionSourceDeepLink takes the
     * teacher id for its classroom lookups from it.
     */
    var state = InitState.state
    /**
     * Name used by getUserNameWithGreeting. It stays empty until a profile observer or
     * getIdFromPaper fills it, and while empty the greeting reads "Hi !".
     */
    var userGreetingName = ""
    /**
     * Classes with their subjects, rebuilt from the latest home data by convertToClasses or
     * convertToClassesHomeExplore and passed to the grade selector.
     */
    var homeClassesList = ArrayList<Classes>()
    /**
     * Set of chosen (className, subject) pairs: every value is true and only the keys carry
     * meaning. mutableMapOf gives a LinkedHashMap, which is Serializable, so the cast in
     * openGradeSelector holds.
     */
    var homeClassesToBooksMap: MutableMap<Pair<String?, String?>, Boolean> = mutableMapOf()
    /**
     * Filled only when the search config loads successfully; while it is empty handleOpenSearch
     * does nothing.
     */
    var searchUrl = ""
    /**
     * Id taken from teacherIdForRequest; fetchDataForBooks prefers it over the id passed in, and
     * openGradeSelector forwards it.
     */
    var teacherId : String = ""
    /**
     * FAB expansion held as Compose state, so the FAB and the overlay recompose when BackHandler,
     * onPause, an item click or an overlay click changes it.
     */
    var toState by mutableStateOf(ExpandableFABState.COLLAPSED)
    /**
     * Whether the dark overlay shows. It follows toState through a LaunchedEffect, and an overlay
     * click on a collapsed FAB sets it false directly.
     */
    var darkBgState by mutableStateOf(false)

    companion object {
        // Card-type values given to the quiz listing screen by openPdfHomeworkScreen, openQuiz,
        // checkQuizDeeplink and the interactive launchers below.
        val TYPE_PDF = "homeworkPdf"
        val TYPE_QUIZ = "homeworkQuiz"

        val TYPE_INTERACTIVE_RAPID_QUIZ = "homeworkInteractiveRapidQuiz"
        val TYPE_INTERACTIVE_QUIZ = "homeworkInteractiveQuiz"

        // Builds the fragment with its arguments in a Bundle. Of these, this class reads back only
        // "param1", to decide whether the test-series landing page opens from the carousel.
        @JvmStatic
        fun newInstance(
            contextNotification: String,
            isNotification: Boolean,
            classroomId: String?,
            isDeepLinking: Boolean
        ) =
            UsageHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", contextNotification)
                    putBoolean("param2", isNotification)
                    putString("classroom", classroomId)
                    putBoolean("deeplinking", isDeepLinking)
                }
            }
    }

    /**
     * Loads the stored user state, falling back to InitState.state when nothing is saved.
     * setWebContentsDebuggingEnabled is a static WebView switch, so it turns debugging off for
     * every WebView in the app process, not only this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = Paper.book().read(AppConstants.USER_STATE, InitState.state)
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Collapses an open FAB when leaving the screen so returning shows it closed; the
     * LaunchedEffect in UsageHomeFabWDarkBg then hides the overlay as well.
     */
    override fun onPause() {
        super.onPause()
        if (toState == ExpandableFABState.EXPANDED) {
            toState = ExpandableFABState.COLLAPSED
        }
    }

    /**
     * Hosts two Compose pieces inside the XML layout, the FAB with its overlay and the Edit
     * button, each wrapped in the app theme.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComposeView>(R.id.floating_action_btn).setContent {
            AppandroidTheme {
                UsageHomeFabWDarkBg()
            }
        }
        view.findViewById<ComposeView>(R.id.editBooksButton).setContent {
            AppandroidTheme {
                EditBooksButton()
            }
        }
    }

    /**
     * Clickable Edit label that records the click and opens the grade selector with skipping
     * allowed. exploreContent passes this same composable into HomePageView, so both layouts share
     * it.
     */
    @Composable
    fun EditBooksButton() {
        Row(modifier = Modifier
            .clickable {
                trackHomeEditButtonClicked()
                openGradeSelector()
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "edit button",
                modifier = Modifier.size(18.dp),
                tint = darkPeach
            )

            Spacer(modifier = Modifier.size(6.dp))

            Text(
                text = "Edit",
                fontSize = 14.sp,
                color = darkPeach,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.W700
            )
        }

    }

    /**
     * Renders nothing while the fragment has no context. Each state change reported by
     * ExpandableFAB is tracked as opened or closed before onStateChange stores it, so the stored
     * state and the analytics stay in step.
     */
    @Composable
    private fun UsageHomeFAB(
        fabItems: List<FABOption>,
        onFABItemClick: (FABOption) -> Unit,
        toState: ExpandableFABState,
        onStateChange: (ExpandableFABState) -> Unit,
        modifier: Modifier = Modifier
    ) {
        context?.let {
            ExpandableFAB(
                PaddingValues(0.dp, 0.dp, 16.dp, 0.dp),
                PaddingValues(0.dp, 0.dp, 0.dp, 16.dp),
                items = fabItems,
                onFabItemClicked = onFABItemClick,
                modifier = modifier,
                toState = toState,
                fabIcon = painterResource(R.drawable.ic_add),
                stateChanged = {
                    if (it == ExpandableFABState.EXPANDED) {
                        viewModel.trackHomeFabClicked()
                    } else {
                        viewModel.trackHomeFabClosed()
                    }
                    onStateChange(it)
                },
            )
        }
    }

    /**
     * Draws the FAB with a dimming overlay behind it. The back handler closes an open FAB first
     * and finishes the host activity only when the FAB is already closed.
     */
    @Composable
    fun UsageHomeFabWDarkBg() {
        BackHandler {
            if (this.toState == ExpandableFABState.EXPANDED) {
                this.toState = ExpandableFABState.COLLAPSED
            } else {
                requireActivity().finish()
            }
        }
        // remember keeps the same holder across recompositions, and its current value is read and
        // mapped to FAB options on each composition.
        val fabItemsList = remember { homeActivityViewModel.availableHomeworkTypes }.value.map { it.toFABOption() }
        // The overlay is 70 percent black while darkBgState is true and fully transparent
        // otherwise.
        val darkBgAlpha = if (darkBgState) 0.7f else 0.0f
        // Runs after composition whenever toState changes, so the overlay follows the FAB slightly
        // after the state flips rather than in the same pass.
        LaunchedEffect(toState){
            darkBgState = toState == ExpandableFABState.EXPANDED
        }
        // The overlay fades in and out over 70 ms.
        AnimatedVisibility(
            visible = darkBgState,
            enter = fadeIn(animationSpec = tween(70)),
            exit = fadeOut(animationSpec = tween(70))
        ) {
            darkBgOverlay(darkBgAlpha = darkBgAlpha)
        }
        // A full-size box aligned bottom-end keeps the FAB in the lower right corner whatever the
        // screen size.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            UsageHomeFAB(
                fabItems = fabItemsList,
                toState = toState,
                onStateChange = {
                    toState = it
                },
                onFABItemClick = { fabItem ->
                    activity?.let {
                        // Opens the quiz listing, passing the option identifier twice along with
                        // the "home_fab" source.
                        ActivityLauncher.launchScreen(
                            "quizListingScreen",
                            it,
                            BundleProvider.getBundleForHomeFabSelection(
                                fabItem.identifier, "home_fab", fabItem.identifier
                            )
                        )
                    }
                    viewModel.trackHomeFabOptionClick(type = fabItem.identifier, title = fabItem.label)
                    toState = if (ExpandableFABState.COLLAPSED == toState) ExpandableFABState.EXPANDED else ExpandableFABState.COLLAPSED
                },
            )
        }
    }

    /**
     * Component injection; this is what fills homeActivityViewModel.
     */
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_usage_home
    }

    /**
     * Draws the shimmer first so a placeholder shows before any data arrives, then starts all
     * loading in initView. Both EventBus handlers below cast the event value and silently ignore a
     * value of another type.
     */
    override fun setupView(view: View) {
        drawHomeShimmer(view)
        initView(view)
        // Only a refresh request for the HOME tab is consumed and refetches the books; events for
        // other tabs are left unconsumed.
        EventBus.subscribe("refreshTab", viewLifecycleOwner){
            try {
                val tab = it.value as TabChangeDataModel
                if(tab.tab == SelectedTab.HOME && tab.refresh){
                    it.runAndConsume {
                        handleRefreshTab(view)
                    }
                }
            } catch (_ : Exception){

            }
        }
        // The stored tabId is read later by handleHomeExploreClassBooksRendering, where the value
        // "edit" opens the grade selector.
        EventBus.subscribe("default_explore_tab", viewLifecycleOwner){
            try {
                val tabId = it.value as String
                viewModel.tabId = tabId
            } catch (_ : Exception){

            }
        }
    }

    fun trackHomeEditButtonClicked() {
        viewModel.trackHomeEditButtonClicked()
    }

    /**
     * Starts loading, then handles pending deep links. getTeacherProfile comes first because the
     * id it posts to teacherIdForRequest is what observeDataForHome waits for. The deep-link
     * checks come last, after the observers exist; checkHomeworkWithQuestionSourceDeepLink and
     * checkBookDeepLink may finish the host activity, yet the checks after them still run.
     */
    private fun initView(view: View) {
        AttributionUtil.tagScreenOnWebengage(
            screenName = "teacher_home_screen"
        )
        getTeacherProfile(view)
        getRCData()
        getIntentData()
        observeDataForHome(view)
        setOnClickListener(view)
        observePatchChanges(view)
        setupSubscribers()
        checkIfStudentViewIsRequired()
        viewModel.trackHomeOpen()
        checkQuizDeeplink()
        checkWorkSheetDeepLink()
        checkHomeworkWithQuestionSourceDeepLink()
        checkCollectionDeeplink()
        checkBookDeepLink()
        checkQuestionBankDeeplink()
        checkRapidQuizDeeplink()
        checkInteractiveDeeplink()
        checkWorksheetHomeworkDeeplink()
        checkDocumentDeeplink()
        checkExploreDeeplink()
    }

    /**
     * Rebuilds the pair set from legacy home data. Clearing first drops pairs from an earlier
     * load; a repeated pair collapses into one key, and null names stay as null parts of the key.
     */
    private fun homeCToBMap(homeClassesToBookList : List<ClassesToBook>) {
        homeClassesToBooksMap.clear()
        for (classToSubject in homeClassesToBookList) {
            val keyPair = Pair(classToSubject.className, classToSubject.subject)
            homeClassesToBooksMap[keyPair] = true
        }
    }

    /**
     * Groups entries by class name in order of first appearance. It needs a non-empty list because
     * it reads element 0; handleClassBooksRendering returns early on empty input. classToIndexMap
     * maps each class to its position in homeClassesList, and index always equals the last
     * position added. Example: [(6, Maths), (7, Science), (6, English)] gives class 6 with Maths
     * and English at 0 and class 7 with Science at 1.
     */
    private fun convertToClasses(homeBookList: List<ClassesToBook>) {
        val classToIndexMap: MutableMap<String?, Int> = mutableMapOf()
        homeClassesList.clear()
        val bookListSize = homeBookList.size
        val subject = Subject(homeBookList[0].subject.toString(), null, true)
        val subjects : ArrayList<Subject> = arrayListOf(subject)
        val classes = Classes(homeBookList[0].className, subjects)
        homeClassesList.add(classes)
        classToIndexMap[classes.standard] = 0
        var index = 0
        // Starts at 1 because element 0 already created the first class above.
        for (i in 1 until bookListSize) {
            if (classToIndexMap.containsKey(homeBookList[i].className)) {
                val classIndex = classToIndexMap.getValue(homeBookList[i].className)
                val sub = Subject(homeBookList[i].subject, null, true)
                homeClassesList[classIndex].subjects.add(sub)
            } else {
                val newSub = Subject(homeBookList[i].subject, null, true)
                val newSubjects = arrayListOf(newSub)
                val cls = Classes(homeBookList[i].className, newSubjects)
                homeClassesList.add(cls)
                classToIndexMap[cls.standard] = ++index
            }
        }
    }

    /**
     * Same pair-set rebuild as homeCToBMap, but fed from the explore tab's children.
     */
    private fun homeCToBMapHomeExplore(tabChild: List<ExploreSectionTabChild>) {
        homeClassesToBooksMap.clear()
        for (classToSubject in tabChild) {
            val keyPair = Pair(classToSubject.className, classToSubject.subject)
            homeClassesToBooksMap[keyPair] = true
        }
    }

    /**
     * Same grouping as convertToClasses, but an empty list is allowed and yields an empty
     * homeClassesList. classNames holds class names at the same positions as homeClassesList, so an
     * index found there addresses the matching Classes. A subject repeated for one class is added
     * again, not merged.
     */
    private fun convertToClassesHomeExplore(tabChildren: List<ExploreSectionTabChild>) {
        homeClassesList.clear()
        val classNames : ArrayList<String> = arrayListOf()
        tabChildren.forEach {
            val index = classNames.indexOf(it.className)
            val sub = Subject(it.subject, null, true)
            if (index != -1) {
                val existingClass = homeClassesList[index]
                existingClass.subjects.add(sub)
            } else {
                val newSubjects = arrayListOf(sub)
                val cls = Classes(it.className, newSubjects)
                homeClassesList.add(cls)
                classNames.add(it.className)
            }
        }
    }

    /**
     * Observes three remote configs for the fragment's lifetime. Success for the explore or search
     * config stores it in the view model and posts patchUpdate, so observePatchChanges refetches
     * books after the explore flag can be known; errors and loading states are ignored.
     */
    private fun getRCData() {
        homeActivityViewModel.getClassroomDetailsScreenConfig(requireContext()).observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        homeActivityViewModel.updateClassroomDetailsRC(it.data!!)
                    }
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
            }
        }
        // Skipped while the fragment is detached; as long as homeExploreConfigRC is null every
        // flag check in this class chooses the legacy layout.
        context?.let {
            viewModel.getHomeExploreConfigRC(it).observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            viewModel.updateHomeExploreConfigRC(it.data!!)
                            PatchManager.patchUpdate.postValue(true)
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        viewModel.getSearchConfigRC(requireContext()).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        viewModel.updateSearchConfigRC(it.data!!)
                        PatchManager.patchUpdate.postValue(true)
                        // The search icon follows the config's isActive flag, and handleOpenSearch
                        // also needs the url stored just below.
                        view?.findViewById<ImageView>(R.id.iv_search)?.visibility =
                            if (it.data!!.isActive) View.VISIBLE else View.GONE
                        searchUrl = it.data!!.url
                    }
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Loads the homework types allowed by remote config and saves them on the activity view model,
     * from which UsageHomeFabWDarkBg builds the FAB options. Only a success carrying data is acted
     * on.
     */
    private fun getIntentData() {
        homeActivityViewModel.getAvailableHomeworkTypeListFormRC(requireContext()).observe(this) { resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    resource.data?.let {
                        homeActivityViewModel.saveAvailableHomeworkList(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the non-cancelable city picker. isLocationDialog is set first so later profile
     * emissions do not open another one. On continue the account is updated only if
     * teacherIdForRequest already holds a value.
     */
    private fun showLocationDialog() {
        viewModel.trackCityDialogOpen()
        viewModel.isLocationDialog = true
        val addLocationDialog = SelectCityFragment.newInstance(userGreetingName, viewModel.getUserType(), object : SelectCityFragment.SelectCityListener {
            override fun onContinue(city: String, latLongLiveData: LatLongModel?) {
                val teacherId = viewModel.teacherIdForRequest.value
                teacherId?.let { viewModel.updateTeacherAccount(it, city, latLongLiveData) }
            }
        })
        addLocationDialog.isCancelable = false
        addLocationDialog.show(requireActivity().supportFragmentManager, "SelectCityFragment")
    }

    /**
     * Handles a pending quiz link once. With class and subject set it opens the question bank for
     * them in the quiz flow; otherwise it opens the quiz listing. Only pendingLink is reset, so
     * className and subjectName keep their values.
     */
    private fun checkQuizDeeplink() {
        val pendingLink = DeepLinkQuizVariables.pendingLink
        val className = DeepLinkQuizVariables.className
        val subjectName = DeepLinkQuizVariables.subjectName
        if(pendingLink){
            if(subjectName != "" && className != ""){
                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                    subjectName = subjectName,
                    className = className,
                    academicYear = "",
                    fromNewFlow = true,
                    classRoomId = "",
                    flowType = "quiz"
                )
                ActivityLauncher.launchScreen(
                    "questionBankScreen",
                    requireActivity(),
                    bundle
                )
            } else {
                ActivityLauncher.launchScreen(
                    "quizListingScreen",
                    requireActivity(),
                    bundleOf(
                        "fromCard" to TYPE_QUIZ,
                        "flowType" to "quiz",
                        "isDeepLinking" to true
                    )
                )
            }
            DeepLinkQuizVariables.pendingLink = false
        }
    }

    /**
     * Same pattern as checkQuizDeeplink for the homework flow, using the "manual" type, the
     * "manage" action and all books when class and subject are known.
     */
    private fun checkQuestionBankDeeplink() {
        val pendingLink = DeeplinkQuestionBankVariables.pendingLink
        val className = DeeplinkQuestionBankVariables.className
        val subjectName = DeeplinkQuestionBankVariables.subjectName
        if (pendingLink) {
            if (subjectName != "" && className != "") {
                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                    subjectName = subjectName,
                    className = className,
                    section = "",
                    academicYear = "",
                    homeworkType = "manual",
                    ordinalTag = "",
                    homeworkCta = "manage",
                    classCode = "",
                    fromNewFlow = true,
                    classRoomId = "",
                    flowType = "homework",
                    creationFlow = "deeplink",
                    bookState = "all_books",
                )
                ActivityLauncher.launchScreen(
                    "questionBankScreen",
                    requireContext(),
                    bundle
                )
            } else {
                ActivityLauncher.launchScreen(
                    "quizListingScreen",
                    requireContext(),
                    bundleOf(
                        "flow" to "deeplink",
                        "flowType" to "homework",
                        "isDeepLinking" to true,
                    )
                )
            }
            DeeplinkQuestionBankVariables.pendingLink = false
        }
    }

    /**
     * Same pattern for the interactive rapid quiz flow; the fallback listing is marked as coming
     * from a deep link.
     */
    private fun checkRapidQuizDeeplink() {
        val pendingLink = DeepLinkInteractiveRapidQuizVariables.pendingLink
        val className = DeepLinkInteractiveRapidQuizVariables.className
        val subjectName = DeepLinkInteractiveRapidQuizVariables.subjectName
        if(pendingLink){
            if(subjectName != "" && className != ""){
                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                    subjectName = subjectName,
                    className = className,
                    academicYear = "",
                    fromNewFlow = true,
                    classRoomId = "",
                    flowType = "interactive_rapid_quiz",
                    creationFlow = "deeplink",
                )
                ActivityLauncher.launchScreen(
                    "questionBankScreen",
                    requireContext(),
                    bundle
                )
            } else {
                ActivityLauncher.launchScreen(
                    "quizListingScreen",
                    requireContext(),
                    bundleOf(
                        "flowType" to "interactive_rapid_quiz",
                        "flow" to "deeplink",
                        "isDeepLinking" to true
                    )
                )
            }
            DeepLinkInteractiveRapidQuizVariables.pendingLink = false
        }
    }

    /**
     * Same pattern for interactive quizzes, except that the direct case opens the interactive
     * question bank screen instead of the regular one.
     */
    private fun checkInteractiveDeeplink() {
        val pendingLink = DeepLinkInteractiveVariables.pendingLink
        val className = DeepLinkInteractiveVariables.className
        val subjectName = DeepLinkInteractiveVariables.subjectName
        if(pendingLink){
            if(subjectName != "" && className != ""){
                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                    subjectName = subjectName,
                    className = className,
                    academicYear = "",
                    fromNewFlow = true,
                    classRoomId = "",
                    flowType = "interactive_quiz",
                    creationFlow = "deeplink",
                )
                ActivityLauncher.launchScreen(
                    "interactiveQuestionBackActivity",
                    requireContext(),
                    bundle
                )
            } else {
                ActivityLauncher.launchScreen(
                    "quizListingScreen",
                    requireContext(),
                    bundleOf(
                        "flowType" to "interactive_quiz",
                        "flow" to "deeplink",
                        "isDeepLinking" to true
                    )
                )
            }
            DeepLinkInteractiveVariables.pendingLink = false
        }
    }

    /**
     * Opens the worksheet in GradeSubjectActivity with its chapter, topic, child and tab ids when
     * class and subject are set, and otherwise falls back to the listing. is_worksheet is the
     * string "true", not a boolean, so the receiver must read it with getString. Only the pending
     * flag is reset afterwards.
     */
    private fun checkWorksheetHomeworkDeeplink() {
        var pendingLink = DeepLinkWorksheetHomeworkVariables.pendingLink
        var className = DeepLinkWorksheetHomeworkVariables.className
        var subjectName = DeepLinkWorksheetHomeworkVariables.subjectName
        var worksheetId = DeepLinkWorksheetHomeworkVariables.worksheetId
        var topicId = DeepLinkWorksheetHomeworkVariables.topicId
        var chapterId = DeepLinkWorksheetHomeworkVariables.chapterId
        var childId = DeepLinkWorksheetHomeworkVariables.childId
        var tabId = DeepLinkWorksheetHomeworkVariables.tabId
        var childType = DeepLinkWorksheetHomeworkVariables.childType
        if (pendingLink) {
            if(subjectName != "" && className != ""){
                val bundle = bundleOf(
                    "worksheet_id" to worksheetId,
                    "topic_id" to topicId,
                    "accordion_lvl_1" to chapterId,
                    "childId" to childId,
                    "tabId" to tabId,
                    "className" to className,
                    "subject" to subjectName,
                    "is_worksheet" to "true",
                    "flow" to "deeplink",
                    "flowType" to "worksheet_homework",
                    "childType" to childType,
                )
                ActivityLauncher.launchScreen(
                    "GradeSubjectActivity",
                    requireContext(),
                    bundle
                )
            } else {
                ActivityLauncher.launchScreen(
                    "quizListingScreen",
                    requireContext(),
                    bundleOf(
                        "flowType" to "worksheet_homework",
                        "flow" to "deeplink",
                        "isDeepLinking" to true
                    )
                )
            }

            DeepLinkWorksheetHomeworkVariables.pendingLink = false
        }
    }

    /**
     * Like checkWorksheetHomeworkDeeplink with document ids and is_worksheet "false", but without
     * a fallback: if class or subject is empty nothing opens, yet the flag is still cleared and
     * the link is dropped.
     */
    private fun checkDocumentDeeplink() {
        val pendingLink = DeepLinkDocumentVariables.pendingLink
        val className = DeepLinkDocumentVariables.className
        val subjectName = DeepLinkDocumentVariables.subjectName
        val documentId = DeepLinkDocumentVariables.documentId
        val topicId = DeepLinkDocumentVariables.topicId
        val chapterId = DeepLinkDocumentVariables.chapterId
        val childId = DeepLinkDocumentVariables.childId
        val tabId = DeepLinkDocumentVariables.tabId
        val childType = DeepLinkDocumentVariables.childType
        if (pendingLink) {
            if(subjectName != "" && className != ""){
                val bundle = bundleOf(
                    "document_id" to documentId,
                    "topic_id" to topicId,
                    "accordion_lvl_1" to chapterId,
                    "childId" to childId,
                    "tabId" to tabId,
                    "className" to className,
                    "subject" to subjectName,
                    "is_worksheet" to "false",
                    "flow" to "deeplink",
                    "flowType" to "explore_document",
                    "childType" to childType,
                )
                ActivityLauncher.launchScreen(
                    "GradeSubjectActivity",
                    requireContext(),
                    bundle
                )
            }
            DeepLinkDocumentVariables.pendingLink = false
        }
    }

    /**
     * Only records the target tab; a blank tabId is skipped so a value already set through
     * "default_explore_tab" is kept.
     */
    private fun checkExploreDeeplink() {
        val pendingLink = DeepLinkExploreVariables.pendingLink
        val tabId = DeepLinkExploreVariables.tabId
        if (pendingLink) {
            if(tabId != ""){
                viewModel.tabId = tabId
            }
            DeepLinkExploreVariables.pendingLink = false
        }
    }

    /**
     * Ordered unlike the other checks: class and subject alone launch the question bank, even
     * without pendingLink, and are then cleared. pendingLink only decides the listing fallback,
     * and it is reset in every case.
     */
    private fun checkWorkSheetDeepLink() {
        val pendingLink = DeepLinkWorksheetVariables.pendingLink
        val className = DeepLinkWorksheetVariables.className
        val subjectName = DeepLinkWorksheetVariables.subjectName
        if (subjectName != "" && className != "") {
            val bundle = BundleProvider.getBundleForQuestionBankActivity(
                subjectName = subjectName,
                className = className,
                section = "",
                academicYear = "",
                homeworkType = "manual",
                ordinalTag = "",
                classCode = "",
                fromNewFlow = true,
                classRoomId = "",
                flowType = "worksheet"
            )
            ActivityLauncher.launchScreen(
                "questionBankScreen",
                requireContext(),
                bundle
            )
            DeepLinkWorksheetVariables.subjectName = ""
            DeepLinkWorksheetVariables.className = ""

        } else if (pendingLink) {
            ActivityLauncher.launchScreen(
                "quizListingScreen",
                requireActivity(),
                bundleOf(
                    "flowType" to "worksheet",
                    "isDeepLinking" to true
                )
            )
        }
        DeepLinkWorksheetVariables.pendingLink = false
    }

    /**
     * Handles two homework link forms. A source id and type open QuestionBankComposeActivity
     * directly, finish the host activity and are then cleared. A pending link with context
     * "manage-homework" or "create-homework" fetches the teacher's classrooms and opens the
     * matching one; no match means nothing opens.
     */
    private fun checkHomeworkWithQuestionSourceDeepLink() {
        val sourceId = DeepLinkHomeworkVariables.sourceId
        val sourceType = DeepLinkHomeworkVariables.sourceType
        if(sourceId != "" && sourceType != ""){
            val bundle = bundleOf(
                "isSubjectiveQuestionsAllowed" to true,
                "isWorksheet" to "quiz",
                "school" to "school",
                "homeworkCta" to "create",
                "ordinalTag" to "ordinalTag",
                "isNotification" to false,
                "classCode" to "",
                "selectedHwType" to "quiz",
                "school" to "school",
                "isAutoGenerateHomeworkFlow" to false,
                "board" to "CBSE",
                "uniqueId" to UUID.randomUUID().toString(),
                "sourceId" to sourceId,
                "fromNewFlow" to true,
                "flowType" to "homework",
                "homeworkType" to sourceType,
            )
            bundle.putBoolean("isDeepLinking", true)
            val intent = Intent(requireActivity(), QuestionBankComposeActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            // finish only schedules the close, so the clearing lines and the pending-link check
            // below still run.
            requireActivity().finish()
            DeepLinkHomeworkVariables.sourceId = ""
            DeepLinkHomeworkVariables.sourceType = ""
        }
        val pendingLink = DeepLinkHomeworkVariables.pendingLink
        val context = DeepLinkHomeworkVariables.context
        // Copied to a local before the reset below, so the classroom observers, which fire later,
        // still match against the original id.
        var classroomId = DeepLinkHomeworkVariables.classroomId
        if (pendingLink) {
            if (context == "manage-homework") {
                // Uses the teacher id from the state loaded in onCreate and opens class details,
                // clearing the stack, for the first classroom whose id matches.
                viewModel.getTeacherClassroom(state.user.teacherId).observe(this) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val homeworkClassroom = it.data?.classrooms?.firstOrNull { item ->
                                item.classroom_id == classroomId
                            }
                            homeworkClassroom?.let { classroom ->
                                ActivityLauncher.clearStackAndLaunchScreen(
                                    "classDetailScreen",
                                    requireActivity(),
                                    BundleProvider.getBundleForClassroomActivity(
                                        isNotification = false,
                                        notificationContext = "",
                                        classroom = classroom,
                                        fromScreen = "homeActivity"
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            } else if (context == "create-homework") {
                // For creation, the matched classroom's subject, class, section, ordinal tag, code
                // and academic year fill a question-bank bundle for a manual homework over all
                // books.
                viewModel.getTeacherClassroom(state.user.teacherId).observe(this) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val homeworkClassroom = it.data?.classrooms?.firstOrNull { item ->
                                item.classroom_id == classroomId
                            }
                            homeworkClassroom?.let { classroom ->
                                val subject = classroom.subject
                                val className = classroom.class_name
                                val section = classroom.section
                                val ordinalTag = classroom.ordinal_tag
                                val classCode = classroom.classroom_code
                                val classroomId = classroomId!!
                                val academicYear = classroom.academic_year
                                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                                    subjectName = subject,
                                    className = className,
                                    section = section,
                                    academicYear = academicYear,
                                    homeworkType = "manual",
                                    ordinalTag = ordinalTag,
                                    homeworkCta = "manage",
                                    classCode = classCode,
                                    fromNewFlow = false,
                                    classRoomId = classroomId,
                                    flowType = "homework",
                                    creationFlow = "deeplink",
                                    false,
                                    bookState = "all_books",
                                    isDeepLink = true
                                )
                                ActivityLauncher.clearStackAndLaunchScreen(
                                    "questionBankScreen",
                                    requireActivity(),
                                    bundle
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Cleared right after the observers are registered, before any result arrives, so a
            // later setup does not start the lookup again.
            DeepLinkHomeworkVariables.pendingLink = false
            DeepLinkHomeworkVariables.context = ""
            DeepLinkHomeworkVariables.classroomId = ""
        }
    }

    /**
     * Opens the question bank for a single book only when class, subject and book id are all set,
     * finishes the host activity and clears all three so the link fires once.
     */
    private fun checkBookDeepLink() {
        val subjectName = DeepLinkBookVariables.subjectName
        val className = DeepLinkBookVariables.className
        val bookId = DeepLinkBookVariables.bookId

        if (subjectName != "" && className != "" && bookId != "") {
            val bundle = bundleOf(
                "flowType" to "homework",
                "type" to "homework",
                "homeworkType" to "manual",
                "isAutoGenerateHomeworkFlow" to false,
                "isSubjectiveQuestionsAllowed" to true,
                "board" to "CBSE",
                "className" to className,
                "subject" to subjectName,
                "header" to className + "-" + subjectName,
                "homeworkCta" to "manage",
                "ordinalTag" to "",
                "fromNewFlow" to true,
                "book_id" to bookId,
                "book_state" to "single_book"
            )
            val intent = Intent(requireActivity(), QuestionBankComposeActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            requireActivity().finish()
            DeepLinkBookVariables.subjectName = ""
            DeepLinkBookVariables.className = ""
            DeepLinkBookVariables.bookId = ""
        }
    }

    /**
     * A blank or whitespace-only id is ignored; otherwise the question bank opens for the
     * collection and the id is cleared.
     */
    private fun checkCollectionDeeplink() {
        val collectionId = DeepLinkCollectionVariables.collectionId
        if(collectionId.isNotBlank()){
            val bundle = BundleProvider.getBundleForQuestionBankActivity(
                academicYear = "",
                homeworkType = "manual",
                ordinalTag = "",
                classCode = "",
                fromNewFlow = true,
                classRoomId = "",
                flowType = "homework",
                isDeepLink = true,
                collectionId = collectionId
            )
            ActivityLauncher.launchScreen(
                "questionBankScreen",
                requireActivity(),
                bundle
            )
            DeepLinkCollectionVariables.collectionId = ""
        }
    }

    /**
     * Shows the student popup once per deep link and then clears the flag.
     */
    private fun checkIfStudentViewIsRequired() {
        if(DeepLinkStudentVariables.isComingFromHWLinking){
            showPopUp()
            DeepLinkStudentVariables.isComingFromHWLinking = false
        }
    }

    /**
     * Replaces any URL containing "daily-practice" with a fixed address; every other URL passes
     * through unchanged.
     */
    private fun getPopUpUrl(url : String): String {
        return if(url.contains("daily-practice")){
            "https://www.study-portal.example/"
        } else {
            url
        }
    }

    /**
     * Builds the dialog from popup_window; its wired action dismisses it and opens the classroom
     * URL, after getPopUpUrl, in another app.
     */
    fun showPopUp(){
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_window, null)
        val popUpDialog = AlertDialog.Builder(requireContext()).setView(view).create()
        popUpDialog.setCancelable(true)
        val tvOpenInBrowser = view.findViewById<TextView>(R.id.tv_openInBrowser)
        tvOpenInBrowser.setOnClickListener {
            popUpDialog.dismiss()
            shareOnOtherSocialMedia(getPopUpUrl(DeepLinkStudentVariables.classroomUrl))
        }
        popUpDialog.show()
    }

    /**
     * Opens the URL in an app other than this one. Every handler whose package name contains
     * "homework", compared in lowercase, is dropped; the first remaining explicit intent becomes
     * the chooser's base and the rest go in EXTRA_INITIAL_INTENTS. Example: handlers A, B and a
     * homework package leave A as the base and B as an extra. With no handler left the plain
     * browser intent is started.
     */
    private fun shareOnOtherSocialMedia(url : String){
        val targetShareIntents: MutableList<Intent?> = ArrayList<Intent?>()
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        val resInfos = requireActivity().packageManager.queryIntentActivities(browserIntent, 0)

        if (!resInfos.isEmpty()) {
            for (resInfo in resInfos) {
                val packageName = resInfo.activityInfo.packageName
                if (!packageName.lowercase(Locale.getDefault()).contains("homework")) {
                    val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    targetIntent.component = ComponentName(packageName, resInfo.activityInfo.name)
                    targetIntent.setPackage(packageName)
                    targetShareIntents.add(targetIntent)
                }
            }

            if (!targetShareIntents.isEmpty()) {
                val chooserIntent =
                    Intent.createChooser(targetShareIntents.removeAt(0), "Choose app to share")
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetShareIntents.toTypedArray<Parcelable?>()
                )
                startActivity(chooserIntent)
            } else {
                startActivity(browserIntent)
            }
        } else {
            startActivity(browserIntent)
        }
    }

    /**
     * Fetches books whenever patchUpdate turns true. The flag is posted back to false first, so
     * the value LiveData redelivers to a new observer, for example after the view is recreated,
     * does not trigger another fetch.
     */
    private fun observePatchChanges(view: View) {
        PatchManager.patchUpdate.observe(viewLifecycleOwner) {
            if (it) {
                PatchManager.patchUpdate.postValue(false)
                // Passes the id stored in the view model; fetchDataForBooks still prefers the
                // teacherId field when that is set.
                fetchDataForBooks(view, viewModel.getTeacherIdFromPaper())
            }
        }
    }

    /**
     * The profile image, name and place all lead to the profile in onClick.
     */
    private fun setOnClickListener(view: View) {
        view.findViewById<ImageView>(R.id.ivUserImage).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvUserName).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvTeachingPlace).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvSearchClass).setOnClickListener(this)
    }

    /**
     * Each emitted id updates teacherId and redraws the carousel, and each redraw registers
     * another carousel observer.
     */
    fun observeDataForHome(view: View) {
        viewModel.teacherIdForRequest.observe(viewLifecycleOwner) {
            teacherId = it.toString()
            drawHomeCarousel(view = view)
        }
    }

    /**
     * Loads the carousel config. A visible carousel goes to the legacy RecyclerView when the
     * explore flag is missing or off, or into the view model for the Compose layout when it is on;
     * an invisible one hides the section. The flag is read when the result arrives, not when the
     * call starts.
     */
    private fun drawHomeCarousel(view: View) {
        context?.let {
            viewModel.getCarouselData(it).observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data == null) {
                            return@observe
                        }
                        if(it.data!!.isVisible){
                            if(viewModel.homeExploreConfigRC.value == null || viewModel.homeExploreConfigRC.value?.isEnabled != true){
                                view.findViewById<ConstraintLayout>(R.id.clQuiz).visibility = View.VISIBLE
                                view.findViewById<TextView>(R.id.tvUsernameGreeting).text = getUserNameWithGreeting()
                                view.findViewById<TextView>(R.id.tvQuizHeading).text = it.data!!.header
                                setCarouselRecycler(it.data!!, view)
                                return@observe
                            } else {
                                if(viewModel.homeExploreConfigRC.value?.isEnabled == true){
                                    viewModel.updateCarouselData(it.data!!)
                                    // Opens the test-series page here when the fragment was
                                    // created with that context; in the legacy branch
                                    // setCarouselRecycler does the same.
                                    if (arguments?.getString("param1") == "test-series-landing") {
                                        openTestSeriesLanding(getTestSeriesCarouselData(it.data!!.carousel))
                                    }
                                }
                            }
                        } else {
                            view.findViewById<ConstraintLayout>(R.id.clQuiz).visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        view.findViewById<ConstraintLayout>(R.id.clQuiz).visibility = View.GONE
                        // On error the section hides and the retry redraws only the carousel;
                        // books have their own retry in fetchDataForBooks.
                        SnackBarUtils.handleErrorWithSnackBar(
                            networkError = it.networkError,
                            view = requireView().findViewById<View>(R.id.clBody)
                        ) {
                            handleDrawHomeCarousel(view)
                        }
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Nullable entry point for the snackbar retry; a null view skips the redraw.
     */
    fun handleDrawHomeCarousel(view: View?) {
        if (view != null) drawHomeCarousel(view)
    }

    /**
     * Example: with userGreetingName "Asha" the result is "Hi Asha!".
     */
    fun getUserNameWithGreeting(): CharSequence {
        return "Hi $userGreetingName!"
    }

    /**
     * Fills the horizontal carousel. The fling listener is cleared first because
     * LinearSnapHelper.attachToRecyclerView throws when one is already set, which would happen on
     * a second carousel emission. An autoScrollInterval of -1 leaves auto-scroll off.
     */
    private fun setCarouselRecycler(carouselData: CarouselRemoteConfig, view: View) {
        val recyclerView = view.findViewById<AutoScrollableRecyclerView>(R.id.rvCarousel)
        val carousels = carouselData.carousel
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val adapter = CarouselAdapter(carousels)
        recyclerView.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        if (carouselData.autoScrollInterval != -1) {
            recyclerView.autoScrollInterval = carouselData.autoScrollInterval
            recyclerView.resumeAutoScroll()
        }
        // Runs on every carousel setup in the legacy branch while the arguments carry the
        // test-series context.
        if (arguments?.getString("param1") == "test-series-landing") {
            openTestSeriesLanding(getTestSeriesCarouselData(carouselData.carousel))
        }
    }

    /**
     * Returns the first carousel item of test-series type, or null when there is none.
     */
    private fun getTestSeriesCarouselData(carousels: ArrayList<Carousel>): Carousel? {
        carousels.forEach {
            if (it.itemType == HomeConstants.TEST_SERIES) {
                return it
            }
        }
        return null
    }

    /**
     * These subscriptions use the fragment itself as lifecycle owner, unlike the view-lifecycle
     * ones in setupView, and each handler consumes its event.
     */
    private fun setupSubscribers() {
        observeCarouselCardClicks()
        observeBookClicks()
        observeDocumentClicks()
    }

    private fun observeCarouselCardClicks() {
        EventBus.subscribe("carousel_card_click", this) {
            it.runAndConsume {
                onCarouselCardClickedEvent(it)
            }
        }
    }

    private fun observeBookClicks() {
        EventBus.subscribe("book_selection", this) {
            it.runAndConsume {
                onBookSelection(it)
            }
        }
        EventBus.subscribe("see_all_books_click", this) {
            it.runAndConsume { onSeeAllBooks(it) }
        }
    }

    private fun observeDocumentClicks() {
        EventBus.subscribe("documents_see_all_click", this) {
            it.runAndConsume { onDocumentsSeeAll(it) }
        }
        EventBus.subscribe("interactive_question_bank_card_click", this) {
            it.runAndConsume { onInteractiveQuestionBankCard(it) }
        }
    }

    /**
     * The value must be a Carousel; the cast is not guarded, so another type throws. The click is
     * tracked before the target screen opens.
     */
    private fun onCarouselCardClickedEvent(event: ConsumableEvent) {
        val carousel = event.value as Carousel
        viewModel.trackCarouselClick(carousel)
        onCarouselCardClicked(carousel)
    }

    /**
     * Reads the book details with empty-string defaults and opens homework as a book-card click
     * from "home".
     */
    private fun onBookSelection(event: ConsumableEvent) {
        val bundle = event.value as Bundle
        openHomework(
            bundle.getBoolean("isTeacherQuestionBank", false), bundle.getString("className", ""),
            bundle.getString("subject", ""), bundle.getString("bookId", ""), bundle.getString("bookName", ""),
            bundle.getString("bookType", ""), true, "home"
        )
    }

    /**
     * Tracks the see-all click, then passes the "all_books" sentinel with fromBookCard false, so
     * openHomework skips its own all-books tracking.
     */
    private fun onSeeAllBooks(event: ConsumableEvent) {
        val bundle = event.value as Bundle
        val className = bundle.getString("className", "")
        val subject = bundle.getString("subject", "")
        viewModel.trackSeeAllClick(className, subject)
        openHomework(false, className, subject, "all_books", "", "", false, "home")
    }

    /**
     * The event bundle is forwarded to the screen unchanged.
     */
    private fun onDocumentsSeeAll(event: ConsumableEvent) {
        ActivityLauncher.launchScreen("GradeSubjectActivity", requireActivity(), event.value as Bundle)
    }

    /**
     * The event bundle is forwarded to the interactive question bank screen unchanged.
     */
    private fun onInteractiveQuestionBankCard(event: ConsumableEvent) {
        ActivityLauncher.launchScreen("interactiveQuestionBackActivity", requireActivity(), event.value as Bundle)
    }

    /**
     * Omits the id, so fetchDataForBooks uses the teacherId field.
     */
    private fun handleRefreshTab(view: View) = handleFetchDataForBooks(view)

    @Composable
    private fun StartShimmer() = AppandroidTheme { HomePageShimmer() }

    /**
     * Compose home page for the explore layout; its callbacks reuse the grade selector, profile,
     * search and Edit button of the legacy layout.
     */
    @Composable
    private fun exploreContent(homeTabsData: ExploreSectionResponse) = HomePageView(
        getUserNameWithGreeting(), viewModel, homeTabsData.tabs,
        { openGradeSelector() }, { openProfile() }, { openSearch() }, { EditBooksButton() }
    )

    /**
     * Full-screen dimmer. A click while the FAB is open collapses it, after which the
     * LaunchedEffect clears darkBgState; a click while it is closed hides the overlay at once.
     */
    @Composable
    private fun darkBgOverlay(darkBgAlpha: Float) = Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = darkBgAlpha)).clickable {
            if (toState == ExpandableFABState.EXPANDED) toState = ExpandableFABState.COLLAPSED else darkBgState = false
        }
    )

    /**
     * Loads the profile matching the user type: 1 reads the teacher profile, 2 the tutor, 4 the
     * parent and 5 the school profile. A profile with a non-empty id posts that id to
     * teacherIdForRequest and fills the header; a missing profile, an empty id or any other type
     * falls back to getIdFromPaper. Only the teacher branch asks for a city, when locationIds is
     * empty.
     */
    fun getTeacherProfile(view: View) {
        when (viewModel.getUserType()) {
            1 -> {
                viewModel.getTeacherProfile().observe(this) {
                    val isValidProfile = !it?.teacherId.isNullOrEmpty()
                    if (isValidProfile) {
                        viewModel.teacherIdForRequest.postValue(it!!.teacherId)
                        // When name is null, the greeting is shown without a name.
                        userGreetingName = it.name ?: ""
                        view.findViewById<TextView>(R.id.tvUserName).text = it.name
                        view.findViewById<TextView>(R.id.tvTeachingPlace).text = it.school_institute
                        // The view model receives empty strings in place of a null name or
                        // institute.
                        viewModel.updateUserInfo(it.name ?: "", it.school_institute ?: "")
                        if (it.locationIds.isNullOrEmpty()) {
                            if (!viewModel.isLocationDialog) {
                                showLocationDialog()
                            }
                        }
                    } else {
                        getIdFromPaper(view)
                    }
                }
            }
            2 -> {
                viewModel.getTutorProfile().observe(this) {
                    val isValidProfile = !it?.tutorId.isNullOrEmpty()
                    if (isValidProfile) {
                        viewModel.teacherIdForRequest.postValue(it!!.tutorId)
                        userGreetingName = it.name ?: ""
                        view.findViewById<TextView>(R.id.tvUserName).text = it.name
                        view.findViewById<TextView>(R.id.tvTeachingPlace).text = it.school_institute
                        viewModel.updateUserInfo(it.name ?: "", it.school_institute ?: "")
                    } else {
                        getIdFromPaper(view)
                    }
                }
            }
            4 -> {
                viewModel.getParentProfile().observe(this) {
                    val isValidProfile = !it?.parentId.isNullOrEmpty()
                    if (isValidProfile) {
                        viewModel.teacherIdForRequest.postValue(it!!.parentId)
                        userGreetingName = it.name ?: ""
                        view.findViewById<TextView>(R.id.tvUserName).text = it.name
                        view.findViewById<TextView>(R.id.tvTeachingPlace).text = it.school_institute
                        viewModel.updateUserInfo(it.name ?: "", it.school_institute ?: "")
                    } else {
                        getIdFromPaper(view)
                    }
                }
            }
            5 -> {
                viewModel.getSchoolProfile().observe(this) {
                    val isValidProfile = !it?.schoolId.isNullOrEmpty()
                    if (isValidProfile) {
                        viewModel.teacherIdForRequest.postValue(it!!.schoolId)
                        userGreetingName = it.name ?: ""
                        view.findViewById<TextView>(R.id.tvUserName).text = it.name
                        view.findViewById<TextView>(R.id.tvTeachingPlace).text = it.school_institute
                        viewModel.updateUserInfo(it.name ?: "", it.school_institute ?: "")
                    } else {
                        getIdFromPaper(view)
                    }
                }
            }
            else -> {
                getIdFromPaper(view)
            }
        }
    }

    /**
     * Falls back to the stored user state. The id, header and view-model info are set only when a
     * teacher id is stored, while the greeting name is taken whenever the state is initialized. A
     * null view only skips the header updates.
     */
    private fun getIdFromPaper(view: View?) {
        val state = Paper.book().read(AppConstants.USER_STATE, InitState.state)
        if (state.isInitialized) {
            if (!state.user.teacherId.isNullOrEmpty()) {
                // postValue delivers on the main thread later, so observeDataForHome sees the id
                // after this method has returned.
                viewModel.teacherIdForRequest.postValue(state.user.teacherId)
                view?.findViewById<TextView>(R.id.tvUserName)?.text = state.user.firstName
                view?.findViewById<TextView>(R.id.tvTeachingPlace)?.text = state.user.schoolName
                viewModel.updateUserInfo(
                    state.user.firstName ?: "",
                    state.user.schoolName ?: ""
                )
            }
            userGreetingName = state.user.firstName
        }
    }

    /**
     * Fetches home books with the teacherId field, or the argument when the field is blank: field
     * "" with argument "t1" uses "t1", while field "t9" always wins. With the explore flag missing
     * or off it uses the legacy endpoint with shimmer and a retry snackbar; with it on,
     * getHomeExploreData reports loading, success and error through three callbacks.
     */
    private fun fetchDataForBooks(view : View, teacherId : String = "") {
        val id = this.teacherId.ifBlank { teacherId }
        //check if the feature flag is on or not
        if(viewModel.homeExploreConfigRC.value == null || viewModel.homeExploreConfigRC.value?.isEnabled != true){
            viewModel.getHomeData(teacherId = id).observe(this) {
                when (it.status) {
                    Status.ERROR -> {
                        SnackBarUtils.handleErrorWithSnackBar(
                            networkError = it.networkError,
                            view = requireView().findViewById<View>(R.id.clBody)
                        ) {
                            handleFetchDataForBooks(view)
                        }
                    }
                    Status.SUCCESS -> {
                        if (it.data?.data != null) {
                            val homeData = it.data?.data
                            if (homeData != null) {
                                drawHome(homeData, view)
                                handleClassBooksRendering(homeData.home?.classesToBooks)
                            }
                        }
                        if(!isCalled) {
                            handleStopShimmer(view)
                        }
                        isCalled = true
                    }
                    // Loading hides the explore body and shows the legacy shimmer.
                    Status.LOADING -> {
                        view.findViewById<ComposeView>(R.id.exploreBody).visibility = View.GONE
                        handleStartShimmer(view)
                    }
                }
            }
        } else {
            if(viewModel.homeExploreConfigRC.value?.isEnabled == true){
                // The loading callback redraws the Compose shimmer, success replaces it with the
                // explore page and rebuilds the class lists, and errors show a retry snackbar.
                viewModel.getHomeExploreData(id, {drawHomeShimmer(view)},
                    fun (homeTabsData: ExploreSectionResponse?) {
                        if (homeTabsData != null) {
                            drawHomeExploreSection(homeTabsData, view)
                            handleHomeExploreClassBooksRendering(homeTabsData.tabs)
                        }
                    },
                    fun (e: NetworkError?) {
                        // handle the error
                        SnackBarUtils.handleErrorWithSnackBar(
                            networkError = e,
                            view = requireView().findViewById<View>(R.id.clBody)
                        ) {
                            handleFetchDataForBooks(view = view)
                        }
                    }
                )
            }
        }
    }

    /**
     * With no books the grade selector opens with skipping disabled, so the user has to pick
     * classes. Otherwise the class list and the pair set are both rebuilt from the same entries.
     */
    private fun handleClassBooksRendering(classToBooks : List<ClassesToBook>?){
        if(classToBooks.isNullOrEmpty()){
            openGradeSelector(false)
            return
        }
        classToBooks?.let {
            convertToClasses(it)
        }
        classToBooks?.let {
            homeCToBMap(it)
        }
    }

    /**
     * Reads only the first tab's children. No tabs or no children open the grade selector without
     * skip; otherwise the lists are rebuilt, and a pending "edit" tabId opens the selector and is
     * cleared so it fires once.
     */
    private fun handleHomeExploreClassBooksRendering(homeTabsData: List<ExploreSectionTab>?) {
        if(homeTabsData.isNullOrEmpty() || homeTabsData.getOrNull(0)?.children.isNullOrEmpty()){
            openGradeSelector(false)
            return
        } else {
            homeTabsData[0].children?.let {
                convertToClassesHomeExplore(it)
            }
            homeTabsData[0].children?.let {
                homeCToBMapHomeExplore(it)
            }

            //condition to check if you need to open the grade selector
            if(viewModel.tabId == "edit"){
                openGradeSelector()
                viewModel.tabId = ""
            }
        }
    }

    /**
     * Legacy only: shows the shimmer frame and hides the body, profile card, explore body and
     * class-not-found section until data arrives.
     */
    private fun handleStartShimmer(view: View) {
        if(viewModel.homeExploreConfigRC.value == null || viewModel.homeExploreConfigRC.value?.isEnabled != true) {
            view.findViewById<ConstraintLayout>(R.id.clShimmerFrame).visibility = View.VISIBLE
            getView()?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.visibility =
                View.VISIBLE
            getView()?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.startShimmer()
            view.findViewById<ConstraintLayout>(R.id.clBody).visibility = View.GONE
            view.findViewById<CardView>(R.id.cvProfile).visibility = View.GONE
            view.findViewById<ComposeView>(R.id.exploreBody).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clCantFindYourClass).visibility = View.GONE
        }
    }

    /**
     * In the legacy layout content shows at once and the shimmer is removed 300 ms later, so the
     * content is in place before the placeholder goes; getView() is read again inside the delayed
     * block, so a destroyed view skips the shimmer calls. With explore on, it shows the explore
     * body and hides the profile card.
     */
    private fun handleStopShimmer(view: View) {
        if(viewModel.homeExploreConfigRC.value == null || viewModel.homeExploreConfigRC.value?.isEnabled != true) {
            view.findViewById<ConstraintLayout>(R.id.clCantFindYourClass).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clBody).visibility = View.VISIBLE
            view.findViewById<CardView>(R.id.cvProfile).visibility = View.VISIBLE
            Handler().postDelayed({
                getView()?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.stopShimmer()
                getView()?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.visibility = View.GONE
                view.findViewById<ConstraintLayout>(R.id.clShimmerFrame).visibility = View.GONE
            }, 300)
        } else {
            view.findViewById<ComposeView>(R.id.exploreBody).visibility = View.VISIBLE
            view.findViewById<CardView>(R.id.cvProfile).visibility = View.GONE
        }
    }

    /**
     * Shows the retry snackbar whether or not a network error is given.
     */
    private fun handleErrorFragment(networkError : NetworkError?, view : View?, action : () -> Unit) {
        if(networkError != null){
            showSnackBar(view, action)
        } else {
            showSnackBar(view, action)
        }
    }

    /**
     * Shows a "Something went wrong." snackbar whose Retry runs action. view must be non-null,
     * since a null view throws.
     */
    private fun showSnackBar(view: View?, action: () -> Unit) {
        // LENGTH_INDEFINITE keeps the snackbar shown until dismissed
        SnackBarUtils.showSnackBar(
            view!!,
            "Something went wrong.",
            "Retry",
            Snackbar.LENGTH_INDEFINITE
        ) {
            action()
        }
    }

    /**
     * Retry entry point; a null view is ignored and the id argument keeps its default.
     */
    fun handleFetchDataForBooks(view : View?) {
        if(view != null) fetchDataForBooks(view)
    }

    /**
     * Shows the header and a shelf list when classesToBooks has entries; a null or empty list
     * hides the header and leaves the list as it was.
     */
    private fun drawHome(homeData: HomeData, view: View) {
        if (homeData.home?.classesToBooks?.isEmpty() == false) {
            view.findViewById<TextView>(R.id.tvCreateHomeworkHeader).visibility = View.VISIBLE
            val booksRecyclerView = view.findViewById<RecyclerView>(R.id.rvHomeBooks)
            booksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            booksRecyclerView.adapter = homeData.home?.classesToBooks?.let { HomeShelfAdapter(it) }
        } else {
            view.findViewById<TextView>(R.id.tvCreateHomeworkHeader).visibility = View.GONE
        }
    }

    private fun drawHomeShimmer(view : View) {
        // Uses the same ComposeView that drawHomeExploreSection fills later, so the explore page
        // replaces the shimmer in place.
        view.findViewById<ComposeView>(R.id.clHomeContent).setContent {
            StartShimmer()
        }
    }

    /**
     * Draws the explore page when there are tabs, otherwise hides the header. The list state is
     * created inside the composition and stored in currentListState, so the view model holds the
     * scroll position of the current page.
     */
    private fun drawHomeExploreSection(homeTabsData : ExploreSectionResponse, view: View) {
        val tabs = homeTabsData.tabs
        if (!tabs.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tvCreateHomeworkHeader).visibility = View.VISIBLE
            view.findViewById<ComposeView>(R.id.clHomeContent).setContent {
                viewModel.currentListState.value = rememberLazyListState()
                AppandroidTheme {
                    exploreContent(homeTabsData = homeTabsData)
                }
            }
        } else {
            view.findViewById<TextView>(R.id.tvCreateHomeworkHeader).visibility = View.GONE
        }
    }

    /**
     * All three profile views open the profile, the search box text opens the grade selector and
     * the search icon opens search.
     */
    override fun onClick(p0: View?) {
        Logger.d("Search", "Clicked on " + p0?.id)
        when (p0?.id) {
            R.id.ivUserImage -> {
                openProfile()
            }
            R.id.tvUserName -> {
                openProfile()
            }
            R.id.tvTeachingPlace -> {
                openProfile()
            }
            R.id.tvSearchClass -> {
                openGradeSelector()
            }
            R.id.iv_search -> {
                handleOpenSearch()
            }
        }
    }

    /**
     * Tracks the click and publishes "profile" on home_tab_change; this fragment does not open the
     * profile screen itself.
     */
    fun openProfile(){
        viewModel.trackProfileClick()
        EventBus.publish(
            topic = "home_tab_change",
            message = ConsumableEvent(
                value = "profile"
            )
        )
    }

    /**
     * Ignored until the search config has supplied a URL.
     */
    fun handleOpenSearch() {
        Logger.d("Search", "Search button clicked")
        if (searchUrl.isNotEmpty()) {
            openSearch()
        }
    }

    /**
     * Opens SearchActivity with the configured URL. exploreContent calls this directly, so that
     * path skips the empty-URL check in handleOpenSearch.
     */
    private fun openSearch() {
        viewModel.trackSearchClick()
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("url", searchUrl)
        startActivity(intent)
    }

    /**
     * Opens the class and subject picker with the current teacher id, class list and pair set.
     * allowSkip defaults to true; handleClassBooksRendering passes false when there are no books.
     */
    private fun openGradeSelector(allowSkip : Boolean = true) {
        viewModel.trackAddClassSubjectClick()
        val intent = Intent(activity, AddNewClassAndSubjectsActivity::class.java)
        intent.putExtra("teacherId", teacherId)
        intent.putExtra("home_classes_List", homeClassesList)
        intent.putExtra("allowSkip", allowSkip)
        intent.putExtra("home_classes_to_book_map", homeClassesToBooksMap as Serializable)
        startActivity(intent)
    }

    /**
     * Tracks the click and opens the quiz listing for the quiz card, created from "home".
     */
    private fun openQuiz() {
        viewModel.trackCreateQuizClick()
        ActivityLauncher.launchScreen(
            screenConstant = "quizListingScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForHomeCardSelection(
                cardType = TYPE_QUIZ,
                creationFlow = "home",
                flowType = "quiz"
            )
        )

    }

    /**
     * Records the same create-quiz event as openQuiz, then opens the listing in the interactive
     * rapid quiz flow.
     */
    private fun openInteractiveRapidQuiz() {
        viewModel.trackCreateQuizClick()
        ActivityLauncher.launchScreen(
            screenConstant = "quizListingScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForHomeCardSelection(
                cardType = TYPE_INTERACTIVE_RAPID_QUIZ,
                creationFlow = "home",
                flowType = "interactive_rapid_quiz"
            )
        )

    }

    /**
     * Does nothing for a null item; otherwise tracks with the stored user id and opens the landing
     * page, passing an empty URL when destinationURL is null.
     */
    private fun openTestSeriesLanding(carouselData : Carousel?) {
        if(carouselData == null) return
        Paper.book().read(AppConstants.USER_STATE, InitState.state)
            .let {
                viewModel.trackRevisionSeriesRegistrationClick(it.user.id)
            }
        ActivityLauncher.launchScreen(
            screenConstant = "testSeriesLandingScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForTestSriesLandingScreen(
                from = "home",
                destinationURL = carouselData.destinationURL ?: ""
            )
        )


    }

    /**
     * Routes a carousel click by item type; a type not listed here is ignored.
     */
    fun onCarouselCardClicked(carouselData: Carousel) {
        when (carouselData.itemType) {
            HomeConstants.BROWSER_LINK -> {
                openBrowserLink(carouselData)
            }
            HomeConstants.HOMEWORK_TYPE_QUIZ -> {
                openQuiz()
            }
            HomeConstants.HOMEWORK_TYPE_PDF -> {
                openPdfHomeworkScreen()
            }
            HomeConstants.TEST_SERIES -> {
                openTestSeriesLanding(carouselData)
            }
            HomeConstants.CLASSROOM_CREATION -> {
                openClassroomCreation()
            }
            HomeConstants.INTERACTIVE_RAPID_QUIZ -> {
                openInteractiveRapidQuiz()
            }

            HomeConstants.INTERACTIVE_QUIZ -> {
                launchInteractiveQuizFlow()
            }

            HomeConstants.REFERRAL -> {
                openReferralScreen(true)
            }

            HomeConstants.SEARCH -> {
                handleOpenSearch()
            }
        }
    }

    /**
     * Returns to HomeActivity with fromReferralCard set; FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing HomeActivity in the task.
     */
    private fun openReferralScreen(fromReferralCard: Boolean) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("fromReferralCard", fromReferralCard)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun launchInteractiveQuizFlow() {
        ActivityLauncher.launchScreen(
            screenConstant = "quizListingScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForHomeCardSelection(
                cardType = TYPE_INTERACTIVE_QUIZ,
                creationFlow = "home",
                flowType = "interactive_quiz"
            )
        )
    }

    /**
     * Any failure, such as no app able to view the URL or a null URL, is swallowed and the user
     * stays on the home screen.
     */
    private fun openBrowserLink(carouselData: Carousel) {
        try {
            val browserIntent =
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(carouselData.destinationURL)
                }
            startActivity(browserIntent)
        } catch (e : Exception){}
    }

    /**
     * Opens classroom creation, passing the completion action and "homeActivity" as the screen to
     * launch afterwards.
     */
    private fun openClassroomCreation() {
        ActivityLauncher.launchScreen(
            screenConstant = "addNewClassroomScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForAddNewClassroomScreen(
                afterCompletionAction = "launchNewScreenAfterCompletion",
                launchScreen = "homeActivity"
            )
        )
    }

    /**
     * Opens the PDF homework listing, then tracks the click with the stored user id.
     */
    private fun openPdfHomeworkScreen() {
        ActivityLauncher.launchScreen(
            screenConstant = "quizListingScreen",
            context = requireContext(),
            bundle = BundleProvider.getBundleForHomeCardSelection(cardType = TYPE_PDF, creationFlow = "home")
        )
        val state = Paper.book().read(AppConstants.USER_STATE, InitState.state)
        viewModel.trackPDFHomeworkCardClicked(state.user.id)

    }

    /**
     * Opens the question bank for homework. bookId "all_books", the same sentinel HomeBooksAdapter
     * puts on its fifth row, selects all books and is tracked only when fromBookCard is true; any
     * other id selects that single book with its type and tracks the book. Example: onSeeAllBooks
     * passes "all_books" with false and gets no further tracking here.
     */
    fun openHomework(isTeacherQuestionBank : Boolean = false, className : String, subject : String, bookId : String, bookName : String, bookType : String, fromBookCard : Boolean, creationFlow : String) {
        val bundle = bundleOf(
            "flowType" to "homework",
            "type" to "homework",
            "homeworkType" to "manual",
            "isAutoGenerateHomeworkFlow" to false,
            "isSubjectiveQuestionsAllowed" to true,
            "board" to "CBSE",
            "className" to className,
            "subject" to subject,
            "header" to className + "-" + subject,
            "homeworkCta" to "manage",
            "ordinalTag" to "",
            "fromNewFlow" to true,
            "flow" to creationFlow,
            "isTeacherQuestionBank" to isTeacherQuestionBank
        )
        if (bookId != "all_books") {
            bundle.putString("book_id", bookId)
            bundle.putString("book_state", "single_book")
            bundle.putString("book_type", bookType)
            viewModel.trackBookSelect(className, subject, bookName)
        } else {
            bundle.putString("book_state", "all_books")
            if(fromBookCard){
                viewModel.trackAllBooksSelect(className, subject)
            }
        }
        val intent = Intent(requireActivity(), QuestionBankComposeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
