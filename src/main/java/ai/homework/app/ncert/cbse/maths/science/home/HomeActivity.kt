/*
 * Hosts four pages in a ViewPager2 under a BottomNavigationView, and turns the launch intent's
 * flags (notification, deep link, tab request, referral card) into the context string and
 * classroom id given to HomePagerAdapter. All page changes go through the navigation listener.
 * goToTab, the "home_tab_change" bus event and the referral flag only set selectedItemId, and the
 * listener then updates the view model's tab, the pager position and currentFragName.
 * HomeConstants LiveData values show or hide the bar and set the badge on the classrooms item. A
 * remote-config force-update check runs in setupView and in each onResume, and may open a dialog
 * that starts an immediate in-app update.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.force_update.RemoteConfigForceUpdate
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import io.paperdb.Paper

/**
 * Pages are indexed 0 Home, 1 Class, 2 Profile and 3 Support, matching the setCurrentItem calls in
 * the navigation listener.
 */
class HomeActivity : BaseActivity<HomeActivityViewModel>() {
    /**
     * Notification or deep-link context handed to the pager. It starts as "" and changes only in
     * setupView, so the deep-link checks against "class-joined" and "test-series-landing" can
     * match only a value the notification branch set first.
     */
    var context: String? = ""
    /**
     * Classroom named by the launch intent. It stays "" when no intent supplies one, and can
     * become null in the generic deep-link branch when the extra is absent.
     */
    var classroomId: String? = ""
    /**
     * Name of the page the listener last switched to. It starts empty, so the first selection of
     * any item, Home included, always moves the pager.
     */
    var currentFragName = ""

