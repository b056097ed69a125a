package ai.homework.app.ncert.cbse.maths.science.home_work_details

/**
 * Names of the timeline events whose card opens an action.
 */
object TimelineEventsTypes {
    const val CREATE_HOMEWORK_VIDEO = "create_homework_video"
    const val SHARE_ON_WHATSAPP = "share_on_whatsapp"
    const val SHARE_TO_GENERATE_LEADS = "share_to_generate_leads"
    const val SHARE_TO_OTHERS = "share_to_others"
}
