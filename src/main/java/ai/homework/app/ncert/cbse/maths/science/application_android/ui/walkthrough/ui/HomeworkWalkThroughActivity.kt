/*
 * Shows the onboarding walkthrough pager and then sends the user on to a login or start screen.
 * setupView observes the view model's remote walkthrough data. On success, handleWalkThrough picks
 * the slide list for the user type, and addWalkThroughFragments and listenToPageCount wire that
 * list into the ViewPager, tabs and dots. listSize is set during that step and is the page Skip
 * jumps to. On an error, or from the Get Started button, the activity hands off through
 * ActivityLauncher by screen name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.adapter.HomeworkWalkThroughAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import kotlinx.android.synthetic.main.activity_homework_walk_through.*

class HomeworkWalkThroughActivity : BaseActivity<HomeworkWalkThroughViewModel>(),
    View.OnClickListener {

    // Slide count plus one, set in handleWalkThrough; it stays 0 until data arrives, so a Skip tap
    // before then asks for page 0.
    var listSize = 0

    override fun provideLayoutId(): Int {
        return R.layout.activity_homework_walk_through
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "walkThroughScreen"
    }

    // Click listeners are attached first, so both buttons respond while data is still loading.
    // LOADING shows the progress bar; SUCCESS hides it and builds the slides; ERROR hides it and
    // hands off to getStartedScreen through clearStackAndLaunchScreen.
    override fun setupView(savedInstanceState: Bundle?) {
        setOnClickListener()
        viewModel.getWalkThroughDataFromRC(this).observe(this) {
            when (it.status) {
                Status.LOADING -> pbWalkThrough.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    pbWalkThrough.visibility = View.GONE
                    handleWalkThrough(it.data)
                }
                Status.ERROR -> {
                    pbWalkThrough.visibility = View.GONE
                    ActivityLauncher.clearStackAndLaunchScreen(
                        "getStartedScreen",
                        this,
                        Bundle()
                    )
                }
            }
        }
    }

    private fun setOnClickListener() {
        btnGetStarted.setOnClickListener(this)
        clSkip.setOnClickListener(this)
    }

    // User types: 1 teacher, 2 tutor, 3 student, 4 parent, 5 school
    private fun handleWalkThrough(data: WalkThroughResponse?) {

        // Each branch flattens the role-specific list of every walkThrough entry into one slide
        // list. A user type outside 1 to 5 matches no branch, so no adapter is set, listSize stays
        // 0 and the dots keep whatever visibility the layout gives them.
        when (viewModel.getUserType()) {
            1 -> {

                val walkThroughList = data?.walkThrough
                // let skips building when walkThrough is null, which leaves finalList null.
                // Entries are joined in order: two entries holding 2 and 1 teacher slides give 3
                // slides.
                val finalList = walkThroughList?.let { list ->
                    mutableListOf<WalkThroughData>().apply {
                        list.forEach {
                            addAll(it.walkThroughTeacher)
                        }
                    }
                }
                // A null list is tracked as 0 slides.
                viewModel.trackCountSlide(finalList?.size ?: 0)
                // finalList may be null here, so it counts as 0 slides and an empty list is
                // passed to handleDotVisibility.
                listSize = (finalList?.size ?: 0) + 1
                // A null finalList reaches addWalkThroughFragments unchanged, so no adapter is set
                // in that case.
                addWalkThroughFragments(finalList)
                handleDotVisibility(finalList.orEmpty())
            }

            4 -> {
                val walkThroughList = data?.walkThrough
                val finalList = walkThroughList?.let { list ->
                    mutableListOf<WalkThroughData>().apply {
                        list.forEach {
                            addAll(it.walkthroughParents)
                        }
                    }
                }
                viewModel.trackCountSlide(finalList?.size ?: 0)
                addWalkThroughFragments(finalList)
                // The extra one counts the page after the last slide: 3 parent slides give
                // listSize 4, which Skip passes to setCurrentItem.
                listSize = (finalList?.size ?: 0) + 1
                handleDotVisibility(finalList.orEmpty())
            }

            3 -> {
                val walkThroughList = data?.walkThrough
                val finalList = walkThroughList?.let { list ->
                    mutableListOf<WalkThroughData>().apply {
                        list.forEach {
                            addAll(it.walkthroughStudent)
                        }
                    }
                }
                addWalkThroughFragments(finalList)
                viewModel.trackCountSlide(finalList?.size ?: 0)
                listSize = (finalList?.size ?: 0) + 1
                handleDotVisibility(finalList.orEmpty())
            }

            2 -> {
                val walkThroughList = data?.walkThrough
                val finalList = walkThroughList?.let { list ->
                    mutableListOf<WalkThroughData>().apply {
                        list.forEach {
                            addAll(it.walkthroughTutor)
                        }
                    }
                }
                viewModel.trackCountSlide(finalList?.size ?: 0)
                listSize = (finalList?.size ?: 0) + 1
                addWalkThroughFragments(finalList)
                handleDotVisibility(finalList.orEmpty())
            }

            5 -> {
                val walkThroughList = data?.walkThrough
                val finalList = walkThroughList?.let { list ->
                    mutableListOf<WalkThroughData>().apply {
                        list.forEach {
                            addAll(it.walkthroughSchool)
                        }
                    }
                }
                viewModel.trackCountSlide(finalList?.size ?: 0)
                listSize = (finalList?.size ?: 0) + 1
                addWalkThroughFragments(finalList)
                handleDotVisibility(finalList.orEmpty())
            }

        }
    }

    // Dots are hidden only when there are no slides, which includes the case where the source list
    // was null.
    private fun handleDotVisibility(data: List<WalkThroughData>) {
        if (data.isEmpty()) {
            dotsIndicator.visibility = View.GONE
        } else {
            dotsIndicator.visibility = View.VISIBLE
        }
    }

    // With data, builds the pager adapter and links tabLayout and dotsIndicator to the same
    // ViewPager so both follow its pages. The page listener is added in either case, with a null
    // size when data is null.
    private fun addWalkThroughFragments(data: List<WalkThroughData>?) {
        data?.let {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen slide fragments below
            // RESUMED, so only the visible slide is resumed.
            val fragmentAdapter =
                HomeworkWalkThroughAdapter(
                    supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                    it
                )
            viewpagerWalkthrough.adapter = fragmentAdapter
            tabLayout.setupWithViewPager(viewpagerWalkthrough)
            dotsIndicator.setViewPager(viewpagerWalkthrough)
        }
        listenToPageCount(data?.size)
    }

    // size is the slide count, so the page at index size is the one after the last slide. A null
    // size never equals an Int position, so in that case the final layout is never shown by this
    // listener.
    private fun listenToPageCount(size: Int?) {
        viewpagerWalkthrough.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Guards the tracking call, since onPageScrolled fires many times during one swipe;
            // onPageSelected resets it.
            private var finalPageTracked = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The page after the last slide shows the final layout
                if (position == size) {
                    // Tracks once per arrival on the final page. With 3 slides, only the first
                    // callback reporting position 3 calls trackClickStartedScreen.
                    if (!finalPageTracked) {
                        trackClickStartedScreen()
                        finalPageTracked = true
                    }
                    clFinalLayout.visibility = View.VISIBLE
                    clSkip.visibility = View.INVISIBLE
                } else {
                    // Any other position hides the final layout and shows Skip. This includes
                    // swiping back from the final page, where the reported position drops to the
                    // previous page.
                    clFinalLayout.visibility = View.INVISIBLE
                    clSkip.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int) {
                // Selecting any page other than the final one re-arms tracking, so a later return
                // is counted again; selecting the final page leaves the flag as onPageScrolled set
                // it.
                if (position != size) finalPageTracked = false
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    fun trackClickStartedScreen() {
        viewModel.trackClickedScreen()
    }

    private fun trackLoadingScreen() {
        viewModel.trackLoadingScreen()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Skip jumps with animation to listSize; ViewPager clamps an index past its last page
            // to the last page.
            R.id.clSkip -> {
                viewModel.trackSkipClicked()
                viewpagerWalkthrough.setCurrentItem(listSize, true)
            }
            R.id.btnGetStarted -> {
                // Built with false, this bundle serves every loginScreen route below.
                val bundle = BundleProvider.getBundleForHomeworkLoginActivity(false)
                val fileShareHelper = FileShareHelper()
                // The remote login-choice config is fetched only when the helper's check returns
                // true; otherwise the login screen opens directly.
                if (fileShareHelper.checkWhatsappInstallOrNot(this)) {
                    viewModel.getLoginChoiceDataFromRC(this).observe(this) {
                        when (it.status) {
                            Status.LOADING -> pbWalkThrough.visibility = View.VISIBLE
                            Status.SUCCESS -> {
                                pbWalkThrough.visibility = View.GONE
                                // Only the exact string "true" opens the choice screen, with both
                                // button labels taken from the config. Any other value, or null
                                // data, falls back to loginScreen.
                                if (it.data?.visibility == "true") {
                                    val loginChoiceBundle =
                                        BundleProvider.getBundleForLoginChoiceActivity(
                                            it.data?.whatsapp_btn_txt,
                                            it.data?.phone_number_btn_txt
                                        )
                                    ActivityLauncher.launchScreen(
                                        "loginChoiceScreen",
                                        this,
                                        loginChoiceBundle
                                    )
                                } else {
                                    ActivityLauncher.launchScreen(
                                        "loginScreen",
                                        this,
                                        bundle
                                    )
                                }
                            }
                            // A failed config fetch also falls back to loginScreen with the same
                            // bundle.
                            Status.ERROR -> {
                                pbWalkThrough.visibility = View.GONE
                                ActivityLauncher.launchScreen(
                                    "loginScreen",
                                    this,
                                    bundle
                                )
                            }
                        }
                    }
                } else {
                    ActivityLauncher.launchScreen("loginScreen", this, bundle)
                }
            }
        }

    }
}
