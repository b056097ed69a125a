/*
 * Lets a teacher review existing classrooms and add or remove new ones, grouped into one list
 * section per launched class, then enrol them. On open, setupView fetches remote config, then
 * getClassrooms, which filters the results and calls renderList to build the sections. After that,
 * "class_add" and "class_remove" events keep the sections and the shared classes list in step. The
 * enrol button runs validateClassrooms, which calls enrolClassrooms; on success that opens the
 * success screen and publishes a tab refresh. Section positions follow the order of
 * classesLaunched, so every section lookup uses indexOf on that list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.adapter.BulkClassesSectionAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolClassesViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.utility.LinearLayoutManagerWithSmoothScroller

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cruxlab.sectionedrecyclerview.lib.SectionDataManager
import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_enrol_classes.*

class EnrolClassesActivity : BaseActivity<EnrolClassesViewModel>() {
    // Holds the classrooms sent for enrolment. It is replaced on each fetch and changed by the add
    // and remove events.
    var classes: MutableList<Classroom> = ArrayList()
    // Default until remote config supplies a non-empty list. Its order sets the section index for
    // each class.
    var classesLaunched: ArrayList<String> = arrayListOf("10th")
    var subjectsLaunched: ArrayList<String> = arrayListOf(
        "Maths", "Science", "English", "Social Studies"
    )
    var academicYearsLaunched: ArrayList<String> = arrayListOf("2021-22")
    // Replaced with a fresh instance on every renderList call, so it must not be cached elsewhere.
    var sectionDataManager: SectionDataManager? = SectionDataManager()

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getScreenName() = "ENROL_CLASSESS"

    override fun provideLayoutId(): Int {
        return R.layout.activity_enrol_classes
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewModel.trackOpen()

        // Reads the stored user state, falling back to InitState.state. The teacherId used for
        // fetching and for new classrooms comes from it.
        viewModel.state = Paper.book().read("user_state", InitState.state)

        iv_back.setOnClickListener {
            onBackPressed()
        }

        btn_enrol.setOnClickListener {
            validateClassrooms()
        }

        observeEvents()
        // Classrooms are fetched only after config resolves, so the filters in getClassrooms use
        // the remote launch lists when they arrive.
        fetchRemoteConfig()
    }

    private fun observeEvents() {
        // "class_add" carries the class name, "class_remove" carries [class name, position]
        EventBus.subscribe("class_add", this) { event ->
            event.runAndConsume {
                onClickAddClass(event.value as String)
            }
        }

        EventBus.subscribe("class_remove", this) { event ->
            event.runAndConsume {
                removeClass(event.value as List<Any>)
            }
        }
    }

    // Builds a classroom for className and the current teacher, with every other constructor value
    // fixed or blank. It then adds it to the section whose index matches className in
    // classesLaunched.
    private fun onClickAddClass(className: String) {
        val classroom = Classroom(
            "",
            className,
            "",
            "",
            0,
            "2021-22",
            0,
            viewModel.state.user.teacherId,
            "CBSE",
            "English",
            "",
            "",
            "",
            "",
            0
        )
        (sectionDataManager?.getSectionAdapter(classesLaunched.indexOf(className)) as BulkClassesSectionAdapter?)?.addClass(
            classroom
        )
        // Adding it here includes it in validation and in the enrolment request.
        classes.add(classroom)
        viewModel.trackAddNewClass()
    }

    // data[0] is the class name that selects the section, and data[1] is the position inside that
    // section.
    private fun removeClass(data: List<Any>) {
        val adapter =
            sectionDataManager?.getSectionAdapter(classesLaunched.indexOf(data[0] as String))
                    as BulkClassesSectionAdapter?
        (classes as MutableCollection<Classroom?>).remove(adapter?.getClasses()?.get(data[1] as Int))
        adapter?.removeClass(data[1] as Int)
        viewModel.trackRemoveClass()
    }

    private fun getClassrooms() {
        viewModel.getClassrooms(viewModel.state.user.teacherId).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // With the defaults, a "9th" classroom, a "Hindi" classroom or a "2020-21"
                    // classroom is dropped. A "10th" Maths 2021-22 classroom is kept unless
                    // archived.
                    if (it.data?.data?.classrooms?.isNotEmpty() == true) {
                        it.data?.data?.classrooms?.toMutableList()?.let { classrooms ->
                            // Drop classes whose class, subject or academic year has not been launched
                            classrooms.removeAll { clazz ->
                                classesLaunched.indexOf(clazz.className) < 0 ||
                                        subjectsLaunched.indexOf(clazz.subject) < 0 ||
                                        academicYearsLaunched.indexOf(clazz.academic_year) < 0
                            }
                            // Archived classrooms are removed after the launch filter. The
                            // survivors become the working list.
                            classes = classrooms.filter { clazz -> clazz.classroomStatus != "archived" }
                                .toMutableList()

                            renderList(classes)
                            viewModel.trackClassesFetchSuccess()
                        }
                    } else {
                        // No classrooms still renders empty sections so the teacher can add new
                        // ones.
                        classes = arrayListOf()
                        renderList(classes)
                        viewModel.trackNoPreviousClasses()
                    }
                    LoadingUtils.hideLoader()
                }
                Status.ERROR -> {
                    // Hides the enrol button so nothing is submitted without a loaded list.
                    btn_enrol.visibility = View.GONE
                    LoadingUtils.hideLoader()
                    SnackBarUtils.showSnackBar(findViewById(R.id.nsvClasses), "Error fetching classes. Try again.", Snackbar.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    LoadingUtils.showLoader(this@EnrolClassesActivity, false, "progressBar")
                }
            }
        }
    }

    private fun validateClassrooms() {
        viewModel.trackEnrolNowClick()
        // An empty list fails at once. Otherwise only classrooms with an empty classroomId, the
        // new ones, are checked.
        if (classes.size > 0) {
            var validationFailed = false
            for (clazz in classes) {
                if (clazz.classroomId.isNotEmpty()) continue
                // "-" and "Subject" are treated as unselected placeholders. The loop stops at the
                // first failure, so only one message shows.
                if (clazz.section.isEmpty() || clazz.section == "-") {
                    validationFailed = true
                    showErrorMessage("Please select a valid section")
                    break
                }

                if (clazz.subject.isEmpty() || clazz.subject == "Subject") {
                    validationFailed = true
                    showErrorMessage("Please select a valid subject")
                    break
                }
                if (clazz.numberOfStudents <= 0) {
                    validationFailed = true
                    showErrorMessage("Please enter a valid number of students")
                    break
                }
            }
            // Enrolment starts only when every new classroom passed all three checks.
            if (!validationFailed) enrolClassrooms()
        } else {
            showErrorMessage("Please add at least one class!")
        }
    }

    private fun enrolClassrooms() {
        // The whole classes list is sent, including classrooms that already have an id.
        viewModel.enrolClassrooms(classes).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with no classrooms returned only hides the loader. It neither
                    // navigates nor refreshes.
                    if (it.data?.data?.classrooms?.isNotEmpty() == true) {
                        it.data?.data?.classrooms?.let { data ->
                            viewModel.trackEnrolSuccess()
                            openEnrolmentSuccess(data)
                            // Asks the classroom tab to reload so the new enrolments appear there.
                            EventBus.publish(
                                "refreshTab",
                                ConsumableEvent(
                                    value = TabChangeDataModel(
                                        tab = SelectedTab.CLASSROOM,
                                        refresh = true
                                    )
                                )
                            )
                        }
                    }
                    LoadingUtils.hideLoader()
                }
                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                    showErrorMessage("Something went wrong. Please try again")
                    viewModel.trackEnrolFailure()
                }
                Status.LOADING -> {
                    LoadingUtils.showLoader(this@EnrolClassesActivity, false, "progressBar")
                }
            }
        }
    }

    private fun showErrorMessage(message: String) {
        SnackBarUtils.showSnackBar(findViewById(R.id.nsvClasses), message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderList(classrooms: List<Classroom>) {
        // The layout manager and section manager are rebuilt on every call, so sections from an
        // earlier render are discarded.
        rv_classes_section?.layoutManager = LinearLayoutManagerWithSmoothScroller(this)
        rv_classes_section?.setHasFixedSize(false)
        sectionDataManager = SectionDataManager()
        rv_classes_section?.adapter = sectionDataManager?.adapter
        // One section per launched class, each holding copies of that class's classrooms
        for (className in classesLaunched) {
            // Each section gets shallow copies of the classrooms filtered to its own class name.
            // Sections are added in classesLaunched order, which onClickAddClass and removeClass
            // rely on for index lookups.
            val sectionAdapterData = classrooms.map { it.copy() } as MutableList<Classroom>
            sectionAdapterData.retainAll { it.className == className }
            sectionDataManager?.addSection(
                BulkClassesSectionAdapter(
                    sectionAdapterData,
                    className,
                    subjectsLaunched
                ), 10
            )
        }
    }

    private fun openEnrolmentSuccess(list: List<Classroom>) {
        startActivity(
            Intent(this, EnrolmentSuccessActivity::class.java).apply {
                // Wrapped in an ArrayList, which is Serializable, so putExtra can carry it.
                putExtra("classes", ArrayList(list))
            }
        )
    }

    private fun fetchRemoteConfig() {
        viewModel.getRemoteConfigData(this).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    // Each launch list overrides its default only when the config value is
                    // non-empty. An empty remote list keeps the current list.
                    it.data?.let { config ->
                        if (config.classesLaunched.isNotEmpty()) {
                            classesLaunched = config.classesLaunched
                        }
                        if (config.subjectsLaunched.isNotEmpty()) {
                            subjectsLaunched = config.subjectsLaunched
                        }
                        if (config.academicYearsLaunched.isNotEmpty()) {
                            academicYearsLaunched = config.academicYearsLaunched
                        }
                    }
                    getClassrooms()
                }
                Status.ERROR -> {
                    // A config failure still loads classrooms, using the default launch lists.
                    getClassrooms()
                }
                Status.LOADING -> {
                    LoadingUtils.showLoader(this@EnrolClassesActivity, false, "progressBar")
                }
            }
        }
    }
}
