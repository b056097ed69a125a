package ai.homework.app.ncert.cbse.maths.science.class_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.model.ThresholdValues
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
const val CLASS_DETAILS_HOMEWORK = 0
const val REVIEW_POSITION = "last_trigger_review"
/**
 * These top-level lateinit values are shared across the package, and reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
lateinit var remoteConfig: FirebaseRemoteConfig
lateinit var reviewManager: ReviewManager
lateinit var reviewInfo: ReviewInfo
var PRIVATE_MODE = 0
lateinit var appReviewValues: ThresholdValues
