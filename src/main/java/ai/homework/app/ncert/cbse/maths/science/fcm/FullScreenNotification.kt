package ai.homework.app.ncert.cbse.maths.science.fcm

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

/**
 * The full-screen page of a heads-up push (HomeWorkAppFirebaseService.fullScreenNotify): shows the
 * push's title and body and clears the notification whose id came as "sequence".
 */
class FullScreenNotification : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("title").orEmpty()}\n${intent.getStringExtra("body").orEmpty()}"
        })
        intent.getStringExtra("sequence")?.toIntOrNull()?.let { NotificationManagerCompat.from(this).cancel(it) }
    }
}
