/*
 * Lets the user search for a school or institute through Places autocomplete and returns the
 * choice to the caller with one of three result codes. onCreate sets the labels from the
 * "institutionName" extra, applies remote-config settings, starts the filter load, creates the
 * Places client and one session token, builds the adapter, wires the widgets and then fills in the
 * "query" extra. Typing calls viewModel.getPrediction, whose viewModel.list feeds the adapter,
 * while showAddButtonLD switches between the suggestion list and the add card. Each exit writes
 * its extras onto this activity's own launching intent before setResult and finish.
 */
package ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.FilterDetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class AutoCompletePlacesActivity : AppCompatActivity(), PlacesAutoCompleteAdapter.OnTapListener {

    private val APIKEY = "YOUR_PLACES_API_KEY"
    /**
     * Created once in onCreate and reused for every prediction request made while this activity
     * lives.
     */
    private lateinit var now: AutocompleteSessionToken
    private lateinit var placesClient: PlacesClient
    private lateinit var adapter: PlacesAutoCompleteAdapter
    private val viewModel: LoginViewModel by viewModels { LoginViewModel.factory(this) }
    private lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {
        /**
         * Result codes: a tapped suggestion, a typed name with no match, or a cancel with no data.
         */
        const val SUGGESTION_SELECTED = 701
        const val SUGGESTION_NOT_FOUND = 702
        const val SUGGESTION_CANCEL = 703

        /**
         * Rows match by id, and a matched row is redrawn only when schoolName, primaryText or
         * secondaryText differs, so changes to any other field cause no rebind.
         */
        var callback: DiffUtil.ItemCallback<PlacesModel> =
            object : DiffUtil.ItemCallback<PlacesModel>() {
                override fun areItemsTheSame(oldItem: PlacesModel, newItem: PlacesModel): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PlacesModel,
                    newItem: PlacesModel
                ): Boolean {
                    return oldItem.schoolName == newItem.schoolName &&
                            oldItem.primaryText == newItem.primaryText &&
                            oldItem.secondaryText == newItem.secondaryText
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_complete_places)
        val name = intent.getStringExtra("query");

        // Any other value, including a missing extra, gives the School labels.
        if (intent.getStringExtra("institutionName") == "institute") {
            findViewById<TextView>(R.id.tvSearch).text = "Select Institute"
            findViewById<EditText>(R.id.searchEt).hint = "Search Institute"
        } else {
            findViewById<TextView>(R.id.tvSearch).text = "Select School"
            findViewById<EditText>(R.id.searchEt).hint = "Search School"
        }

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetches may repeat after 36 seconds. The settings are applied asynchronously and are not
        // awaited before getFilter starts.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        getFilter()
        // Places must be initialized before createClient is called.
        Places.initialize(applicationContext, APIKEY)
        placesClient = Places.createClient(this)
        now = AutocompleteSessionToken.newInstance()


        adapter = PlacesAutoCompleteAdapter(callback, this)

        setUpWidgetsAndObservables()
        // The watcher is already registered, so this setText runs it. A name of two or more
        // characters requests predictions there, and the call below also covers a one-character
        // name such as "a".
        findViewById<EditText>(R.id.searchEt).setText(name)
        findViewById<EditText>(R.id.searchEt).isFocusable = true
        if (name != null && name != "")
            viewModel.getPrediction(name, now, placesClient)

    }

    private fun getFilter() {
        // On SUCCESS with data, listOfFilter is replaced by a copy of the filter list. A null
        // payload keeps the old list, ERROR shows a toast, and every other status is ignored.
        viewModel.getPlaceFilterRC(this).observe(this) {
            when(it.status){
                Status.SUCCESS -> {
                    if(it.data != null){
                        // The cast throws if the payload is not a FilterDetails.
                        var filter = (it.data as FilterDetails).filter
                        viewModel.listOfFilter = ArrayList(filter)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    private fun setUpWidgetsAndObservables() {
        findViewById<RecyclerView>(R.id.rvPlacesSuggestion).layoutManager = LinearLayoutManager(
            applicationContext
        )
        findViewById<RecyclerView>(R.id.rvPlacesSuggestion).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvPlacesSuggestion).adapter = adapter

        findViewById<EditText>(R.id.searchEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Text shorter than two characters sends no request: "a" sends none, "ab" sends
                // one.
                if (charSequence.length >= 2) {
                    val query = charSequence.toString()
                    viewModel.getPrediction(query, now, placesClient)
                }

            }

            override fun afterTextChanged(editable: Editable) {
                // At two characters or fewer, the list is shown and the add card is hidden.
                // Deleting "abc" down to "ab" both requests predictions and resets this state.
                if (editable.length <= 2) {
                    // postValue is delivered later, so the views are also switched here at once.
                    viewModel.showAddButtonLD.postValue(false)
                    findViewById<RecyclerView>(R.id.rvPlacesSuggestion).visibility =
                        View.VISIBLE
                    findViewById<CardView>(R.id.addToListCard).visibility = View.GONE
                }
            }
        })

        // Clicking with empty text does nothing. The blank place fields let the caller tell a
        // typed name from a picked place.
        findViewById<CardView>(R.id.addToListCard).setOnClickListener {
            if (findViewById<EditText>(R.id.searchEt).text.toString().length > 0) {
                intent.putExtra("PlaceId", "")
                intent.putExtra("teachingPlacesName", "")
                intent.putExtra("teachingPlacesAddress", "")
                setResult(
                    SUGGESTION_NOT_FOUND, intent.putExtra(
                        "Name",
                        findViewById<EditText>(R.id.searchEt).text.toString()
                    )
                )
                finish()
            }
        }

        findViewById<ImageView>(R.id.imageViewClear).setOnClickListener {
            // Cancels with no data intent, so the caller gets no extras.
            setResult(SUGGESTION_CANCEL)
            finish()
        }


        // submitList diffs against the current list using callback, and a null list clears the
        // rows.
        viewModel.list.observe(this, Observer<List<PlacesModel>?> { t ->
            adapter.submitList(t)
        })

        // true hides the suggestions and shows the add card; false does the reverse.
        viewModel.showAddButtonLD.observe(this, {
            if (it) {
                findViewById<RecyclerView>(R.id.rvPlacesSuggestion).visibility = View.GONE
                findViewById<CardView>(R.id.addToListCard).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.rvPlacesSuggestion).visibility = View.VISIBLE
                findViewById<CardView>(R.id.addToListCard).visibility = View.GONE
            }
        })

        viewModel.showSoftKeyboard(findViewById(R.id.searchEt), true);
    }


    /**
     * primaryText is sent as both "Name" and "teachingPlacesName", together with the place id.
     */
    override fun onTap(model: PlacesModel) {
        intent.putExtra("teachingPlacesName", model.primaryText)
        intent.putExtra("teachingPlacesAddress", model.secondaryText)
        intent.putExtra("PlaceId", model.id)
        setResult(SUGGESTION_SELECTED, intent.putExtra("Name", model.primaryText))
        finish()
    }

}
