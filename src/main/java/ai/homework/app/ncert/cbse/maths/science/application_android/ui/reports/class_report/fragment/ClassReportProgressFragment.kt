/*
 * Shows a class report and lets the user either download it or download and share it, with a check
 * for write-storage permission on API 23 and above. setupView copies the user identity from the
 * shared view model and the report parameters from the arguments into this fragment's view model,
 * then wires the buttons. Each button click records lastClicked and puts its button into a busy
 * state. It then either starts the download through the view model with a listener that restores
 * the UI, or resets the UI and requests permission. The permission callbacks and the return from
 * the settings screen use lastClicked to repeat the last action. The listener callbacks do nothing
 * to the UI when the view is gone.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.OnDownloadCompleteListener

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ClassReportProgressFragment : BaseFragment<ClassReportProgressViewModel>(), EasyPermissions.PermissionCallbacks {

    lateinit var navController: NavController

    @Inject
    lateinit var sharedViewModel: ClassReportViewModel

    /**
     * Holds SHARE or DOWNLOAD after the first click and is read by the permission callbacks to
     * repeat that action. While it is still empty, those callbacks fall to their else branch and
     * run handleDownloadFile.
     */
    var lastClicked: String = ""

    /**
     * These two values are compared with lastClicked by equality, so they only need to differ from
     * each other.
     */
    private val SHARE: String = "Share"
    private val DOWNLOAD: String = "Download"

    override fun provideLayoutId(): Int = R.layout.fragment_class_report_progress

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        // The shared view model must already hold these values when this view is built, because
        // they are copied once here and not refreshed later.
        viewModel.userId = sharedViewModel.userId
        viewModel.entity = sharedViewModel.entity
        viewModel.userName = sharedViewModel.userName
        // A missing key with arguments present gives the empty default. With no arguments at all,
        // the safe call yields null and toString turns it into the text "null", so none of these
        // fields is ever null.
        viewModel.fileUrl = arguments?.getString("reportFileUrl", "").toString()
        viewModel.className = arguments?.getString("className", "").toString()
        viewModel.section = arguments?.getString("section", "").toString()
        viewModel.subject = arguments?.getString("subject", "").toString()
        viewModel.homeworkType = arguments?.getString("homework_type", "").toString()
        viewModel.from = arguments?.getString("from", "").toString()
        viewModel.to = arguments?.getString("to", "").toString()
        viewModel.format = arguments?.getString("format", "").toString()

        // Kept in a field so the back icon's listener can pop this destination off the stack.
        navController = Navigation.findNavController(view)
        requireView().findViewById<AppCompatImageView>(R.id.ivBack)
            .setOnClickListener { navController.popBackStack() }

        requireView().findViewById<LinearLayout>(R.id.clShare)
            .setOnClickListener {
                // Set before the handler runs so that a permission prompt raised inside it can
                // later repeat the share rather than a download.
                lastClicked = SHARE
                handleDownloadAndShareFile()
                viewModel.trackShareNowClick()
            }
        requireView().findViewById<Button>(R.id.btnDownload)
            .setOnClickListener {
                lastClicked = DOWNLOAD
                handleDownloadFile()
            }
    }

    private fun handleDownloadAndShareFile() {
        // The busy state is shown before the permission check. If permission is missing, the else
        // branch puts the button back before prompting, so a denied request leaves the share
        // option usable.
        requireView().findViewById<LinearLayout>(R.id.clShare).isClickable = false
        requireView().findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvShareBtn).text = resources.getString(R.string.preparing_file)
        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
        // Below API 23, storage permission is granted at install, so the download starts without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
                downloadAndShare()
            else {
                requireView().findViewById<LinearLayout>(R.id.clShare).isClickable = true
                requireView().findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvShareBtn).text = resources.getString(R.string.share)
                requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                // The outcome returns through onRequestPermissionsResult, which EasyPermissions
                // routes to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(
                    this,
                    "We require this permission to save files in storage.",
                    DownloadManager.REQUEST_CODE_WRITE_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadAndShare()
        }
    }

    private fun downloadAndShare() {
        // The activity is taken once so that each callback unregisters the receiver from the same
        // activity, without calling requireActivity later, when it throws if the fragment has been
        // detached.
        val hostActivity = requireActivity()
        viewModel.downloadAndShare(
            hostActivity,
            object : OnDownloadCompleteListener {
                override fun onDownloadCompleted() {
                    // The callback can run after this fragment's view is gone, so the UI update is
                    // skipped in that case.
                    val root = view ?: return
                    root.findViewById<LinearLayout>(R.id.clShare).isClickable = true
                    root.findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
                    root.findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    root.findViewById<TextView>(R.id.tvShareBtn).text = root.resources.getString(R.string.share_again)
                }

                // A null uri leaves any earlier fileUri in place. The receiver is unregistered
                // either way.
                override fun downloadSuccessful(uri: Uri?, manager: DownloadManager) {
                    if (uri != null)
                        viewModel.fileUri = uri
                    manager.unRegisterReceiver(hostActivity)
                }

                override fun downloadFailed(e: Exception, manager: DownloadManager) {
                    // Unregistering comes before the view check so that it still happens when
                    // there is no view to reset.
                    manager.unRegisterReceiver(hostActivity)
                    val root = view ?: return
                    root.findViewById<LinearLayout>(R.id.clShare).isClickable = true
                    root.findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
                    root.findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                    root.findViewById<TextView>(R.id.tvShareBtn).text = root.resources.getString(R.string.share)
                }
            }
        )
    }

    private fun handleDownloadFile() {
        // The share option is hidden while a plain download runs so both flows cannot be started
        // together. The permission branch below shows it again.
        requireView().findViewById<LinearLayout>(R.id.clShare).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnDownload).isClickable = false
        requireView().findViewById<Button>(R.id.btnDownload).text = resources.getString(R.string.downloading)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
                downloadFile()
            else {
                requireView().findViewById<LinearLayout>(R.id.clShare).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnDownload).isClickable = true
                requireView().findViewById<Button>(R.id.btnDownload).text =
                    resources.getString(R.string.download_now)
                EasyPermissions.requestPermissions(
                    this,
                    "We require this permission to save files in storage.",
                    DownloadManager.REQUEST_CODE_WRITE_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadFile()
        }

        // This runs on every call, whichever branch ran above. For example, a first tap without
        // permission logs trackDownloadClick and sets the counter to 1. The repeated call after
        // the grant then logs trackDownloadClickedAgain, and the counter stays at 1 from then on.
        if (viewModel.downloadCounter > 0)
            viewModel.trackDownloadClickedAgain()
        else {
            viewModel.trackDownloadClick()
            viewModel.downloadCounter = viewModel.downloadCounter + 1
        }
    }

    private fun downloadFile() {
        val hostActivity = requireActivity()
        viewModel.downloadFile(
            hostActivity,
            object : OnDownloadCompleteListener {
                override fun onDownloadCompleted() {
                    val root = view ?: return
                    // This callback makes the button unclickable. Only downloadSuccessful and
                    // downloadFailed set it clickable again.
                    root.findViewById<Button>(R.id.btnDownload).isClickable = false
                    root.findViewById<Button>(R.id.btnDownload).text =
                        root.resources.getString(R.string.download_again)
                }

                override fun downloadSuccessful(uri: Uri?, manager: DownloadManager) {
                    val root = view
                    // The button is re-enabled on every success, whether or not a uri came back.
                    root?.findViewById<Button>(R.id.btnDownload)?.isClickable = true
                    if (uri != null) {
                        viewModel.fileUri = uri
                        if (root != null) {
                            // An indefinite snackbar stays until it is dismissed or its action is
                            // used. The action opens the saved file with the text/csv type through
                            // DownloadManager.
                            val snackBar = Snackbar.make(
                                root.findViewById(R.id.clRootLayout),
                                "Report Downloaded.",
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction("Open") {
                                // requireContext is called when Open is tapped, not when the
                                // snackbar is built.
                                DownloadManager.openDownloadedFile(
                                    requireContext(),
                                    uri,
                                    "text/csv"
                                )
                            }
                            snackBar.show()
                        }
                    }
                    // The receiver is unregistered after the snackbar logic, including when uri or
                    // the view is null.
                    manager.unRegisterReceiver(hostActivity)
                }

                override fun downloadFailed(e: Exception, manager: DownloadManager) {
                    view?.findViewById<Button>(R.id.btnDownload)?.isClickable = true
                    manager.unRegisterReceiver(hostActivity)
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions, which calls this fragment's
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings screen opened from onPermissionsDenied is handled here. Any other
        // request code is ignored.
        when (requestCode) {
            AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE -> {
                // The settings screen's result code does not say whether the user granted the
                // permission, so it is checked again here.
                if (!EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                    Toast.makeText(requireContext(), "Permission Denied!", Toast.LENGTH_SHORT).show()
                else {
                    // Repeats the action that led to the prompt. Any value other than SHARE,
                    // including the empty start value, runs a download.
                    if (lastClicked == SHARE)
                        handleDownloadAndShareFile()
                    else
                        handleDownloadFile()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            // Only the storage request raised by the two handlers is acted on. Grants for other
            // request codes do nothing.
            DownloadManager.REQUEST_CODE_WRITE_STORAGE -> {
                if (lastClicked == SHARE)
                    handleDownloadAndShareFile()
                else
                    handleDownloadFile()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When the user has chosen not to be asked again, the system prompt will not appear, so
        // this path opens the app settings instead. Its result comes back to onActivityResult with
        // DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else
            Toast.makeText(requireContext(), "Permission Denied!", Toast.LENGTH_SHORT).show()
    }
}
