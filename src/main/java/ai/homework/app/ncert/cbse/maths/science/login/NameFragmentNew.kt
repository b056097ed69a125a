package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Step of the old sign-up wizard after the OTP when the e-mail address is required: asks the name and a
 * valid e-mail address, showing the error of each one missing, then goes on to the gender step.
 */
class NameFragmentNew : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_name_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.next_btn_name).setOnClickListener {
            val name = view.findViewById<EditText>(R.id.et_name).text.toString().trim()
            val email = view.findViewById<EditText>(R.id.et_email_id).text.toString().trim()
            val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
            view.findViewById<TextView>(R.id.tv_name_error).visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tv_email_error).visibility = if (emailValid) View.GONE else View.VISIBLE
            if (name.isNotEmpty() && emailValid) keepNameAndGoToGender(name, email)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NameFragmentNew().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
