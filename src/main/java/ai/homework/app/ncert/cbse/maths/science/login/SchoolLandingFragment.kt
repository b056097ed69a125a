/*
 * Shows a landing screen styled from the Remote Config key school_flow, parsed by Gson into
 * SchoolFlow, and moves on to ThankYouPageFragment when its button is tapped. The click handler is
 * set at once, but the styling waits for fetchAndActivate to complete, so the button works before
 * the config arrives.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.SchoolFlow
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Step of the old sign-up wizard for a school that has registered: shows the Remote Config school_flow's
 * image (or the one its caller passes), background and call to action, which goes on to the thank-you step.
 */
class SchoolLandingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_school_landing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity()) {
            try {
                // Gson returns null for an empty string, so unparsable or missing config throws
                // here or below, and the catch skips the rest of the styling, including the image.
                val flow = Gson().fromJson(remoteConfig.getString("school_flow"), SchoolFlow::class.java)
                view.findViewById<TextView>(R.id.tvNextB).text = flow.cta
                view.findViewById<View>(R.id.landingBg).setBackgroundColor(Color.parseColor(flow.bg_colour))
                // Example: newInstance("", "") stores an empty param2, so the configured
                // display_image is loaded.
                val image = arguments?.getString(ARG_PARAM2).takeUnless { it.isNullOrEmpty() } ?: flow.display_image
                Glide.with(this).load(image).into(view.findViewById<ImageView>(R.id.imageSchool))
            } catch (e: Exception) {
            }
            // Outside the try, so the spinner hides whether the fetch or the parsing failed.
            view.findViewById<View>(R.id.progressBarLanding).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvNextB).setOnClickListener {
            // Replaces the login container without adding to the back stack;
            // commitAllowingStateLoss lets a late tap commit after state is saved.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.login, ThankYouPageFragment.newInstance("", ""))
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SchoolLandingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
