/*
 * Loads the home explore screen configuration from Firebase Remote Config and delivers it to a
 * LiveData as a Resource. It works as an extension on OldRepository and uses that repository's
 * firebaseRemoteConfig and eventManager. Control flows from fetchAndActivate into the completion
 * listener, which picks a JSON source and reads nested sections into local nullables. It then
 * either assembles a HomeExploreRCInfo or reports an incomplete schema. Every failure path records
 * to Crashlytics, logs failedRCEvent for the same key and posts an error Resource with null data,
 * so observers never get a partially filled config.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreAppUpdate
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreTotalPanel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWhatsapp
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetBooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetPreviewBtn
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetPreviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetPreviewUpdatePopUp
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetReviewEmpty
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetReviewFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetShareScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreWorksheetShareScreenCard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.json.JSONObject

/**
 * Fetches and activates Remote Config, parses "home_explore_config_v1" and posts to
 * configResponse: SUCCESS only when every section the model needs is present, otherwise an
 * error with a null payload. fallbackJson is read when the remote string is blank.
 */
internal fun OldRepository.fetchHomeExploreConfigRc(fallbackJson: JSONObject, tabId: String?, configResponse: MutableLiveData<Resource<HomeExploreRCInfo>>) = firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // jsonObj starts as the caller's fallback and is replaced only by a
                        // successfully parsed remote string, so by the second try it always holds
                        // one complete object.
                        var jsonObj = fallbackJson
                        // isSuccessful also holds when fetchAndActivate resolves to false because
                        // nothing new was activated, so this reads whatever value is currently
                        // active; getString returns an empty string when the key has no value,
                        // which then takes the blank branch.
                        val configString = firebaseRemoteConfig.getString("home_explore_config_v1")

                        // A blank string leaves jsonObj as the caller supplied it and
                        // the reads below run against that earlier object; a malformed one is
                        // reported as an error and nothing more is read.
                        try {
                            if (configString.isNotBlank()) {
                                // The JSONObject constructor throws JSONException on malformed
                                // text or on a top-level value that is not an object, such as an
                                // array; that is what the catch below handles.
                                jsonObj = JSONObject(configString)
                            }
                        } catch (e: Exception) {
                            // The three error steps are always recorded to Crashlytics, logged as
                            // a failed event for this key, and posted as an error with null data;
                            // the same sequence is repeated in every failure branch of this
                            // function.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            eventManager.failedRCEvent("home_explore_config_v1")
                            configResponse.value = (Resource.error("Something went wrong", null))
                            // The labelled return leaves only this listener lambda; without it,
                            // parsing would continue against the fallback object and could post a
                            // SUCCESS right after this error.
                            return@addOnCompleteListener
                        }

                        // Every leaf read below follows the same pattern: it checks has() first
                        // and uses "" or false when the key is absent, so a missing leaf never
                        // fails. A present value that getBoolean cannot read as a boolean still
                        // throws JSONException, and the catch at the end handles it.
                        try {
                            // isEnabled and title are not part of the completeness check further
                            // down, so a config without them still succeeds, with false and "".
                            val isEnabled = if (jsonObj.has("is_enabled")) jsonObj.getBoolean("is_enabled") else false
                            val title = if (jsonObj.has("title")) jsonObj.getString("title") else ""
                            // optJSONObject returns null when the value is not an object, so
                            // "share_details": "x" is treated like a missing key and ends as an
                            // incomplete schema.
                            val shareDetails =
                                    if (jsonObj.has("share_details")) jsonObj.optJSONObject("share_details") else null

                            // Both stay null unless a matching per-tab or fallback entry is found,
                            // and both are required by the final check.
                            var whatsapp: HomeExploreWhatsapp? = null
                            var worksheetWhatsapp: HomeExploreWhatsapp? = null

                            if (shareDetails != null) {
                                val whatsappJson = if (shareDetails.has("whatsapp")) shareDetails.optJSONObject("whatsapp") else null
                                val worksheetWhatsappJson = if (shareDetails.has("worksheet_whatsapp")) shareDetails.optJSONObject("worksheet_whatsapp") else null

                                // The entry is chosen per tab, for example with tabId "maths" and
                                // whatsapp {"fallback": {...}}: there is no "maths" key, so the
                                // fallback object is used; with no fallback either, whatsapp stays
                                // null.
                                if (whatsappJson != null) {
                                    val specificObj = when {
                                        // If the tabId key exists but holds a non-object,
                                        // optJSONObject yields null and the fallback is not tried,
                                        // because when stops at the first matching branch.
                                        tabId != null && whatsappJson.has(tabId) -> whatsappJson.optJSONObject(tabId)
                                        whatsappJson.has("fallback") -> whatsappJson.optJSONObject("fallback")
                                        else -> null
                                    }
                                    if (specificObj != null) {
                                        val msg = if (specificObj.has("msg")) specificObj.getString("msg") else ""
                                        val titleText = if (specificObj.has("title")) specificObj.getString("title") else ""
                                        val subTitle = if (specificObj.has("sub_title")) specificObj.getString("sub_title") else ""
                                        // An empty {} entry still produces a HomeExploreWhatsapp
                                        // with three empty strings, which counts as present for
                                        // the completeness check.
                                        whatsapp = HomeExploreWhatsapp(msg, titleText, subTitle)
                                    }
                                }

                                // This is the same tab-or-fallback selection, made independently,
                                // so a tab key in "whatsapp" says nothing about which entry
                                // "worksheet_whatsapp" uses.
                                if (worksheetWhatsappJson != null) {
                                    val specificObj = when {
                                        tabId != null && worksheetWhatsappJson.has(tabId) -> worksheetWhatsappJson.optJSONObject(tabId)
                                        worksheetWhatsappJson.has("fallback") -> worksheetWhatsappJson.optJSONObject("fallback")
                                        else -> null
                                    }
                                    if (specificObj != null) {
                                        val msg = if (specificObj.has("msg")) specificObj.getString("msg") else ""
                                        val titleText = if (specificObj.has("title")) specificObj.getString("title") else ""
                                        val subTitle = if (specificObj.has("sub_title")) specificObj.getString("sub_title") else ""
                                        worksheetWhatsapp = HomeExploreWhatsapp(msg, titleText, subTitle)
                                    }
                                }
                            }

                            // Only the snackbar inside app_update is read; app_update without a
                            // snackbar object leaves snackBar null and fails the final check.
                            val appUpdateJson = if (jsonObj.has("app_update")) jsonObj.optJSONObject("app_update") else null
                            var snackBar: HomeExploreSnackbar? = null
                            if (appUpdateJson != null) {
                                val snackbarJson = if (appUpdateJson.has("snackbar")) appUpdateJson.optJSONObject("snackbar") else null
                                if (snackbarJson != null) {
                                    val ctaAction = if (snackbarJson.has("cta_action")) snackbarJson.getString("cta_action") else ""
                                    val ctaText = if (snackbarJson.has("cta_text")) snackbarJson.getString("cta_text") else ""
                                    // Missing cta fields become empty strings; the snackbar is
                                    // later wrapped alone in HomeExploreAppUpdate.
                                    snackBar = HomeExploreSnackbar(ctaAction, ctaText)
                                }
                            }

                            // When "worksheet" is absent or not an object, all six screen values
                            // below stay null, so the result is always the incomplete-schema
                            // error.
                            val worksheetJson = if (jsonObj.has("worksheet")) jsonObj.optJSONObject("worksheet") else null
                            var homeExploreWorksheetScreen: HomeExploreWorksheetScreen? = null
                            var homeExploreWorksheetPreviewScreen: HomeExploreWorksheetPreviewScreen? = null
                            var homeExploreWorksheetReviewScreen: HomeExploreWorksheetReviewScreen? = null
                            var homeExploreWorksheetDetailsScreen: HomeExploreWorksheetDetailsScreen? = null
                            var homeExploreWorksheetShareScreen: HomeExploreWorksheetShareScreen? = null
                            var homeExploreWorksheetBooksScreen: HomeExploreWorksheetBooksScreen? = null

                            if (worksheetJson != null) {
                                // 1. Worksheets Screen
                                val worksheetsScreenJson = if (worksheetJson.has("worksheets_screen")) worksheetJson.optJSONObject("worksheets_screen") else null
                                // A worksheets_screen without a total_panel object leaves
                                // homeExploreWorksheetScreen null, since the screen is built only
                                // around the panel.
                                if (worksheetsScreenJson != null) {
                                    val totalPanelJson = if (worksheetsScreenJson.has("total_panel")) worksheetsScreenJson.optJSONObject("total_panel") else null
                                    if (totalPanelJson != null) {
                                        val tpTitle = if (totalPanelJson.has("title")) totalPanelJson.getString("title") else ""
                                        val tpSubTitle = if (totalPanelJson.has("sub_title")) totalPanelJson.getString("sub_title") else ""
                                        homeExploreWorksheetScreen = HomeExploreWorksheetScreen(HomeExploreTotalPanel(tpTitle, tpSubTitle))
                                    }
                                }

                                // 2. Review Screen
                                val reviewScreenJson = if (worksheetJson.has("worksheet_review_screen")) worksheetJson.optJSONObject("worksheet_review_screen") else null
                                // The review screen needs both its empty and its footer objects;
                                // either one missing keeps it null.
                                if (reviewScreenJson != null) {
                                    val emptyJson = if (reviewScreenJson.has("empty")) reviewScreenJson.optJSONObject("empty") else null
                                    var empty: HomeExploreWorksheetReviewEmpty? = null
                                    if (emptyJson != null) {
                                        val emptyTitle = if (emptyJson.has("title")) emptyJson.getString("title") else ""
                                        val emptySubTitle = if (emptyJson.has("sub_title")) emptyJson.getString("sub_title") else ""
                                        empty = HomeExploreWorksheetReviewEmpty(emptyTitle, emptySubTitle)
                                    }

                                    val footerJson = if (reviewScreenJson.has("footer")) reviewScreenJson.optJSONObject("footer") else null
                                    var footer: HomeExploreWorksheetReviewFooter? = null
                                    if (footerJson != null) {
                                        // allow_preview defaults to false, so a footer without it
                                        // disables preview rather than failing.
                                        val allowPreview = if (footerJson.has("allow_preview")) footerJson.getBoolean("allow_preview") else false
                                        val previewText = if (footerJson.has("preview_text")) footerJson.getString("preview_text") else ""
                                        val btnText = if (footerJson.has("btn_text")) footerJson.getString("btn_text") else ""
                                        footer = HomeExploreWorksheetReviewFooter(allowPreview, previewText, btnText)
                                    }

                                    // For example, a review screen with "empty" but no "footer"
                                    // gives footer = null, the review screen stays null, and the
                                    // result is "Incomplete RC Schema".
                                    if (empty != null && footer != null) {
                                        homeExploreWorksheetReviewScreen = HomeExploreWorksheetReviewScreen(empty, footer)
                                    }
                                }

                                // 3. Preview Screen
                                val previewScreenJson = if (worksheetJson.has("worksheet_preview_screen")) worksheetJson.optJSONObject("worksheet_preview_screen") else null
                                if (previewScreenJson != null) {
                                    // show_share and show_dropdown are optional flags defaulting
                                    // to false; unlike them, update_pop_up and btn must both be
                                    // objects for the screen to be built.
                                    val showShare = if (previewScreenJson.has("show_share")) previewScreenJson.getBoolean("show_share") else false
                                    val showDropdown = if (previewScreenJson.has("show_dropdown")) previewScreenJson.getBoolean("show_dropdown") else false
                                    val updatePopUpJson = if (previewScreenJson.has("update_pop_up")) previewScreenJson.optJSONObject("update_pop_up") else null
                                    var updatePopUp: HomeExploreWorksheetPreviewUpdatePopUp? = null
                                    if (updatePopUpJson != null) {
                                        val image = if (updatePopUpJson.has("image")) updatePopUpJson.getString("image") else ""
                                        val popUpTitle = if (updatePopUpJson.has("title")) updatePopUpJson.getString("title") else ""
                                        val popUpSubTitle = if (updatePopUpJson.has("sub_title")) updatePopUpJson.getString("sub_title") else ""
                                        val ctaText = if (updatePopUpJson.has("cta_text")) updatePopUpJson.getString("cta_text") else ""
                                        val ctaAction = if (updatePopUpJson.has("cta_action")) updatePopUpJson.getString("cta_action") else ""
                                        updatePopUp = HomeExploreWorksheetPreviewUpdatePopUp(image, popUpTitle, popUpSubTitle, ctaText, ctaAction)
                                    }

                                    val btnJson = if (previewScreenJson.has("btn")) previewScreenJson.optJSONObject("btn") else null
                                    var btn: HomeExploreWorksheetPreviewBtn? = null
                                    if (btnJson != null) {
                                        val add = if (btnJson.has("add")) btnJson.getString("add") else ""
                                        val remove = if (btnJson.has("remove")) btnJson.getString("remove") else ""
                                        btn = HomeExploreWorksheetPreviewBtn(add, remove)
                                    }

                                    // This screen is built only when both nested objects parsed;
                                    // the two flags are read but do not affect whether it exists.
                                    if (btn != null && updatePopUp != null) {
                                        homeExploreWorksheetPreviewScreen = HomeExploreWorksheetPreviewScreen(showShare, showDropdown, updatePopUp, btn)
                                    }
                                }

                                // 4. Details Screen
                                val detailsScreenJson = if (worksheetJson.has("worksheet_details_screen")) worksheetJson.optJSONObject("worksheet_details_screen") else null
                                // The details screen exists whenever its object does, so {} yields
                                // a screen with an empty title and button text.
                                if (detailsScreenJson != null) {
                                    val title = if (detailsScreenJson.has("title")) detailsScreenJson.getString("title") else ""
                                    val btnText = if (detailsScreenJson.has("btn_text")) detailsScreenJson.getString("btn_text") else ""
                                    homeExploreWorksheetDetailsScreen = HomeExploreWorksheetDetailsScreen(title, btnText)
                                }

                                // 5. Share Screen
                                val shareScreenJson = if (worksheetJson.has("worksheet_share_screen")) worksheetJson.optJSONObject("worksheet_share_screen") else null
                                // The share screen's own title, sub_title and btn_text may be
                                // missing, but its card object is required.
                                if (shareScreenJson != null) {
                                    val title = if (shareScreenJson.has("title")) shareScreenJson.getString("title") else ""
                                    val subTitle = if (shareScreenJson.has("sub_title")) shareScreenJson.getString("sub_title") else ""
                                    val btnText = if (shareScreenJson.has("btn_text")) shareScreenJson.getString("btn_text") else ""
                                    val cardJson = if (shareScreenJson.has("card")) shareScreenJson.optJSONObject("card") else null
                                    var card: HomeExploreWorksheetShareScreenCard? = null
                                    if (cardJson != null) {
                                        val image = if (cardJson.has("image")) cardJson.getString("image") else ""
                                        val deadline = if (cardJson.has("deadline")) cardJson.getString("deadline") else ""
                                        val subTitleCard = if (cardJson.has("sub_title")) cardJson.getString("sub_title") else ""
                                        card = HomeExploreWorksheetShareScreenCard(image, subTitleCard, deadline)
                                    }
                                    if (card != null) {
                                        homeExploreWorksheetShareScreen = HomeExploreWorksheetShareScreen(title, subTitle, btnText, card)
                                    }
                                }

                                // 6. Books Screen
                                val booksScreenJson = if (worksheetJson.has("worksheet_books_screen")) worksheetJson.optJSONObject("worksheet_books_screen") else null
                                // The books screen needs only its object to exist; a missing title
                                // becomes "".
                                if (booksScreenJson != null) {
                                    val title = if (booksScreenJson.has("title")) booksScreenJson.getString("title") else ""
                                    homeExploreWorksheetBooksScreen = HomeExploreWorksheetBooksScreen(title)
                                }
                            }

                            // Nine values are required here: whatsapp, worksheetWhatsapp, snackBar
                            // and all six worksheet screens, while isEnabled and title are not
                            // checked. For example, a config complete except for
                            // "worksheet_books_screen" takes the else branch.
                            if (whatsapp != null && snackBar != null && homeExploreWorksheetScreen != null && homeExploreWorksheetPreviewScreen != null && homeExploreWorksheetReviewScreen != null && homeExploreWorksheetDetailsScreen != null && homeExploreWorksheetShareScreen != null && homeExploreWorksheetBooksScreen != null && worksheetWhatsapp != null) {
                                // The six screens are passed into HomeExploreWorksheet in the
                                // order worksheets, preview, review, details, share, books, which
                                // differs from the order they were read in.
                                val homeExploreConfigRc = HomeExploreRCInfo(
                                        isEnabled,
                                        title,
                                        whatsapp,
                                        worksheetWhatsapp,
                                        HomeExploreAppUpdate(snackBar),
                                        HomeExploreWorksheet(homeExploreWorksheetScreen, homeExploreWorksheetPreviewScreen, homeExploreWorksheetReviewScreen, homeExploreWorksheetDetailsScreen, homeExploreWorksheetShareScreen, homeExploreWorksheetBooksScreen)
                                )
                                // Setting value directly requires the main thread; listeners added
                                // without an executor on a Play services Task run there.
                                configResponse.value = (Resource(Status.SUCCESS, homeExploreConfigRc))
                            } else {
                                // A Throwable is created here only so Crashlytics gets a record;
                                // its message matches the posted error, which lets observers tell
                                // a schema gap apart from a parse or fetch failure ("Something
                                // went wrong").
                                FirebaseCrashlytics.getInstance().recordException(Throwable("Incomplete RC Schema"))
                                eventManager.failedRCEvent("home_explore_config_v1")
                                configResponse.value = (Resource.error("Incomplete RC Schema", null))
                            }
                        } catch (e: Exception) {
                            // This catch handles JSONException from a leaf read whose value cannot
                            // be coerced, and anything thrown while building the model, and posts
                            // the generic error.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            eventManager.failedRCEvent("home_explore_config_v1")
                            configResponse.value = (Resource.error("Something went wrong", null))
                        }
                    } else if (task.isCanceled) {
                        // A cancelled fetchAndActivate posts an error without reading any
                        // previously activated values; failures are reported by the failure
                        // listener below.
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Task fail exception: ${task.exception}"))
                        // The event name is the config key, as in every failure branch, so all
                        // failure kinds are logged under the same event.
                        eventManager.failedRCEvent("home_explore_config_v1")
                        configResponse.value = (Resource.error("Something went wrong", null))
                    }
                }.addOnFailureListener {
                    // Here it is the failed Task's own exception, recorded directly so its
                    // original stack trace is kept, unlike the wrapped Throwable in the cancelled
                    // branch.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    eventManager.failedRCEvent("home_explore_config_v1")
                    // The function body is a single expression, so it returns the Task from
                    // addOnFailureListener; callers receive the fetch Task, while the parsed
                    // outcome arrives only through configResponse.
                    configResponse.value = (Resource.error("Something went wrong", null))
                }
