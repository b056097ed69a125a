package ai.homework.app.ncert.cbse.maths.science

/** The app-wide state that the older screens share: flags between screens and the splash details from Remote Config. */
object HomeWorkApp {
    var tabPosition = 0
    var isRefreshed = false
    var isBmVisible = false
    var isBmDupVisible = false
    var isBmDelVisible = false
    var isCheck = false
    var isDrawn = false
    var isDrawn1 = false
    var isImageUploaded = false
    var totalStudents = 0
    var submit_position = -1
    var position: Int? = -1
    var isEmialOptional = false
    var isNotification = false
    var isParentRegEnabled = false
    var showCommunicationCard = false
    var communicationCardHeading = ""
    var communicationCardBody = ""
    var showMaintenancePage = false
    var maintenancePageHeading = ""
    var maintenancePageBody = ""
    var maintenancePageGifUrl = ""
    var displayText = ""
    var isIntentScreenEnabled = false
    var isTrueCallerEnabled = false
    var dummySubmissionLimit = 0

    /** The time from [start] to [end] (both in milliseconds) as h:mm:ss. */
    fun convertSecondsToHMmSs(end: Long, start: Long): String {
        val seconds = (end - start) / 1000
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
