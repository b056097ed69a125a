/*
 * Holds the home screen's state and passes its data loads and tracking events to HomeRepository
 * and OldRepository. Loads come back as LiveData or flows: the screen observes them and pushes the
 * results back through the update methods into Compose MutableState fields. The flow-based loads
 * for explore data and the teacher account update are collected in viewModelScope, so they stop
 * when the view model is cleared. The explore-tab events read the stored "user_state" from Paper
 * at send time to add the teacher's fields to each JSON payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.UsageHomeResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.CarouselRemoteConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.search.rc.SearchConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.paperdb.Paper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * Both repositories are given through the constructor; some reads, such as teacher profile and
 * home data, go through homeRepository, while classroom, config and account calls go through
 * oldRepository.
 */
class UsageHomeViewModel constructor(
    private val homeRepository: HomeRepository,
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    /**
     * Both name fields are plain public vars and can be replaced, but updateUserInfo writes them
     * together so the header shows a matching pair.
     */
    var tvUserName: MutableState<String> = mutableStateOf("")
    var tvTeachingPlace: MutableState<String> = mutableStateOf("")
    val snackbar = mutableStateOf(false)

    fun updateUserInfo(userName: String, teachingPlace: String) {
        tvUserName.value = userName
        tvTeachingPlace.value = teachingPlace
    }

    /**
     * The home-explore config is exposed read-only through homeExploreConfigRC, whereas
     * _searchConfigRC is public and mutable with no read-only view.
     */
    private val _homeExploreConfigRC: MutableState<HomeExploreRCInfo?> = mutableStateOf(null)
    val _searchConfigRC: MutableState<SearchConfigRC?> = mutableStateOf(null)
    /**
     * Returns the repository's LiveData as is; the caller observes it and hands a loaded config to
     * updateCarouselData to fill carouselData.
     */
    fun getCarouselData(context: Context): MutableLiveData<Resource<CarouselRemoteConfig>> =
        homeRepository.getHomeCarousel(context)


    val carouselData: MutableState<CarouselRemoteConfig?> = mutableStateOf(null)
    fun updateCarouselData(data: CarouselRemoteConfig) {
        carouselData.value = data
    }

    /**
     * Maps each Resource the flow emits to one of three callbacks, and ignores any other status.
     * Each call starts a new collection in viewModelScope, so calling it twice runs two collectors
     * that both fire the callbacks.
     */
    fun getHomeExploreData(
        teacherId: String,
        onLoading: () -> Unit,
        onLoaded: (ExploreSectionResponse?) -> Unit,
        onError: (NetworkError?) -> Unit
    ) {
        homeRepository.getHomeExploreData(teacherId).onEach {
            when (it.status) {
                Status.LOADING -> {
                    onLoading()
                }
                Status.SUCCESS -> {
                    // On SUCCESS the data may still be null, and it is passed on unchanged, which
                    // is why onLoaded takes a nullable value.
                    onLoaded(it.data)
                }
                Status.ERROR -> {
                    onError(it.networkError)
                }
                else -> {
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getTeacherClassroom(teacherId: String): LiveData<Resource<ClassRooms>> =
        oldRepository.getTeacherClassroom(teacherId)

    fun getTeacherProfile(): LiveData<Teacher> {
        return homeRepository.getTeacherProfile()
    }

    fun getTutorProfile(): LiveData<Tutor> {
        return homeRepository.getTutor()
    }


    fun getParentProfile(): LiveData<Parent> {
        return homeRepository.getParent()
    }

    fun getSchoolProfile(): LiveData<School> {
        return homeRepository.getSchool()
    }
    fun getUserType(): Int {
        return homeRepository.getUserType()
    }

    fun getHomeData(teacherId: String):LiveData<Resource<UsageHomeResponse>>{
        return homeRepository.getHomeData(teacherId)
    }

    /**
     * Starts as "-1" and is a plain var rather than Compose state, so changing it does not trigger
     * recomposition.
     */
    var tabId: String = "-1"

    fun getTeacherIdFromPaper(): String {
        return oldRepository.getTeacherIdFromPaper()
    }

    /**
     * Passes tabId = null instead of this class's tabId field, so the config is requested without
     * a tab.
     */
    fun getHomeExploreConfigRC(context: Context) =
        oldRepository.getHomeExploreConfigRC(context = context, tabId = null)

    /**
     * This read-only State view means only updateHomeExploreConfigRC can change the value.
     */
    val homeExploreConfigRC: State<HomeExploreRCInfo?>
        get() = _homeExploreConfigRC

    fun updateHomeExploreConfigRC(data: HomeExploreRCInfo) {
        _homeExploreConfigRC.value = data
    }

    fun getSearchConfigRC(context: Context) = oldRepository.getSearchConfigRC(context = context)

    fun updateSearchConfigRC(data: SearchConfigRC) {
        _searchConfigRC.value = data
    }

    fun trackHomeOpen() {
        homeRepository.trackHomeOpen()
    }

    fun trackCreateQuizClick() {
        homeRepository.trackCreateQuizClick()
    }
    fun trackBookSelect(
        className: String,
        subject: String,
        bookName: String
    ) {
        homeRepository.trackBookSelect(className, subject, bookName)
    }

    fun trackAllBooksSelect(className: String, subject: String) {
        homeRepository.trackAllBooksSelect(className, subject)
    }


    /**
     * Created with no initial value, so observers receive nothing until a value is posted or set.
     */
    val teacherIdForRequest: MutableLiveData<String> = MutableLiveData()

    /**
     * Any of the lat, long and accuracy fields can be null in the request when latLongLiveData is
     * null. The update flow is launched first, and trackLocation then runs at once without waiting
     * for any result from the flow.
     */
    fun updateTeacherAccount(
        teacherId: String,
        city: String,
        latLongLiveData: LatLongModel?
    ) {
        val updateTeacherRequest = TeacherUpdateRequestBody(
            city = city,
            latitude = latLongLiveData?.latitude,
            longitude = latLongLiveData?.longitude,
            accuracy = latLongLiveData?.accuracy,
            teacherId = teacherId
        )
        oldRepository.updateTeacherAccount(request = updateTeacherRequest)
            .onEach {
                // Only SUCCESS is acted on; loading and error emissions fall into the empty else
                // branch.
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        if (data != null) {
                            // Persist the returned city and location ids locally
                            if (data.locationIds.isNotEmpty()) {
                                // This flag is raised only when the server returned at least one
                                // location id; an empty list leaves both the flag and the stored
                                // city untouched.
                                isLocationDialog = true
                                // Reads "user_state" with InitState.state as the default. The new
                                // city is written back under the same key, so later Paper reads,
                                // such as the tab events below, report the updated city.
                                val state = Paper.book().read(
                                    "user_state",
                                    InitState.state
                                )
                                state!!.user.city = data.city
                                Paper.book().write("user_state", state)
                                // By this point the city has already been saved, so a failure here
                                // leaves the new city stored without the location ids. The
                                // exception is only printed and does not end the flow collection.
                                try {
                                    oldRepository.updateTeacherLocationIds(
                                        data.locationIds,
                                        true,
                                        data.teacherId
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }

            }.launchIn(viewModelScope)
        // Values here are turned into strings with toString on nullable numbers. For example, a
        // null latLongLiveData sends the text "null" for latitude, longitude and accuracy.
        trackLocation(
            city,
            latLongLiveData?.latitude.toString(),
            latLongLiveData?.longitude.toString(),
            latLongLiveData?.accuracy.toString()
        )
    }


    /**
     * Stays false until a successful account update returns location ids, and nothing in this
     * class sets it back to false.
     */
    var isLocationDialog = false

    fun trackAddClassSubjectClick() {
        homeRepository.trackAddClassSubjectClick()
    }

    fun trackPDFHomeworkCardClicked(userId: String) {
        homeRepository.trackUploadPDFClickedOnHomeScreen(userId)
    }

    fun getReferrerUrl(): String? {
        return homeRepository.getReferrerUrl()
    }

    fun saveReferralUrl(referrerUrl: String) {
        homeRepository.saveRefererUrl(referrerUrl)
    }

    fun trackRevisionSeriesRegistrationClick(userId: String) {
        homeRepository.trackRevisionSeriesRegistrationClick(userId)
    }

    fun trackLocation(city: String, latitude: String, longitude: String, accuracy: String) {
        // The fifth argument is always false for location events sent from this screen.
        homeRepository.trackLocation(city, latitude, longitude, accuracy,false)
    }

    fun getFirebaseToken(): String {
        return homeRepository.firebaseToken

    }

    /**
     * These scroll and app bar values live in the view model, so they last as long as it does
     * rather than being rebuilt on each recomposition.
     */
    var currentListState: MutableLiveData<LazyListState?> = MutableLiveData<LazyListState?>(null)

    var scrolledY: MutableLiveData<Float?> = MutableLiveData<Float?>()
    var previousOffset: MutableLiveData<Int?> = MutableLiveData<Int?>()
    var appBarHeight: MutableLiveData<Dp?> = MutableLiveData<Dp?>()

    fun trackProfileClick() {
        homeRepository.trackProfileClick()
    }
    fun trackSearchClick() {
        homeRepository.trackSearchClick()
    }

    fun trackCarouselClick(carousel: Carousel) {
        homeRepository.trackCarouselClick(carousel)
    }

    fun trackSeeAllClick(className: String, subject: String) {
        homeRepository.trackSeeAllClick(className, subject)
    }

    /**
     * Sends the same event name with no payload to two tracking methods, trackGenericEvent and
     * trackGenericEventWE.
     */
    fun trackCityDialogOpen() {
        homeRepository.trackGenericEvent("open_city_dialog", null)
        homeRepository.trackGenericEventWE("open_city_dialog", null)
    }

    fun trackHomeFabClicked() {
        homeRepository.trackHomeFabClicked()
    }

    fun trackHomeFabClosed() {
        homeRepository.trackHomeFabClosed()
    }

    fun trackHomeFabOptionClick(type: String, title: String) {
        homeRepository.trackHomeFabOptionClick(type, title)
    }

    fun trackHomeEditButtonClicked() {
        homeRepository.trackHomeEditButtonClicked()
    }

    fun trackHomeExploreTabSelected(index: Int, tabName: String, classSubjectList: List<String>) {
        // The user fields are read from Paper while the JSON is built, so they reflect the latest
        // saved state. phone_number is taken from user.id, and the tab index, name and
        // class-subject list are added after the user fields.
        homeRepository.trackGenericEvent("explore_tab_selected", JSONObject().apply {
            val state = Paper.book().read(
                "user_state",
                InitState.state
            )

            // The !! assumes "user_state" reads back non-null; the later fields use state directly
            // after this check.
            put("teacher_id", state!!.user.teacherId)
            put("entity", state.user.entity)
            put("whatsapp_consent", state.user.isWhatsappConsent)
            put("city_town", state.user.city)
            put("email", state.user.email)
            put("phone_number", state.user.id)

            put("tab_index", index)
            put("tab_name", tabName)
            put("class_subject_list", classSubjectList)
        })
    }

    fun trackHomeExploreTabChildOpened(
        index: Int,
        tabName: String,
        childType: String,
        childClass: String,
        childSubject: String,
        childName: String,
        isImmediateChildOfTab: Boolean,
        parentOfChildItem: String,
        typeOfParentOfChild: String,
        childItemIndex: Int
    ) {
        // Carries the same six user fields as explore_tab_selected plus the child item's details.
        // It goes only to trackGenericEvent, not to the WE variant.
        homeRepository.trackGenericEvent("tab_child_opened", JSONObject().apply {
            val state = Paper.book().read(
                "user_state",
                InitState.state
            )

            put("teacher_id", state!!.user.teacherId)
            put("entity", state.user.entity)
            put("whatsapp_consent", state.user.isWhatsappConsent)
            put("city_town", state.user.city)
            put("email", state.user.email)
            put("phone_number", state.user.id)

            put("tab_index", index)
            put("tab_name", tabName)
            put("child_type", childType)
            put("child_class", childClass)
            put("child_subject", childSubject)
            put("child_name", childName)
            put("is_immediate_child_of_tab", isImmediateChildOfTab)
            put("parent_of_child_item", parentOfChildItem)
            put("type_of_parent_of_child", typeOfParentOfChild)
            put("child_item_index", childItemIndex)

        })
    }

    /**
     * The flag stays true until hideSnackbar sets it back, so the screen has to hide the snackbar
     * itself.
     */
    fun showSnackbar() {
        snackbar.value = true
    }

    fun hideSnackbar() {
        snackbar.value = false
    }
}
