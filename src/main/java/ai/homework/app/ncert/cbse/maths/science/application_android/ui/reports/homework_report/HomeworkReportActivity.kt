/*
 * Shows one homework's report: the signed-in user and the homework details are copied into the
 * view model, the report is fetched, its students fill a RecyclerView and its header fills the
 * text views above the list. The download and sort buttons each show a dialog fragment inside the
 * frameLayout host, and each choice comes back through an OptionSelectedListener. A PDF export is
 * built by the view model from the on-screen views, while an Excel export fetches a CSV file URL
 * and downloads that file. Both exports need storage permission; the chosen export is kept in
 * viewModel.downlaodType so the permission callbacks and the return from settings can run the same
 * export again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Header
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportCSVResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.HomeworkReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.OptionSelectedListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.ReportDownloadDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui.ReportSortingDialogFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.adapter.HomeworkReportsAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.OnDownloadCompleteListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that permission results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
class HomeworkReportActivity :
    BaseActivity<HomeworkReportViewModel>(),
    EasyPermissions.PermissionCallbacks {

    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun getScreenName(): String = "homeworkReportScreen"

    override fun provideLayoutId(): Int = R.layout.activity_homework_report


    /**
     * Order matters: getIntentData must run first because setupViews passes homeworkType to the
     * adapter and getReports reads homeworkId, and setupViews must run before setupObservables
     * because the student observer uses rvAdapter.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        getIntentData()
        setupViews()
        setupObservables()
        checkTokenAndGetReports()
        viewModel.trackHomeworkReportClicked()
    }

    private fun getIntentData() {
        // Paper returns InitState.state when nothing is stored under "user_state", so the user
        // fields are taken from that default state in that case.
        Paper.book().read("user_state", InitState.state).user.let { user ->
            viewModel.userId = user.id
            viewModel.userName = user.firstName
            viewModel.entity = user.entity
        }
        // getString with a default returns "" for any missing key, so each field becomes an empty
        // string rather than null; when there are no extras at all, the view model keeps its own
        // initial values.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            viewModel.homeworkId = bundle?.getString("homework_id", "").toString()
            viewModel.homeworkType = bundle?.getString("homework_type", "").toString()
            viewModel.classroomId = bundle?.getString("classroom_id", "").toString()
            viewModel.section = bundle?.getString("section", "").toString()
            viewModel.className = bundle?.getString("className", "").toString()
            viewModel.subject = bundle?.getString("subject", "").toString()
        }
    }

    private fun setupViews() {
        // The adapter gets the shared DiffUtil callback from the companion object and the homework
        // type, which is fixed once intent data has been read.
        rvAdapter = HomeworkReportsAdapter(callback = callback, context = this, viewModel.homeworkType)
        findViewById<RecyclerView>(R.id.rvReports).adapter = rvAdapter
        findViewById<RecyclerView>(R.id.rvReports).layoutManager =
            LinearLayoutManager(this@HomeworkReportActivity)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvDownload).setOnClickListener { onClickDownload() }
        findViewById<TextView>(R.id.tvSortBy).setOnClickListener { onClickSort() }
    }

    /**
     * Shows the download dialog in the frameLayout host and disables the button while the dialog
     * is set up; the listener below hides the host and re-enables the button on either outcome.
     */
    private fun onClickDownload() {
        findViewById<TextView>(R.id.tvDownload).isClickable = false
        findViewById<FrameLayout>(R.id.frameLayout).visibility = View.VISIBLE
        viewModel.trackHomeworkReportSortClicked()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                ReportDownloadDialogFragment.newInstance(
                    viewModel.downlaodType,
                    object : OptionSelectedListener {
                        // The option is stored before exporting, so a permission request that
                        // finishes later can resume the same export; "Excel Report" goes to the
                        // CSV path, and "PDF Report" or any other text goes to the PDF path.
                        override fun onOptionSelected(option: String) {
                            viewModel.downlaodType = option
                            if (option == "PDF Report") {
                                downloadReportPDF()
                            } else if (option == "Excel Report") {
                                downloadReportCSV()
                            } else {
                                downloadReportPDF()
                            }
                            supportFragmentManager.popBackStack()
                            findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
                            findViewById<TextView>(R.id.tvDownload).isClickable = true
                        }

                        override fun onCancel() {
                            findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
                            supportFragmentManager.popBackStack()
                            findViewById<TextView>(R.id.tvDownload).isClickable = true
                        }
                    }
                )
            ).commit()

        findViewById<TextView>(R.id.tvDownload).isClickable = true
    }

    /**
     * Works like onClickDownload but for sorting: the dialog is given the current sortBy and the
     * homework type.
     */
    private fun onClickSort() {
        findViewById<TextView>(R.id.tvSortBy).isClickable = false
        findViewById<FrameLayout>(R.id.frameLayout).visibility = View.VISIBLE
        viewModel.trackHomeworkReportSortClicked()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                ReportSortingDialogFragment.newInstance(viewModel.sortBy,viewModel.homeworkType, object : OptionSelectedListener {
                    override fun onOptionSelected(option: String) {
                        // Sorting runs only when a different option is picked; choosing the
                        // current one again just closes the dialog, with no re-sort and no
                        // tracking event.
                        if(viewModel.sortBy != option){
                            viewModel.sortBy = option
                            viewModel.sortStudentsList(option)
                            viewModel.trackHomeworkReportSortSelected()
                        }
                        supportFragmentManager.popBackStack()
                        findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
                        findViewById<TextView>(R.id.tvSortBy).isClickable = true
                    }

                    override fun onCancel() {
                        findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
                        supportFragmentManager.popBackStack()
                        findViewById<TextView>(R.id.tvSortBy).isClickable = true
                    }

                })
            ).commit()

        findViewById<TextView>(R.id.tvSortBy).isClickable = true
    }

    /**
     * PDF export: the view model gets the list, report header and PDF footer views plus the
     * content resolver; progress and completion come back through the downloadProgress and
     * downloadSuccessful observers.
     */
    private fun downloadReport() {
        viewModel.downloadPdfReport(findViewById(R.id.rvReports), findViewById(R.id.layoutReportHeader), findViewById(R.id.pdfFooter), this.contentResolver)
        viewModel.trackHomeworkReportDownloadClicked()
    }

    private fun downloadReportPDF() {
        // Runtime permissions exist only from API 23 (M); below that the permission is granted at
        // install, so the export runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                downloadReport()
            } else {
                // Once the user answers, the result returns through onRequestPermissionsResult to
                // onPermissionsGranted or onPermissionsDenied with REQUEST_CODE_WRITE_STORAGE.
                EasyPermissions.requestPermissions(
                    this@HomeworkReportActivity,
                    "We require this permission to save files in storage.",
                    DownloadManager.REQUEST_CODE_WRITE_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadReport()
        }
    }

    /**
     * Same permission gate as downloadReportPDF, but it leads to fetchReport for the Excel export.
     */
    private fun downloadReportCSV() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                fetchReport()
            } else {
                EasyPermissions.requestPermissions(
                    this@HomeworkReportActivity,
                    "We require this permission to save files in storage.",
                    DownloadManager.REQUEST_CODE_WRITE_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            fetchReport()
        }
    }

    /**
     * Excel export: LOADING shows the spinner, ERROR only hides it, and SUCCESS hides it and
     * downloads the returned file URL only when the response's success flag is true.
     */
    private fun fetchReport() {
        viewModel.trackHomeworkReportDownloadClicked()
        viewModel.getHomeworkReportsCSV(viewModel.homeworkId).observe(this@HomeworkReportActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    if (it.data != null && (it.data as HomeworkReportCSVResponse).success) {
                        downloadFile((it.data as HomeworkReportCSVResponse).data?.report?.file.toString())
                    }
                }
                Status.ERROR -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                }
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * On success with a non-null uri, the uri is stored in fileUri and an indefinite snackbar lets
     * the user open the file as text/csv; on both success and failure the download manager's
     * receiver is unregistered from this activity.
     */
    private fun downloadFile(fileUrl: String) {
        viewModel.downloadFile(fileUrl, this@HomeworkReportActivity,
            object : OnDownloadCompleteListener {
                override fun downloadSuccessful(
                    uri: Uri?,
                    downloadManager: DownloadManager
                ) {
                    if (uri != null) {
                        viewModel.fileUri = uri
                        Snackbar.make(
                            findViewById(R.id.clRoot),
                            "Report Downloaded.",
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction("Open") {
                            DownloadManager.openDownloadedFile(
                                this@HomeworkReportActivity, uri, "text/csv"

                            )
                        }
                            .show()
                    }
                    downloadManager.unRegisterReceiver(this@HomeworkReportActivity)
                }

                override fun downloadFailed(
                    error: Exception,
                    downloadManager: DownloadManager
                ) {
                    downloadManager.unRegisterReceiver(this@HomeworkReportActivity)
                }

                // Left empty; success and failure are handled in the two callbacks above.
                override fun onDownloadCompleted() {
                }
            })
    }

    private fun setupObservables() {
        // A non-empty list shows the report and is handed to the adapter; an empty list switches
        // to the error state, which also disables the download and sort buttons.
        viewModel.studentList.observe(this@HomeworkReportActivity) {
            if (it.isNotEmpty()) {
                showOrHideError(false)
                rvAdapter.submitList(it)
            } else
                showOrHideError(true)
        }

        // Drives the shared progress spinner during the PDF export; fetchReport and getReports set
        // the same spinner from their own status values.
        viewModel.downloadProgress.observe(this@HomeworkReportActivity) {
            if (it) {
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
            }
        }

        // Only a true value shows the snackbar; its Open action defers to viewModel.openFile,
        // unlike the CSV path, which opens the uri directly.
        viewModel.downloadSuccessful.observe(this@HomeworkReportActivity) {
            if (it) {
                Snackbar.make(
                    findViewById(R.id.clRoot),
                    "Report Downloaded.",
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("Open") { viewModel.openFile(this@HomeworkReportActivity) }
                    .show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions is what makes the PermissionCallbacks methods below fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this@HomeworkReportActivity
        )
    }
    /**
     * Ignores other request codes and repeats the dispatch rule from onOptionSelected: only "Excel
     * Report" goes to fetchReport, and every other value goes to the PDF export.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == DownloadManager.REQUEST_CODE_WRITE_STORAGE) {
            when (viewModel.downlaodType) {
                "PDF Report" -> {
                    downloadReport()
                }
                "Excel Report" -> {
                    fetchReport()
                }
                else -> {
                    downloadReport()
                }
            }
        }
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // If the user chose not to be asked again, a new request cannot succeed, so
        // AppSettingsDialog opens the app settings; the return comes back in onActivityResult with
        // DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this@HomeworkReportActivity,
                perms
            )
        ) {
            AppSettingsDialog.Builder(this@HomeworkReportActivity).build().show()
        } else {
            Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the settings screen, the chosen export is resumed only if storage permission
        // is now granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(
                    this@HomeworkReportActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Same rule as onPermissionsGranted, written as a single condition: "Excel Report"
                // goes to the CSV export and anything else to the PDF export.
                if (viewModel.downlaodType == "Excel Report") fetchReport() else downloadReport()
            }
        }
    }

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException,
     * which is why setupView calls setupViews before setupObservables.
     */
    private lateinit var rvAdapter: HomeworkReportsAdapter

    /**
     * Delegates straight to getReports.
     */
    private fun checkTokenAndGetReports() {
        getReports()
    }

    /**
     * true hides the report, shows clError, greys out the download and sort buttons, makes them
     * unclickable, swaps in their disabled icons and logs the no-student event; false restores the
     * normal colours, icons and clickability.
     */
    private fun showOrHideError(bool: Boolean) {
        if (bool) {
            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clError).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDownload).isClickable = false
            findViewById<TextView>(R.id.tvSortBy).isClickable = false
            findViewById<TextView>(R.id.tvDownload)
                .setTextColor(ContextCompat.getColor(this, R.color.grey_dark))
            findViewById<TextView>(R.id.tvSortBy)
                .setTextColor(ContextCompat.getColor(this, R.color.grey_dark))
            findViewById<TextView>(R.id.tvDownload)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_disable, 0)
            findViewById<TextView>(R.id.tvSortBy)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_drop_down_solid_disabled,
                    0
                )
            viewModel.trackHomeworkReportNOStudent()
        } else {
            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clError).visibility = View.GONE
            findViewById<TextView>(R.id.tvDownload).isClickable = true
            findViewById<TextView>(R.id.tvSortBy).isClickable = true
            findViewById<TextView>(R.id.tvDownload)
                .setTextColor(ContextCompat.getColor(this, R.color.eggplant))
            findViewById<TextView>(R.id.tvSortBy)
                .setTextColor(ContextCompat.getColor(this, R.color.eggplant))
            findViewById<TextView>(R.id.tvDownload)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download, 0)
            findViewById<TextView>(R.id.tvSortBy)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down_solid, 0)
        }
    }

    /**
     * Fetches the report for homeworkId; the Log.d line prints every emitted resource, including
     * LOADING and ERROR.
     */
    private fun getReports() {
        viewModel.getHomeworkReports(viewModel.homeworkId).observe(this@HomeworkReportActivity) {
            Log.d("TAG", "getReports: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    // Nothing is saved or shown unless the data is present and its status flag is
                    // true; in that case students and header are handled separately, so either can
                    // be applied without the other.
                    if (it.data != null && (it.data as HomeworkReportResponse).status) {
                        (it.data as HomeworkReportResponse).data?.report?.students?.let { students ->
                            viewModel.saveListOfStudents(students)
                        }
                        if((it.data as HomeworkReportResponse)?.data != null){
                            if((it.data as HomeworkReportResponse).data?.report?.header!=null){
                                // The non-null assertions rely on the null checks on the two lines
                                // above; the header is also kept on viewModel.header.
                                val header = (it.data as HomeworkReportResponse).data?.report!!.header!!
                                viewModel.header = header
                                setupHeader(header)
                            }
                        }
                    }
                }
                // An error only hides the spinner; no message is shown and the earlier list and
                // header stay as they were.
                Status.ERROR -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                }
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                }

            }
        }
    }

    private fun setupHeader(header: Header) {
        findViewById<TextView>(R.id.tvClassAndSection).text = header.classNameSection
        findViewById<TextView>(R.id.tvSchoolName).text = header.schoolName
        findViewById<TextView>(R.id.tvSubjectName).text = header.subject
        findViewById<TextView>(R.id.tvHomeworkName).text = header.title
        // Joins the date produced by viewModel.extractDate with the teacher's name as "<date> |
        // <teacher>".
        findViewById<TextView>(R.id.tvCreatedOnAndTeacherName).text =
            viewModel.extractDate(header.createdAt) + " | " + header.teacherName
    }

    companion object {

        /**
         * One shared instance is used by the adapter. Both methods compare the same five fields,
         * so a student whose marks or attempt counts change is treated as a different item:
         * DiffUtil removes and inserts that row rather than updating it in place.
         */
        val callback = object : DiffUtil.ItemCallback<Student>() {
            override fun areItemsTheSame(oldItem: Student, newItem: Student): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.marksObtained == newItem.marksObtained &&
                        oldItem.attemptedMCQ == newItem.attemptedMCQ &&
                        oldItem.attemptedSubjective == newItem.attemptedSubjective &&
                        oldItem.submitted == newItem.submitted
            }

            override fun areContentsTheSame(oldItem: Student, newItem: Student): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.marksObtained == newItem.marksObtained &&
                        oldItem.attemptedMCQ == newItem.attemptedMCQ &&
                        oldItem.attemptedSubjective == newItem.attemptedSubjective &&
                        oldItem.submitted == newItem.submitted
            }
        }
    }

}
