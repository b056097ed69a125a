package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.paperdb.Paper

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Step of the old sign-up wizard after the OTP when the e-mail address is optional: asks the name and, if
 * the teacher gives one, a valid e-mail address, then goes on to the gender step.
 */
class NameFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.next_btn_name).setOnClickListener {
            val name = view.findViewById<EditText>(R.id.et_name).text.toString().trim()
            val email = view.findViewById<EditText>(R.id.et_email_id).text.toString().trim()
            val emailValid = email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
            view.findViewById<TextView>(R.id.tv_email_error).visibility = if (emailValid) View.GONE else View.VISIBLE
            if (name.isNotEmpty() && emailValid) keepNameAndGoToGender(name, email)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/**
 * Keeps the name and e-mail address in the stored state, where the sign-up request reads them, then opens the
 * gender step.
 */
internal fun Fragment.keepNameAndGoToGender(name: String, email: String) {
    val state = Paper.book().read("user_state", InitState.state) as State
    state.user.firstName = name
    state.user.email = email
    Paper.book().write("user_state", state)
    requireActivity().supportFragmentManager.beginTransaction()
        .replace(R.id.login, GenderFragment.newInstance(state.user.id, ""))
        .commitAllowingStateLoss()
}
