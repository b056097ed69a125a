/*
 * Hands text, files and links to other apps through implicit intents. Sharing tries WhatsApp
 * first, then WhatsApp Business, and then falls back to a system chooser. Each step runs only when
 * the previous startActivity throws ActivityNotFoundException. checkWhatsappInstallOrNot looks up
 * the same two packages without launching anything. The class keeps no state, so its methods can
 * be called in any order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp

import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.gms.common.wrappers.PackageManagerWrapper
import com.google.android.gms.common.wrappers.Wrappers

class FileShareHelper {

    public fun shareMessageOnWhatsAppOrOthers(textMessage: String,context: Context) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        // Pinning the package makes startActivity throw ActivityNotFoundException when WhatsApp is
        // absent, and that exception drives the fallbacks below.
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, textMessage)
        try {
            context.startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            // This is the same plain-text share, aimed at WhatsApp Business.
            val whatsappBusinessIntent = Intent(Intent.ACTION_SEND)
            whatsappBusinessIntent.type = "text/plain"
            whatsappBusinessIntent.setPackage("com.whatsapp.w4b")
            whatsappBusinessIntent.putExtra(Intent.EXTRA_TEXT, textMessage)
            try {
                context.startActivity(whatsappBusinessIntent)
            } catch (ex1: ActivityNotFoundException) {
                ex1.printStackTrace()
                // This is reported only after both WhatsApp packages have failed, just before the
                // general chooser is shown.
                AnalyticsTracker.printStackTrace("whatsapp_exception",ex1.toString(),ex1.toString())
                shareWithOthers(textMessage,context)
            }
        }
    }

    private fun shareWithOthers(text: String,context: Context) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            text
        )
        // The chooser lets the user pick any app that accepts text/plain, and it is given an empty
        // title.
        context.startActivity(
            Intent.createChooser(
                sendIntent, ""
            )
        )
    }

    public fun shareFileFromURI(messageToSend: String,title:String,fileURI:Uri?,context: Context){
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "*/*"
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, messageToSend)
        whatsappIntent.putExtra(Intent.EXTRA_STREAM,fileURI)
        whatsappIntent.setPackage("com.whatsapp")
        // This grants the receiving app read access to fileURI, which it needs when the URI is a
        // content URI served by this app.
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            try {
                val whatsappBusinessIntent = Intent(Intent.ACTION_SEND)
                whatsappBusinessIntent.type = "*/*"
                whatsappBusinessIntent.putExtra(Intent.EXTRA_TEXT, title)
                whatsappBusinessIntent.putExtra(Intent.EXTRA_STREAM,fileURI)
                whatsappBusinessIntent.setPackage("com.whatsapp.w4b")
                whatsappBusinessIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(whatsappBusinessIntent)
            } catch (ex1: ActivityNotFoundException) {
                // The toast appears only when neither WhatsApp package handles the intent, and the
                // chooser then opens without a package restriction.
                Toast.makeText(context, "WhatsApp Not Installed!!", Toast.LENGTH_SHORT).show()
                val whatsappBusinessIntent = Intent(Intent.ACTION_SEND)
                whatsappBusinessIntent.type = "*/*"
                whatsappBusinessIntent.putExtra(Intent.EXTRA_TEXT, title)
                whatsappBusinessIntent.putExtra(Intent.EXTRA_STREAM,fileURI)
                whatsappBusinessIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(whatsappBusinessIntent,"Invite via"))
            }
        }
    }

    public fun openLinkInBrowser(ctaAction:String,context: Context?) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(ctaAction)
            // A null context skips the launch. Any exception from parsing or launching is caught
            // and dropped, so the caller gets no signal.
            context?.let { ContextCompat.startActivity(it, i, bundleOf()) }
        }catch (ex: Exception){
        }
    }

    public fun checkWhatsappInstallOrNot(context: Context):Boolean{
        val pm: PackageManagerWrapper = Wrappers.packageManager(context)
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the return means it is present.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
                return true
            }catch (ex1:PackageManager.NameNotFoundException){
            }
        }
        // This is reached only when both package lookups threw.
        return false
    }
}
