/*
 * Lets the user pick a PDF and moves on to the review screen once one is chosen. A tap on the
 * upload button checks read-storage permission on API 23 and above and asks for it through
 * EasyPermissions when it is missing. A grant, or a return from the settings screen with the
 * permission held, opens the picker. Each picker launch stores a fresh UUID as the shared homework
 * id, and a chosen Uri is copied into both view models before navigation and tracking.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation

import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_upload_pdf.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class UploadPdfFragment: BaseFragment<UploadPdfFragmentViewModel>(), EasyPermissions.PermissionCallbacks {
    override fun provideLayoutId(): Int = R.layout.fragment_upload_pdf

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        // navController must be set here, before any picker result can reach openNextScreen and
        // navigate.
        navController = Navigation.findNavController(view)
        setListeners()
    }

    private fun setListeners() {

        btnUpload.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    openFilePicker()
                } else {
                    // Request code 902 comes back through onRequestPermissionsResult, which hands
                    // it to EasyPermissions so it can call onPermissionsGranted or
                    // onPermissionsDenied.
                    EasyPermissions.requestPermissions(
                        this,
                        "We require this permission to read files in storage.",
                        902,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            } else {
                openFilePicker()
            }
        }

        ivBack.setOnClickListener {
            this.requireActivity().finish()
        }
    }

    @Inject
    lateinit var sharedViewModel: AddOwnHomeworkViewModel
    private lateinit var navController: NavController

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. A cancelled picker returns null and leaves everything unchanged.
     */
    private val getPDF =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            // For PDF content
            if (uri != null) {
                viewModel.pdfUri = uri
                openNextScreen()
            }
        }

    private fun openFilePicker() {
        // A new id is written on every launch, including launches the user cancels, so the shared
        // view model holds the id from the latest launch.
        val uniqueId = UUID.randomUUID()
        sharedViewModel.uniqueHomeworkId = uniqueId.toString()
        getPDF.launch("application/pdf")
    }

    private fun openNextScreen() {
        sharedViewModel.pdfUri = viewModel.pdfUri
        navController.navigate(R.id.action_uploadPdfFragment_to_pdfReviewFragment)
        viewModel.trackUploadPDFButtonClicked(
            sharedViewModel.classRoomName,
            sharedViewModel.subjectName
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Opens the picker for any granted request; 902 is the only request this fragment makes.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openFilePicker()
    }

    /**
     * A permanent denial sends the user to the app settings dialog, whose return is handled in
     * onActivityResult; any other denial shows a short toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            Toast.makeText(requireContext(), "Permission Denied!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the return from the settings dialog is handled here, and the picker reopens only if
        // the permission was granted there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                openFilePicker()
            }
        }
    }
}
