/*
 * Callback contract through which timeline rows report a tap on an event's action label or on one
 * of the share panels.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.adapter

import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent

interface OnTimelineClickedListener {
    fun onClick(event: TimelineEvent)
    fun onClickShare(event: String)
}
