/*
 * Binds the back camera's preview and image capture to this activity's lifecycle once the CameraX
 * provider is ready, then waits for a torch or shutter tap. camera and imageCapture stay null
 * until the provider listener runs on the main thread, so taps made before that do nothing. A
 * successful capture returns RESULT_OK with the file Uri and closes the screen. A failed capture
 * shows a toast and keeps the camera open for another try.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import java.io.File

/**
 * The add-question screen's camera: the back camera's preview, a torch toggle and the shutter. The photo
 * is saved in the external cache as <time>.jpg, where UploadImageCamera reads it by name, and its Uri
 * comes back under "comment".
 */
class MainActivity : AppCompatActivity() {
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        val cameraProvider = ProcessCameraProvider.getInstance(this)
        cameraProvider.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(findViewById<PreviewView>(R.id.preview_view).surfaceProvider)
            val capture = ImageCapture.Builder().build()
            // Binding to the activity lets CameraX start and stop the camera along with it, and
            // the capture use case must be bound here for takePicture to work.
            camera = cameraProvider.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            imageCapture = capture
        }, ContextCompat.getMainExecutor(this))
        findViewById<View>(R.id.camera_torch_button).setOnClickListener {
            // Flips the torch from its current state; an unknown (null) state counts as off, so
            // the tap turns the torch on.
            camera?.let { it.cameraControl.enableTorch(it.cameraInfo.torchState.value != TorchState.ON) }
        }
        findViewById<View>(R.id.camera_capture_button).setOnClickListener { takePhoto() }
    }

    private fun takePhoto() {
        // Using the time in milliseconds keeps the file names of successive shots distinct.
        val file = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
        imageCapture?.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    setResult(RESULT_OK, Intent().putExtra("comment", Uri.fromFile(file).toString()))
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(this@MainActivity, "Could not take the photo. Please try again.", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
