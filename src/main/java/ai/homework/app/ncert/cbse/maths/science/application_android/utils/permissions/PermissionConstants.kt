/*
 * Checks camera and storage permissions against the running app's grants.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionConstants {
    /**
     * Any answer other than PERMISSION_GRANTED counts as not granted.
     */
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Saving to shared storage needs the write permission only before Android 10. */
    fun checkStoragePermission(context: Context) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun checkReadStoragePermission(context: Context) = granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Both must be granted, and the camera is checked first.
     */
    fun checkCameraAndReadStoragePermission(context: Context) =
        granted(context, Manifest.permission.CAMERA) && checkReadStoragePermission(context)
}
