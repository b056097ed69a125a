/*
 * Shows the teacher's classrooms as vertical rows of horizontally scrolling section cards. It
 * loads them through the view model and switches between a shimmer, the list and an empty screen.
 * Start-up reads the fragment arguments and the saved user state, may run a separate deep-link
 * fetch that opens a classroom's detail screen, and then loads the list; a "refreshTab" event for
 * the classroom tab reloads it. After a load, a newly created classroom is found by class name and
 * subject and scrolled to vertically, then horizontally once a scroll listener reports its row
 * fully visible. The fields isApiAlreadyLoading and scrollToPosition carry that state between the
 * network callback, the delayed scroll and the scroll observer.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomWithSection
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.adapters.ClassroomRowRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel.ClassroomsFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.CenterLayoutManager
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import io.paperdb.Paper
import javax.inject.Inject

// Fragment initialization parameter keys
private const val ARG_IS_NOTIF = "param2"
/**
 * These keys are shared by newInstance, which writes them, and getArgument, which reads them back
 * into the view model.
 */
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_CLASSROOMID = "classroom"
private const val ARG_CTX_NOTIF = "param1"

class ClassroomsFragment : BaseFragment<ClassroomsFragmentViewModel>(), OnSectionCardClickListener {
    /**
     * Stops getTeacherClassroom from starting a second request while one is running. It is set on
     * entry and on LOADING and cleared on SUCCESS and ERROR, so a request that never reports back
     * blocks later reloads.
     */
    private var isApiAlreadyLoading = false
    private lateinit var rvAdapter: ClassroomRowRVAdapter
    /**
     * Row index waiting for a horizontal scroll, or -1 for none. scrollToCreatedClassroom sets it,
     * and the visibility observer in renderRV resets it after scrolling.
     */
    private var scrollToPosition = -1
    /**
     * Listener and LiveData from the previous renderRV call, kept so the next call can detach them
     * before adding new ones.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var visibleIndexLiveData: MutableLiveData<HashMap<String, Int>>? = null

    @Inject
    lateinit var homeActivityViewModel: HomeActivityViewModel

    /**
     * Builds the fragment with its four arguments; classroomId may be null and is stored as such.
     */
    companion object {
        @JvmStatic
        fun newInstance(contextNotification: String, isNotification: Boolean, classroomId: String?, isDeepLinking: Boolean): ClassroomsFragment =
            ClassroomsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CTX_NOTIF, contextNotification)
                    putBoolean(ARG_IS_NOTIF, isNotification)
                    putString(ARG_CLASSROOMID, classroomId)
                    putBoolean(ARG_IS_DEEPLINKING, isDeepLinking)
                }
            }
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * initView runs before setObservers, so the first classroom load starts before the
     * refresh-event subscription exists.
     */
    override fun setupView(view: View) {
        initView()
        setObservers()
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_classrooms_motion_layout
    }

    /**
     * getArgument must run first because the deep-link check reads the flags it copies into the
     * view model. The user state must be read before either fetch, since both use its teacherId.
     */
    private fun initView() {
        getArgument()
        setListeners()
        viewModel.state = Paper.book().read("user_state", InitState.state)
        // The global HomeConstants flag is set once the deep-link classroom is opened, so later
        // setups of this screen skip this flow while the flag stays true.
        if ((viewModel.isDeepLinking || viewModel.isNotification) && !HomeConstants.isNotificationsHandledAtClassroomScreen) {
            handleDeeplinkFlow()
        }
        getTeacherClassroom(getRecentlyCreatedClassroomInfo())
        viewModel.trackClassroomScreen()
    }

    /**
     * Reads a just-created classroom's details from the host activity's intent extras. Only when
     * all four are non-blank does it return a refreshing model and store the id as the adapter's
     * horizontal-scroll target. Example: extras with className and subject but no section give the
     * plain classroom-tab model, so no scroll target is set.
     */
    private fun getRecentlyCreatedClassroomInfo(): TabChangeDataModel {
        val bundle = activity?.intent?.extras
        val className = bundle?.getString("className", "") ?: ""
        val subject = bundle?.getString("subject", "") ?: ""
        val classroomId = bundle?.getString("classroom_id", "") ?: ""
        val section = bundle?.getString("section", "") ?: ""
        return if (subject.isBlank() || className.isBlank() || section.isBlank() || classroomId.isBlank()) {
            TabChangeDataModel(tab = SelectedTab.CLASSROOM)
        } else {
            viewModel.classroomIdToScroll = classroomId
            TabChangeDataModel(classroomId, className, section, subject, SelectedTab.CLASSROOM, true)
        }
    }


    /**
     * Reacts only to "refreshTab" events for the classroom tab with refresh set, recording the
     * event's classroom id as the scroll target and reloading. A value that is not a
     * TabChangeDataModel throws on the cast and is swallowed, like any other exception here.
     */
    private fun setObservers() {
        EventBus.subscribe("refreshTab", viewLifecycleOwner) { event ->
            try {
                val tab = event.value as TabChangeDataModel
                if (tab.tab == SelectedTab.CLASSROOM) {
                    if (tab.refresh) {
                        event.runAndConsume {
                            val data = event.value as TabChangeDataModel
                            viewModel.classroomIdToScroll = data.classroomId
                            getTeacherClassroom(data)
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Both the add icon and its label open the add-classroom screen.
     */
    private fun setListeners() {
        view?.findViewById<ImageView>(R.id.iv_add_button)?.setOnClickListener {
            addNewClassroom()
        }
        view?.findViewById<TextView>(R.id.tvAddClass)?.setOnClickListener {
            addNewClassroom()
        }
    }

    /**
     * Builds a fresh adapter on each load and passes it the pending classroom id, then clears the
     * view model's copy so a later render without a new target does not scroll again.
     */
    private fun renderRV(classModelList: List<ClassroomWithSection>) {
        rvAdapter = ClassroomRowRVAdapter(classModelList, this)
        rvAdapter.classroomIdToScroll = viewModel.classroomIdToScroll
        viewModel.classroomIdToScroll = ""

        val layoutManager = CenterLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.apply {
            adapter = rvAdapter
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        // Once the target row becomes fully visible, scroll it horizontally to the wanted item
        scrollListener?.let { view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.removeOnScrollListener(it) }
        // Together with the listener removal above, this keeps repeated renders from stacking
        // callbacks that still target a discarded adapter.
        visibleIndexLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = MutableLiveData<HashMap<String, Int>>()
        visibleIndexLiveData = liveData
        liveData.observe(viewLifecycleOwner) {
            val lastIndex = it["lastIndex"]
            val firstIndex = it["firstIndex"]
            // The -1 check comes first, so the -1 reported when no row is fully visible can never
            // match. Example: scrollToPosition 3 with firstIndex 1 and lastIndex 3 scrolls row 3
            // and resets to -1. With lastIndex 2, nothing happens until a later scroll.
            if (scrollToPosition != -1) {
                if (firstIndex != null && scrollToPosition == firstIndex) {
                    rvAdapter.horizontalScrollTo(firstIndex)
                    scrollToPosition = -1
                } else if (lastIndex != null && scrollToPosition == lastIndex) {
                    rvAdapter.horizontalScrollTo(lastIndex)
                    scrollToPosition = -1
                }
            }
        }
        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Completely visible positions are used, so the horizontal scroll starts only once
                // the whole target row is on screen.
                val lastIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                val firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                val visibleIndex = HashMap<String, Int>(2)
                visibleIndex.put("lastIndex", lastIndex)
                visibleIndex.put("firstIndex", firstIndex)
                // postValue hands the pair to the main thread; values posted before delivery
                // collapse into the latest one.
                liveData.postValue(visibleIndex)
            }
        }.also { scrollListener = it })

    }

    private fun addNewClassroom() {
        ActivityLauncher.launchScreen(
            "addNewClassroomScreen",
            requireContext(),
            BundleProvider.getBundleForAddNewClassroomScreen()
        )
    }

    /**
     * Starts a classroom fetch unless one is in flight and observes its result on the view
     * lifecycle; each call observes a new LiveData from the view model. The passed model decides
     * whether a successful load scrolls to the top or to a created classroom.
     */
    private fun getTeacherClassroom(
        tabChangeDataModel: TabChangeDataModel = TabChangeDataModel()
    ) {
        if (!isApiAlreadyLoading) {
            isApiAlreadyLoading = true
            val classroomLiveData = viewModel.getTeacherClassroomV2(viewModel.state.user.teacherId)
            classroomLiveData.observe(
                viewLifecycleOwner
            ) {
                when (it.status) {
                    // LOADING shows the running shimmer in place of the list.
                    Status.LOADING -> {
                        isApiAlreadyLoading = true
                        (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.visibility =
                            View.VISIBLE
                        (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.startShimmer()
                        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.visibility = View.GONE
                    }
                    Status.SUCCESS -> {
                        isApiAlreadyLoading = false
                        val listOfClass =
                            it.data?.data?.classrooms
                        // Emptiness is judged by classrooms, while the rows come from
                        // classroomWithSection. If that is null, the list is shown without
                        // rendering or saving and no scroll is scheduled, but the shimmer still
                        // stops.
                        return@observe if (!listOfClass.isNullOrEmpty()) {
                            hideEmptyScreen()
                            val showCount =
                                it.data?.data?.totalUnviewedSubmissionsCount
                            // The unviewed submissions count may be null and is posted as is.
                            showCount(showCount)
                            view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.visibility =
                                View.VISIBLE
                            it.data?.data?.classroomWithSection?.let { classroomWithSection ->
                                renderRV(classroomWithSection)
                                it.data?.data?.classrooms?.let { classrooms ->
                                    viewModel.saveClassrooms(classrooms)
                                }
                                // Runs 300 ms later on the observer's looper, after the new
                                // adapter is attached. An empty classroomId scrolls to the top;
                                // otherwise the matching created classroom is sought.
                                Handler(Looper.myLooper()!!).postDelayed({
                                    val isEmptyClassroomId = (tabChangeDataModel.classroomId.length == 0)
                                    if (isEmptyClassroomId) {
                                        view?.findViewById<RecyclerView>(R.id.rvClassrooms)
                                            ?.smoothScrollToPosition(0)
                                    } else {
                                        scrollToCreatedClassroom(
                                            tabChangeDataModel,
                                            it.data?.data?.classroomWithSection
                                                ?: ArrayList()
                                        )
                                    }
                                }, 300)
                            }
                            (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.stopShimmer()
                            (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.visibility =
                                View.GONE

                        } else {
                            (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.stopShimmer()
                            (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.visibility =
                                View.GONE
                            showEmptyScreen()
                        }
                    }

                    // Errors are shown with the same empty screen as an empty list.
                    Status.ERROR -> {
                        isApiAlreadyLoading = false
                        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.visibility = View.GONE
                        (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.stopShimmer()
                        (view?.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout))?.visibility =
                            View.GONE
                        showEmptyScreen()
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Matches rows by class name followed by subject, not by id; for example, className "8" and
     * subject "Science" give the key "8Science". On the first match it smooth-scrolls to that row
     * and publishes the model on an EventBus channel named after the class. It also records the
     * index so the scroll observer can finish with a horizontal scroll. With no match, nothing
     * happens.
     */
    private fun scrollToCreatedClassroom(
        tabChangeDataModel:TabChangeDataModel,
        sectionList: List<ClassroomWithSection>
    ) {
        if (sectionList.isNotEmpty() && tabChangeDataModel.classroomId.length != 0) {
            sectionList.forEachIndexed { index, section ->
                val modelName = "${section.className}${section.subject}"
                val modelNameCheck =
                    "${tabChangeDataModel.className}${tabChangeDataModel.subject}"
                if (modelName == modelNameCheck) {
                    view?.findViewById<RecyclerView>(R.id.rvClassrooms)
                        ?.smoothScrollToPosition(index)
                    EventBus.publish(
                        tabChangeDataModel.className,
                        ConsumableEvent(value = tabChangeDataModel)
                    )
                    scrollToPosition = index
                    return
                }
            }
        }
    }

    /**
     * Copies the arguments into the view model; without arguments, its previous values stay.
     */
    private fun getArgument() {
        arguments?.let {
            viewModel.contextNotification = it.getString(ARG_CTX_NOTIF)
            viewModel.isNotification = it.getBoolean(ARG_IS_NOTIF)
            viewModel.classroomIdNotif = it.getString(ARG_CLASSROOMID)
            viewModel.isDeepLinking = it.getBoolean(ARG_IS_DEEPLINKING)
        }
    }

    /**
     * Registers the manageHomework observer before fetching, so a classroom the view model posts
     * there opens the detail screen and marks deep links as handled. This fetch is separate from
     * getTeacherClassroom, skips its in-flight guard, and runs only for a non-empty teacher id.
     */
    private fun handleDeeplinkFlow() {
        viewModel.manageHomeworkLiveData.observe(viewLifecycleOwner) { hwClassroom ->
            hwClassroom?.let { classroom ->
                HomeConstants.isNotificationsHandledAtClassroomScreen = true
                goToManageHomework(
                    viewModel.isNotification,
                    viewModel.contextNotification ?: "",
                    classroom
                )
            }
        }
        val teacherId = viewModel.state.user.teacherId ?: ""
        if (teacherId.isNotEmpty()) {
            val classroomLiveData = viewModel.getTeacherClassroomV2(teacherId)
            classroomLiveData.observe(
                viewLifecycleOwner
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A classrooms value that is null or not a MutableList ends the callback.
                        // reverse() then reorders that same list in place before it becomes
                        // viewModel.lists for handleDeeplink.
                        val result = (it.data?.data?.classrooms as? MutableList<Classroom>)
                            ?: return@observe
                        result.reverse()
                        viewModel.lists = result
                        viewModel.handleDeeplink()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Resets the stored showcase flag and records the current time under "without_nudge" before
     * opening the detail screen with "homeActivity" as the source.
     */
    private fun goToManageHomework(
        isNotification: Boolean,
        contextNotification: String,
        classroom: Classroom
    ) {
        Paper.book().write("isShownShowCase", false)
        Paper.book().write("without_nudge", System.currentTimeMillis())
        val bundleForClassroomDetailActivity =
            BundleProvider.getBundleForClassroomDetailActivity(
                isNotification, contextNotification, classroom, "homeActivity"
            )
        ActivityLauncher.launchScreen(
            "classDetailScreen",
            requireContext(),
            bundleForClassroomDetailActivity
        )
    }

    /**
     * The list is made INVISIBLE here rather than GONE, and the create button's listener is set
     * again on every call.
     */
    private fun showEmptyScreen() {
        view?.findViewById<ConstraintLayout>(R.id.cl_errorBody)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.visibility = View.INVISIBLE
        view?.findViewById<Button>(R.id.btnCreateNewClassroom)!!.setOnClickListener {
            addNewClassroom()
        }
    }

    private fun hideEmptyScreen() {
        view?.findViewById<ConstraintLayout>(R.id.cl_errorBody)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.rvClassrooms)?.visibility = View.VISIBLE
    }

    /**
     * The default 0 applies only when no argument is given; a null passed in is posted as null.
     */
    private fun showCount(count: Int? = 0) {
        HomeConstants.showCount.postValue(count)
    }


    /**
     * Logs "manage_homework" when the classroom has any homework and "create_homework" otherwise,
     * for example when totalHomework is 0. It then opens the detail screen as a non-notification
     * visit.
     */
    override fun onSectionCardClick(classroom: Classroom) {
        if (classroom.totalHomework > 0) {
            viewModel.trackClassroomCardClicked(
                clickedVia = "manage_homework",
                className = classroom.className,
                subject = classroom.subject,
                ordinalTag = classroom.ordinalTag
            )
        } else {
            viewModel.trackClassroomCardClicked(
                clickedVia = "create_homework",
                className = classroom.className,
                subject = classroom.subject,
                ordinalTag = classroom.ordinalTag
            )
        }

        ActivityLauncher.launchScreen(
            "classDetailScreen",
            requireContext(),
            BundleProvider.getBundleForClassroomDetailActivity(
                false,
                "",
                classroom,
                "homeActivity"
            )
        )
    }

    /**
     * Opens the add-section screen for the tapped empty class, tagged as manual class creation.
     */
    override fun onEmptyClassClick(teacherId: String, subject: String, className: String) {

        ActivityLauncher.launchScreen(
            "addNewSectionScreen",
            requireContext(),
            BundleProvider.getBundleForNewSection(
                className,
                subject,
                teacherId,
                "manual_class_creation"
            )
        )
    }

    /**
     * Makes the root view focusable and focused so its key listener receives the back key. A
     * released back press logs the stop event, pops the back stack and finishes the activity,
     * returning true to consume it; other key events return false. Exceptions from that sequence
     * are swallowed.
     */
    override fun onResume() {
        super.onResume()
        if (view != null) {
            view?.let {
                it.isFocusableInTouchMode = true
                it.requestFocus()
                it.setOnKeyListener { _, keyCode, event ->
                    return@setOnKeyListener if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            AnalyticsTracker.lifeCycle(
                                AnalyticsTracker.EVENT_STOP_HOME,
                                "Backpress"
                            )
                            activity?.supportFragmentManager?.popBackStack()
                            activity?.finish()
                        } catch (e: Exception) {
                        }
                        true
                    } else false
                }
            }
        }
    }
}
