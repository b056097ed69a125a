/*
 * Runs the help screen: it loads FAQ entries from Firebase Remote Config into a list, opens each
 * answer in SupportAnswersActivity, and sends the chat card to a WhatsApp conversation with a
 * support agent. onCreate reads the user state from Paper storage. That state picks the Remote
 * Config key and supplies the number put into the chat message. The agent number comes from the
 * Remote Config "slots" data, skipping agents whose unavailable slot covers the current time in
 * India. The number and the message are then stored so that later taps reuse them. A refreshTab
 * bus event fetches the FAQs again, and the lifecycle callbacks report to AnalyticsTracker.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import ai.homework.app.ncert.cbse.maths.science.model.FAQResponse
import ai.homework.app.ncert.cbse.maths.science.model.HelpQuestions
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.SlotsData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.WhatsAppAgents
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SupportFragment : Fragment(), SupportRVAdapter.OnTapListener {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreate. Every read in this class goes through this instance after fetchAndActivate
     * completes.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {
        /**
         * Diff rules for the FAQ list: rows are matched by question text and redrawn only when the
         * question or answer differs. So a changed answer under the same question updates that row
         * in place instead of removing and inserting it.
         */
        var callback: DiffUtil.ItemCallback<HelpQuestions> =
            object : DiffUtil.ItemCallback<HelpQuestions>() {
                override fun areItemsTheSame(
                    oldItem: HelpQuestions,
                    newItem: HelpQuestions
                ): Boolean {
                    return oldItem.question == newItem.question
                }

                override fun areContentsTheSame(
                    oldItem: HelpQuestions,
                    newItem: HelpQuestions
                ): Boolean {
                    return oldItem.question == newItem.question && oldItem.answer == newItem.answer

                }
            }

        /**
         * Stores both strings under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SupportFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Paper must be initialised before the read below. The stored user_state replaces the
        // default assigned at construction, and InitState.state is used when nothing is stored.
        Paper.init(activity)
        state = Paper.book().read("user_state", InitState.state)
        AnalyticsTracker.init(requireActivity().applicationContext)
        this.remoteConfig = FirebaseRemoteConfig.getInstance()
        // Allows a real fetch at most every 36 seconds; a fetch inside that window is served from
        // the values already cached.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Created with the object, using the shared diff callback and this fragment as tap listener.
     * initView attaches it to the RecyclerView.
     */
    private var adapter: SupportRVAdapter = SupportRVAdapter(callback, this)
    /**
     * Replaced by a new ArrayList on each successful FAQ load. submitList skips the diff when
     * handed the same list instance, so passing a new instance is what lets the change be applied.
     */
    private var list: ArrayList<HelpQuestions> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support, container, false)
    }

    /**
     * Needs the view to exist. It attaches the adapter, makes the chat card start the agent flow,
     * and starts the first FAQ load.
     */
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_support_frag)
            .adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_support_frag)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_support_frag).setHasFixedSize(true)
        requireView().findViewById<CardView>(R.id.cardView_chat).setOnClickListener {
            checkAndSearchForAgent()
        }
        getRemoteConfigData()


    }

    /**
     * Replaces every "<Registered number>" in the message with the user's id, so "Help for
     * <Registered number>" with id 12345 becomes "Help for 12345". Only the in-memory field
     * changes; the template saved in Paper keeps the placeholder.
     */
    private fun replaceNumber(defaultMessage: String) {
        this.defaultMessage = defaultMessage.replace("<Registered number>", state.user.id)
    }

    /**
     * Holds the default until onCreate reads the saved state. The school flag and the user id used
     * below come from here.
     */
    private var state: State = InitState.state

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // Tied to viewLifecycleOwner. Events whose value is not a TabChangeDataModel, that name
        // another tab, or that have refresh false are ignored. A matching event fetches the FAQs
        // again.
        EventBus.subscribe(
            "refreshTab",
            viewLifecycleOwner
        ) {
            try {
                val data = it.value as TabChangeDataModel
                if (data.tab == SelectedTab.SUPPORT && data.refresh) {
                    it.runAndConsume {
                        getRemoteConfigData()
                    }
                }
            } catch (_: Exception) {
            }
        }

    }

    private val homeActivityViewModel: HomeActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProviderFactory(
            HomeActivityViewModel::class
        ) {
            // No repository is ever supplied here, so creating the view model this way fails
            throw UninitializedPropertyAccessException("lateinit property oldRepository has not been initialized")
        }).get(
            HomeActivityViewModel::class.java
        )
    }


    /**
     * Picks the key from the user's school flag: faqs_school for school users, faqs otherwise. It
     * then fetches, activates and parses the JSON under that key into FAQResponse. The listener
     * ignores whether the fetch succeeded, so a failed fetch still shows the last activated
     * values. The try here only covers starting the fetch, since the listener runs later.
     */
    internal fun getRemoteConfigData() {
        try {
            var tag = "faqs"
            if (state.user.school_to_teacher) {
                tag = "faqs_school"
            }
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(requireActivity(),
                    OnCompleteListener<Boolean?> { task ->
                        val strList = remoteConfig.getString(tag)
                        val gson = Gson()
                        val helpResponse =
                            gson.fromJson(
                                strList,
                                FAQResponse::class.java
                            )
                        // When the parse yields null, the list and the spinner are left as they
                        // were.
                        if (helpResponse != null) {
                            list = ArrayList(helpResponse.question_list)
                            adapter.submitList(list)
                            // The view may be gone by the time the fetch completes, so the lookup
                            // is null-safe. The spinner is hidden only after a successful parse.
                            view?.findViewById<ProgressBar?>(R.id.progressBarSupport)
                                ?.let {
                                    it.visibility = View.GONE
                                }
                        }
                    })

        } catch (e: Exception) {
            // Errors raised while starting the fetch go to Crashlytics and the log.
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }


    }


    /**
     * Logs the tap with the question, the answer and the user id. It then opens
     * SupportAnswersActivity, which shows the question as its title and loads the answer string as
     * a URL in a WebView.
     */
    override fun onTap(item: HelpQuestions) {
        AnalyticsTracker.multipleEvent3(
            "faq_question_clicked",
            "question",
            item.question,
            "answer",
            item.answer,
            "number",
            state.user.id
        )
        val intent =
            Intent(requireActivity(), SupportAnswersActivity::class.java)
        intent.putExtra("question", item.question)
        intent.putExtra("answer", item.answer)
        startActivity(intent)
    }

    /**
     * Text of the WhatsApp message. It is filled from Paper or Remote Config before each chat,
     * then has its placeholder replaced by replaceNumber.
     */
    private var defaultMessage = ""
    /**
     * A number saved by an earlier selection is reused with its saved message, with no Remote
     * Config call. Only when no number is stored does the flow go through selectNumberForTrial.
     */
    private fun checkAndSearchForAgent() {
        if (Paper.book().read<String>("selectedNumber") != null) {
            numberAgent =
                Paper.book().read("selectedNumber")
            defaultMessage =
                Paper.book().read("messageToSendOnWhatsApp")
            replaceNumber(defaultMessage)
            messageAgent(numberAgent)
        } else {
            selectNumberForTrial()
        }
    }


    /**
     * Agent number for the current chat, always read back from Paper storage.
     */
    var numberAgent: String = ""
    /**
     * Builds an api.whatsapp.com send link from the agent number and the URL-encoded message. It
     * tries the WhatsApp app first, then WhatsApp Business, and last an unrestricted chooser so
     * another handler such as a browser can take the link.
     */
    private fun messageAgent(number: String) {

        AnalyticsTracker.multipleEvent3(
            "chat_on_whatsapp",
            "display_text",
            defaultMessage,
            "agent_number",
            number,
            "user_number",
            state.user.id
        )
        val sendIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://api.whatsapp.com/send?phone=" +
                        number + "&text=" + Uri.encode(defaultMessage)
            )
        )
        // Setting the package opens the link straight in that app instead of letting Android offer
        // other handlers.
        sendIntent.setPackage("com.whatsapp")
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            sendIntent.setPackage("com.whatsapp.w4b")
            try {
                startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                // A new intent with no package, so the chooser can list any app that handles the
                // https link.
                val sendIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://api.whatsapp.com/send?phone=" +
                                number + "&text=" + Uri.encode(defaultMessage)
                    )
                )
                startActivity(Intent.createChooser(sendIntent, "Chat via"))
            }
        }
    }


    /**
     * Reads the slots JSON and stores the message meant for this user (the school text when
     * school_to_teacher is set). It marks which agents are free now, picks one, saves its number
     * under selectedNumber and opens the chat.
     */
    private fun selectNumberForTrial() {
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(requireActivity()) {
                    try {

                        val strList = remoteConfig.getString("slots")
                        val gson = Gson()
                        val availableSlot =
                            gson.fromJson(
                                strList,
                                SlotsData::class.java
                            )
                        // If the slots value parses to null or is malformed, the exception reaches
                        // the catch below, which reports it to Crashlytics, and no chat opens.
                        val agentsList = availableSlot.list_of_agents
                        this.defaultMessage = availableSlot.whatsapp_message
                        if (state.user.school_to_teacher) {
                            this.defaultMessage = availableSlot.whatsapp_message_school
                        }
                        // The message is saved before any agent is chosen, so the reuse path in
                        // checkAndSearchForAgent finds it later.
                        Paper.book().write("messageToSendOnWhatsApp", this.defaultMessage)
                        // An agent is excluded as soon as one unavailable slot covers the current
                        // time, and the break skips that agent's remaining slots. Agents with no
                        // slots, or whose slots all miss the current time, are included.
                        for (index in agentsList.indices) {
                            val timeSlot = agentsList[index].time_slots_unavailable
                            if (timeSlot.isNotEmpty()) {
                                for (indexInner in timeSlot.indices) {
                                    val slotTimeStart =
                                        timeSlot[indexInner].start_time
                                    val slotTimeEnd = timeSlot[indexInner].end_time
                                    if (!checkForDate(slotTimeStart, slotTimeEnd)) {
                                        agentsList[index].isIncluded = false
                                        break
                                    } else {
                                        agentsList[index].isIncluded = true
                                    }
                                }

                            } else {
                                agentsList[index].isIncluded = true
                            }
                        }
                        val finalList = ArrayList<WhatsAppAgents>()
                        for (index in agentsList.indices) {
                            if (agentsList[index].isIncluded) {
                                finalList.add(agentsList[index])
                            }
                        }
                        // If every agent is busy, all of them are offered instead, so a chat still
                        // opens whenever the agent list is non-empty. An empty agent list opens no
                        // chat.
                        if (finalList.isEmpty()) {
                            finalList.addAll(agentsList)
                        }
                        if (finalList.isNotEmpty()) {
                            if (finalList.size == 1) {
                                Paper.book()
                                    .write(
                                        "selectedNumber",
                                        finalList[0].number
                                    )
                            } else if (finalList.size > 1) {
                                // Uniform pick among the free agents. With three agents and one
                                // busy, finalList has two entries and nextInt(2) returns index 0
                                // or 1.
                                val randoNo = Random().nextInt(finalList.size)
                                Paper.book()
                                    .write(
                                        "selectedNumber",
                                        finalList[randoNo].number
                                    )
                            }
                            // Read back from storage to get the number just written.
                            numberAgent =
                                Paper.book().read("selectedNumber")

                            // The placeholder is replaced only in memory; the stored template
                            // still holds it for the next chat.
                            replaceNumber(defaultMessage)
                            messageAgent(numberAgent)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }.addOnFailureListener(requireActivity()) {

                }

        } catch (e: Exception) {

        }

    }

    /**
     * Returns false only when the current time of day in Asia/Calcutta lies strictly inside the
     * slot, which marks the agent busy. Every other case returns true, including times that fail
     * to parse. Both bounds use the hh:mma pattern, for example 01:00PM, which parses onto one
     * fixed base date.
     */
    private fun checkForDate(startTime: String, endTime: String): Boolean {
        var date1: Date? = null
        var date2: Date? = null
        var currentMills: Date? = null
        try {
            val formatter = "hh:mma"

            val sdf = SimpleDateFormat(formatter, Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            date1 = sdf.parse(startTime)
            val startTimeMills = date1.time
            date2 = sdf.parse(endTime)
            val endTimeMills = date2.time
            val currentTime = System.currentTimeMillis()
            sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            val currentDate = Date(currentTime)
            // Formatting the current moment and parsing it back puts the current clock time on
            // that same base date and drops the seconds, so only hours and minutes are compared.
            val dateFormatted = sdf.format(currentDate)
            currentMills = sdf.parse(dateFormatted)
            val currentTimeMills = currentMills.time
            // Both ends are exclusive. For a slot from 01:00PM to 02:00PM, 01:30PM returns false,
            // while 01:00PM and 02:00PM return true. A slot that ends earlier than it starts, such
            // as 11:00PM to 01:00AM, gives an empty range and never marks the agent busy.
            if (currentTimeMills in (startTimeMills + 1) until endTimeMills) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }


    override fun onResume() {
        super.onResume()
        // Back press on this fragment closes the hosting activity
        view ?: return
        // The view must be focusable in touch mode and hold focus for the key listener below to
        // receive the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(
            View.OnKeyListener
            { v, keyCode, event ->
                if (event!!.action == KeyEvent.ACTION_UP &&
                    keyCode == KeyEvent.KEYCODE_BACK
                ) {
                    // Only the key-up of a back press reaches here, so each press is handled once.
                    // Returning true consumes the key so it goes no further.
                    try {
                        AnalyticsTracker.lifeCycle(
                            AnalyticsTracker.EVENT_STOP_SUPPORT,
                            "Backpress"
                        )
                        requireActivity().supportFragmentManager.popBackStack()
                        requireActivity().finish()
                    } catch (e: Exception) {

                    }
                    return@OnKeyListener true
                } else false
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_DESTROY_SUPPORT,
            ""
        )

    }

    /**
     * Initialises Paper and AnalyticsTracker before logging the screen-start event, and does so on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_SUPPORT, "")
    }

    /**
     * Stop events carry a reason: "kill" here and "Backpress" from the back key handler. A back
     * press therefore logs both, because finishing the activity also stops the fragment.
     */
    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(
                AnalyticsTracker.EVENT_STOP_SUPPORT,
                "kill"
            )
        } catch (e: Exception) {

        }
    }


}
