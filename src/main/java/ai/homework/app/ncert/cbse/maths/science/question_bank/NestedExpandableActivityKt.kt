/*
 * Shared constants, compiled into a Java class named NestedExpandableActivityKt, that hold
 * fragment and dialog tags, time picker tags and deadline heading texts.
 */
@file:JvmName("NestedExpandableActivityKt")

package ai.homework.app.ncert.cbse.maths.science.question_bank

private const val LAUNCH_SECOND_ACTIVITY = 1
const val HOMEWORK = "homework"
const val SET_DEADLINE_HEADING_WORKSHEET = "Worksheet Name"
const val SET_DEADLINE_HEADING_HOMEWORK = "Homework Name"
const val SELECT_CITY_FRAGMENT = "SelectCityFragment"
const val SET_DEADLINE_TAG = "ShowDeadlineDialog"
const val SET_TIME_TAG = "ShowTimePickerDialog"
/**
 * TimePickerListener treats this tag as start time and every other tag as end time.
 */
const val TAG_START_TIME = "select_start_time"
const val TAG_END_TIME = "select_end_time"
const val TAG_EXTEND_DEADLINE_TIME = "select_extended_time"
const val JUST_AFTER_DEADLINE = "deadline"
const val JUST_AFTER_SUBMISSION = "submission"
const val DEFAULT_START_TIME_DIFF = 5

const val DEADLINE_NOT_SELECTED = "error"
