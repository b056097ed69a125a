package ai.homework.app.ncert.cbse.maths.science.home_work_details

/**
 * Sets [HomeWorkDetailActivity.imageUrl] from the response and downloads the
 * file when a URL is found; otherwise falls back to a default image URL.
 */
internal class ImageUrlLoader(
    private val activity: HomeWorkDetailActivity,
    private val response: String,
) {

    /**
     * A blank strSsubject, empty or whitespace only, falls back to activity.subject before the
     * lookup.
     */
    fun resolve() {
        var strSsubject = activity.strSsubject
        if (strSsubject.isBlank()) strSsubject = activity.subject
        activity.imageUrl = activity.getImageUrlFromResponse(response, strSsubject, activity.flowType)
        if (activity.imageUrl.isNullOrEmpty().not()) {
            activity.imageUrl?.let { activity.checkAndDownloadFile(it, activity.applicationContext) }
        } else {
            // The fallback URL is only assigned; unlike a found URL, it is not passed to
            // checkAndDownloadFile.
            activity.imageUrl = "https://cdn.example/app/assets/editable/purple_illustrative_and_colorful_birthday_social_media_post.png"
        }
    }
}