    /**
     * Maps a tab name from the companion constants to a menu item, and any other name, such as
     * "settings", falls back to Home. Setting selectedItemId makes the navigation listener run, so
     * the pager and view model follow only once setupView has registered that listener.
     */
    fun goToTab(tabName :String){
        when(tabName){
            HOME ->{
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId  = R.id.usage_home
            }
            PROFILE ->{
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId  = R.id.profile_menu

            }
            CLASSROOMS ->{
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId  = R.id.class_menu

            }
            SUPPORT ->{
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId  = R.id.support_menu

            }
            else ->{
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId  = R.id.usage_home
            }
        }
    }
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // These are var because the deep-link branch below can turn a deep link into notification
        // handling by flipping both flags.
        var isNotification = intent.getBooleanExtra("isNotification", false)
        var isDeepLinking = intent.getBooleanExtra("isDeepLinking", false)
        var isTabNavigation = intent.getBooleanExtra("isTabNavigation", false)
        var isFromReferral = intent.getBooleanExtra("fromReferralCard", false)
        var mtab = ""
        AnalyticsTracker.init(applicationContext)
        AnalyticsTracker.updateUserProfile()
        // When the shared flag reads false it is posted as true, which the observer further down
        // treats as showing the bar. A null (never set) value is left alone. postValue applies
        // later on the main thread, not at once.
        val isHomeScreenAccessed =  HomeConstants.hideBottomBar.value
        if (isHomeScreenAccessed == false){
            HomeConstants.hideBottomBar.postValue(true)
        }
        // Paper must be initialised before reading, and a missing "user_state" entry yields
        // InitState.state.
        Paper.init(applicationContext)
        state = Paper.book().read("user_state", InitState.state)
        if (isNotification) {
            // A notification intent must carry a "context" extra, and a "classroom" one a
            // "classroom_id" extra, because the !! throws otherwise.
            context = intent.getStringExtra("context")!!
            when (context) {
                "classroom" -> {
                    classroomId = intent.getStringExtra("classroom_id")!!
                    AnalyticsTracker.logEvent("classroom_notification_opened", null)
                }
                "question_bank_notification" -> {
                    AnalyticsTracker.logEvent("question_bank_notification_opened", null)
                }
                "broadcast_revision_series_landing" -> {
                    // Renamed so the pager receives the same context as a test-series deep link.
                    context = "test-series-landing"
                    AnalyticsTracker.logEvent("broadcast_revision_series_landing_notification_opened", null)
                }
                else -> {
                    // Other contexts build the event name from the context, so "homework" gives
                    // "homework_notification_opened".
                    AnalyticsTracker.logEvent("${context}_notification_opened", null)
                }
            }
        }
        if (isDeepLinking) {
            // "class-joined" also needs a "classroom_id" extra and becomes the same "classroom"
            // context the notification path uses. Both special cases leave isNotification true and
            // isDeepLinking false for the pager.
            if (context == "class-joined") {
                classroomId = intent.getStringExtra("classroom_id")!!
                isNotification = true
                isDeepLinking = false
                context = "classroom"
            }
            else if(context == "test-series-landing"){
                isNotification = true
                isDeepLinking = false
                context = "test-series-landing"
            }
            else {
                // Other deep links take their context from the intent, and a missing extra becomes
                // "".
                context = intent.getStringExtra("context") ?: ""
                // The classroom of a create or manage homework link, for the classrooms page.
                classroomId = intent.getStringExtra("classroom_id")
                if (context == "explore") {
                    val bundle = intent.extras
                    // "-1" is sent when the intent has no extras or no "tabId".
                    viewModel.setDefaultExploreTab(bundle?.getString("tabId", "-1")?:"-1")
                }
            }
        }
        // Set before the pager is built so the view model starts on Home.
        viewModel.setSelectedTab(SelectedTab.HOME)
        // context is non-null here, because each assignment above uses !! or falls back to "".
        initViewPager(context!!, isNotification, classroomId, isDeepLinking)
        // Each branch tags the screen through AttributionUtil. Only when the page differs from
        // currentFragName does it update the view model, jump the pager without animation and
        // record the page. Returning true keeps the item shown as selected, while unknown ids
        // return false and leave the selection unchanged.
        findViewById<BottomNavigationView>(R.id.bottom_nav_home).setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.usage_home -> {
                    AttributionUtil.tagScreenOnWebengage("teacher_home_screen")
                    if (currentFragName != "Home") {
                        viewModel.setSelectedTab(SelectedTab.HOME)
                        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(0, false)
                        currentFragName = "Home"
                    }
                    true
                }
                R.id.class_menu -> {
                    AttributionUtil.tagScreenOnWebengage("classrooms_screen")
                    if (currentFragName != "Class") {
                        // The lambda captures these flags as left by the deep-link rewrite, so a
                        // notification launch and a deep-link launch both reset the classroom flag
                        // on the first switch to Classrooms.
                        if (isDeepLinking || isNotification) {
                            HomeConstants.isNotificationsHandledAtClassroomScreen = false
                        }
                        viewModel.setSelectedTab(SelectedTab.CLASSROOM)
                        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
                        currentFragName = "Class"
                    }
                    true
                }
                R.id.profile_menu -> {
                    AttributionUtil.tagScreenOnWebengage("profile_screen")
                    if (currentFragName != "Profile") {
                        viewModel.setSelectedTab(SelectedTab.PROFILE)
                        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(2, false)
                        currentFragName = "Profile"
                    }
                    true
                }
                R.id.support_menu -> {
                    AttributionUtil.tagScreenOnWebengage("support_screen")
                    if (currentFragName != "Support") {
                        viewModel.setSelectedTab(SelectedTab.SUPPORT)
                        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(3, false)
                        currentFragName = "Support"
                    }
                    true
                }
                else -> {

                    false
                }
            }
        }
        // A missing or empty "tabName" extra is ignored.
        if (isTabNavigation) {
            var tempTab = intent.getStringExtra("tabName")
            mtab = tempTab ?: ""
            if (mtab.isNotEmpty()){
            goToTab(mtab)
            }
        }
        // Runs after tab navigation, so a referral launch ends on Profile even when a tabName was
        // also given.
        if (isFromReferral) {
            SessionManager.FROM_REFERRAL_CARD = true
            goToTab("profile")
        }
        checkForceUpdate()
        subscribeToEvents()
        // false hides the bar, while true and null both show it.
        HomeConstants.hideBottomBar.observe(this){
            if (it == false) {
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).visibility = View.GONE
            } else {
                findViewById<BottomNavigationView>(R.id.bottom_nav_home).visibility = View.VISIBLE
            }
        }

        // The badge on the classrooms item is created on first use and then updated, and null
        // values leave it as it was.
        HomeConstants.showCount.observe(this){
            if(it != null){
                val badge: BadgeDrawable = findViewById<BottomNavigationView>(R.id.bottom_nav_home).getOrCreateBadge(R.id.class_menu)
                 badge.isVisible = true
                 badge.number = it
                 badge.verticalOffset = 15
                badge.backgroundColor = Color.parseColor("#FB7D7D")
                badge.badgeGravity = BadgeDrawable.TOP_END

            }
        }
    }

    private fun subscribeToEvents() {
        // Event values are cast to String, so another type throws ClassCastException, and empty
        // tab names are ignored.
        EventBus.subscribe("home_tab_change", this){event->
            event.runAndConsume {
              val tab =   event.value as String
                if (tab.isNotEmpty()){
                    goToTab(tab)
                }
            }
        }
    }

    private fun checkForceUpdate() {
        // Observers of the previous call's LiveData are removed first, because onResume calls this
        // again. Without this, repeated resumes would leave several observers able to open the
        // dialog.
        forceUpdateLiveData?.removeObservers(this)
        val liveData = viewModel.getForceUpdateRC(this)
        forceUpdateLiveData = liveData
        // Only SUCCESS emissions with a non-null updatedBuildVersion are considered, and other
        // statuses are ignored.
        liveData.observe(this, { data ->
            if (data.status == Status.SUCCESS) {
                if (data.data != null && data.data?.updatedBuildVersion != null) {
                    // Prompt only when the remote build is newer than this one
                    if (215 < data.data?.updatedBuildVersion!!) {
                        openDialog(data.data)
                    }
                }
            }
        })
    }

    private fun openDialog(data: RemoteConfigForceUpdate?) {
        // The open event is tracked before any view work, so it is logged even if building the
        // dialog throws and the catch below swallows it.
        viewModel.trackForceUpdateOpen()
        try {
            val dialogBuilder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            val dialogView: View =
                inflater.inflate(R.layout.popup_force_update_window, null)
            val close = dialogView.findViewById<AppCompatImageView>(R.id.dialog_close_button)
            // With toForceUpdateApp true, the close button is hidden and, below, the dialog is not
            // cancelable, leaving the update button as the only way out. false or null keeps both
            // available.
            close.visibility = if (data?.toForceUpdateApp == true) View.GONE else View.VISIBLE
            val image = dialogView.findViewById<ImageView>(R.id.ivForceUpdateImage)
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ImageLoadingUtils.loadImage(image, data?.imageUrl.toString(), this)
            val title = dialogView.findViewById<TextView>(R.id.tvTitle)
            title.text = data?.title
            val description = dialogView.findViewById<TextView>(R.id.tv_description)
            description.text = data?.description
            val btnUpdate = dialogView.findViewById<TextView>(R.id.btn_Update)
            btnUpdate.text = data?.CTA
            dialogBuilder.setView(dialogView)
            val dialog: AlertDialog = dialogBuilder.create()
            close.setOnClickListener {
                viewModel.trackForceUpdateClose()
                dialog.dismiss()
            }
            // Starts the in-app update check and dismisses the dialog at once, without waiting for
            // that asynchronous check to finish.
            btnUpdate.setOnClickListener {
                viewModel.trackForceUpdateClick()
                initInAppUpdate()
                dialog.dismiss()
            }
            dialog.setCancelable(if (data?.toForceUpdateApp == true) false else true)
            dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun initInAppUpdate() {
        // The update info arrives asynchronously. The flow starts only when an update is available
        // and the IMMEDIATE type is allowed, with REQUEST_UPDATE as the request code, and a
        // failure to start is only logged.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_UPDATE
                    )
                } catch (e: Exception) {
                    Log.d("TAG", "initInAppUpdate: $e")
                }
            }
        }
    }

    private fun initViewPager(
        context: String,
        isNotification: Boolean,
        classroomId: String?,
        isDeepLinking: Boolean
    ) {
        // A limit of 4 keeps up to four pages on either side of the current one alive. With
        // swiping disabled below, the bottom navigation is the only way pages change.
        findViewById<ViewPager2>(R.id.viewpager).offscreenPageLimit = 4
        findViewById<ViewPager2>(R.id.viewpager).adapter =
            HomePagerAdapter(this, context, isNotification, classroomId, isDeepLinking)
        findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false
    }


    override fun provideLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getScreenName(): String = "homeActivity"

    override fun onResume() {
        // The force-update check repeats each time the activity returns to the foreground.
        super.onResume()
        checkForceUpdate()
    }
    /**
     * Replaced in setupView with the stored user state.
     */
    private var state: State = InitState.state

    /**
     * LiveData observed by the last checkForceUpdate call, kept so the next call can detach its
     * observers.
     */
    private var forceUpdateLiveData: LiveData<*>? = null

    companion object {
        /**
         * Tab names accepted by goToTab and sent in "tabName" extras or "home_tab_change" events.
         */
        const val CLASSROOMS = "classrooms"
        const val HOME = "home"
        const val PROFILE = "profile"
        /**
         * Request code passed to the immediate in-app update flow.
         */
        const val REQUEST_UPDATE = 5
        const val SUPPORT = "support"
    }

}
