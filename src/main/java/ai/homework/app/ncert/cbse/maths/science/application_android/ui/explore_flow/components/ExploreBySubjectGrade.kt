/*
 * Renders one explore tab as a vertical list of class-and-subject cards and turns taps on those
 * cards into bus events. ExploreBySubjectGrade chooses what the list shows from the tab's
 * isSupported flag and its children. It also lays an UnSupportedSnackBar over the bottom, shown or
 * hidden by the view model's snackbar state. renderTabChild draws each child as a header plus a
 * horizontal card row, and its header link and trailing button route their ctaAction string
 * through onCtaEvent. onCtaEvent splits that string on slashes and uses the second segment to
 * choose an EventBus topic and bundle. Unknown types fall back to the caller's callback, which
 * every caller here sets to showSnackbar.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPurpleTxt
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.mediumLightGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf

/**
 * The tab is nullable: with a null tab only the grey background and the snackbar host are drawn.
 * The same modifier goes both to each child card and to the snackbar's bottom-aligned box, so a
 * caller's modifier shapes both.
 */
@Composable
fun ExploreBySubjectGrade(
    modifier: Modifier = Modifier,
    tabIndex: Int,
    tab: ExploreSectionTab?,
    context: Context?,
    viewModel: UsageHomeViewModel,
    state: State,
) {
    // Read through a delegate, so a change in the view model's snackbar state recomposes this
    // function and shows or hides the bar.
    val snackbar by viewModel.snackbar
    // A null config leaves the snackbar's CTA text and link as empty strings.
    val homeExploreConfigRC = viewModel.homeExploreConfigRC.value
    // The grey fill covers the whole area when the tab is missing or unsupported, so the update
    // prompt sits on grey rather than on the default background.
    Box(modifier = (if (tab == null || !tab.isSupported) Modifier.background(
        mediumLightGrey
    ) else Modifier).fillMaxSize()) {
        if (tab != null) {
            LazyColumn(
                modifier = (if (!tab.isSupported) Modifier.background(mediumLightGrey) else Modifier)
                    .fillMaxSize()
            ) {
                // One of three branches fills the list: an unsupported tab gets only the update
                // item, a supported tab with children gets one card per child, and a supported tab
                // without children gets the coming-soon block.
                if (!tab.isSupported) {
                    item {
                        // ExploreBySubjectGradeAppUpdateItem returns a function, which is then
                        // invoked with this LazyItemScope as its argument.
                        ExploreBySubjectGradeAppUpdateItem(context, tab, viewModel)(this)
                    }
                } else if (tab.children.isNotEmpty()) {
                    // A 4dp gap above the first card; each card adds its own 12dp vertical
                    // padding.
                    item { Spacer(modifier = Modifier.height(4.dp)) }
                    tab.children.forEach { child ->
                        item {
                            // Each child is its own lazy item, so cards scrolled off screen are
                            // not composed.
                            renderTabChild(modifier, tab, child, tabIndex, viewModel, state)
                        }
                    }
                } else if (tab.children.isEmpty()) {
                    item { ComingSoon(modifier = Modifier.padding(vertical = 50.dp)) }
                }
            }
        }
        // Drawn after the list inside the same Box, so the snackbar sits on top of the cards at
        // the bottom center, and it is present even when tab is null.
        Box(modifier = modifier.align(Alignment.BottomCenter)) {
            val ctaText = homeExploreConfigRC?.appUpdate?.snackBar?.ctaText ?: ""
            // onFinish clears the view model flag, so the bar stays hidden until showSnackbar is
            // called again; onClick opens the configured ctaAction, or an empty string when none
            // is set, through FileShareHelper with the possibly null context.
            UnSupportedSnackBar(
                isShow = snackbar,
                onFinish = {
                    viewModel.hideSnackbar()
                },
                onClick = {
                    FileShareHelper().openLinkInBrowser(
                        homeExploreConfigRC?.appUpdate?.snackBar?.ctaAction ?: "", context
                    )
                },
                ctaText = ctaText
            )
        }
    }
}

/**
 * The segment after the first slash names the action, and later segments carry class, subject and
 * ids. The child argument is read only by the worksheets, documents and interactive-question-bank
 * branches, and tabIndex is always sent as a string.
 */
fun onCtaEvent(
    ctaAction: String,
    tab: ExploreSectionTab?,
    tabIndex: Int,
    callback: () -> Unit,
    child: ExploreSectionTabChildsChild?
) {
    // For example "/question-bank/10/Maths/42/Algebra/true" splits into ["", "question-bank",
    // "10", "Maths", "42", "Algebra", "true"], so index 1 is the type and indexes 2 to 6 carry
    // className, subject, bookId, bookName and the teacher flag. A path without a leading slash
    // would shift every index by one.
    val decodedCtaAction = ctaAction.split("/")
    // split always returns at least one element, so this passes even for an empty ctaAction;
    // getOrNull(1) is then null, the type becomes an empty string and the else branch runs the
    // callback.
    if (decodedCtaAction.isNotEmpty()) {
        val ctaType = decodedCtaAction.getOrNull(1) ?: ""
        when (ctaType) {
            "question-bank" -> {
                // Missing segments go into the bundle as null rather than empty strings, unlike
                // the branches below; bookType is always null and isTeacherQuestionBank stays the
                // raw segment text, such as "true".
                EventBus.publish(
                    "book_selection",
                    ConsumableEvent(
                        value = bundleOf(
                            "className" to decodedCtaAction.getOrNull(
                                2
                            ),
                            "subject" to decodedCtaAction.getOrNull(3),
                            "bookId" to decodedCtaAction.getOrNull(4),
                            "bookName" to decodedCtaAction.getOrNull(5),
                            "bookType" to null,
                            "isTeacherQuestionBank" to decodedCtaAction.getOrNull(
                                6
                            ),
                            "flow" to "home",
                            "flowType" to "question-bank",
                        )
                    )
                )
            }

            "worksheets" -> {
                // With a null child nothing is published and the callback is not run.
                child?.let {
                    // Shares the documents_see_all_click topic with the documents branch; only the
                    // is_worksheet entry and the flowType value tell the two apart for a
                    // subscriber. Path segments 2 to 4 become className, subject and
                    // accordion_lvl_1, each defaulting to an empty string.
                    EventBus.publish(
                        "documents_see_all_click",
                        ConsumableEvent(
                            value = bundleOf(
                                "tabId" to tab?.id,
                                "className" to (decodedCtaAction.getOrNull(2)
                                    ?: ""),
                                "subject" to (decodedCtaAction.getOrNull(3)
                                    ?: ""),
                                "accordion_lvl_1" to (decodedCtaAction.getOrNull(
                                    4
                                ) ?: ""),
                                "tabIndex" to tabIndex.toString(),
                                "tabName" to tab?.title,
                                "childType" to child.type,
                                "childId" to child.id,
                                "childName" to child.title,
                                "is_worksheet" to "true",
                                "flow" to "home",
                                "flowType" to "worksheet_homework"
                            )
                        )
                    )
                }
            }

            "documents" -> {
                // Same bundle as the worksheets branch, but without is_worksheet and with flowType
                // explore_document.
                child?.let {
                    EventBus.publish(
                        "documents_see_all_click",
                        ConsumableEvent(
                            value = bundleOf(
                                "tabId" to tab?.id,
                                "className" to (decodedCtaAction.getOrNull(2)
                                    ?: ""),
                                "subject" to (decodedCtaAction.getOrNull(3)
                                    ?: ""),
                                "accordion_lvl_1" to (decodedCtaAction.getOrNull(
                                    4
                                ) ?: ""),
                                "tabIndex" to tabIndex.toString(),
                                "tabName" to tab?.title,
                                "childType" to child.type,
                                "childId" to child.id,
                                "childName" to child.title,
                                "flow" to "home",
                                "flowType" to "explore_document"
                            )
                        )
                    )
                }
            }

            "interactive-question-bank" -> {
                // Published even when child is null, in which case childType, childId and
                // childName go in as null. Here accordion_lvl_1 comes from segment 5 because
                // segment 4 holds the book id, and no flow key is set.
                EventBus.publish(
                    "interactive_question_bank_card_click",
                    ConsumableEvent(
                        value = bundleOf(
                            "tabId" to tab?.id,
                            "className" to (decodedCtaAction.getOrNull(2) ?: ""),
                            "subject" to (decodedCtaAction.getOrNull(3) ?: ""),
                            "book_id" to (if (child == null || child.type == "chapter") {
                                // book_id is path segment 4 when there is no child or the child is
                                // a chapter, else the child's own id; for
                                // "/interactive-question-bank/9/Science/77/Light" with a chapter
                                // child it is "77", and with segment 4 missing it is "-1".
                                decodedCtaAction.getOrNull(4) ?: "-1"
                            } else child.id ?: "-1"),
                            "accordion_lvl_1" to (decodedCtaAction.getOrNull(5)
                                ?: ""),
                            "tabIndex" to tabIndex.toString(),
                            "tabName" to tab?.title,
                            "childType" to child?.type,
                            "childId" to child?.id,
                            "childName" to child?.title,
                            "flowType" to "explore_interactive_quiz",
                            "fromNewFlow" to true,
                            "classroom_id" to "",
                            "academicYear" to "",
                        )
                    )
                )
            }

            else -> {
                // Reached for any type not listed above, including an empty or missing one; every
                // caller in this document passes showSnackbar, so an unknown action shows the
                // unsupported snackbar.
                callback()
            }
        }
    }
}

/**
 * Draws one card for an ExploreSectionTabChild: a header with the className pill, the subject and
 * an optional header link, then a horizontal row of its children ending in a button driven by
 * lastChild. The header link and the trailing button pass the first of item.children as the event
 * child.
 */
@Composable
fun renderTabChild(
    modifier: Modifier = Modifier,
    tab: ExploreSectionTab?,
    item: ExploreSectionTabChild,
    tabIndex: Int,
    viewModel: UsageHomeViewModel,
    state: State
) {
    val context = LocalContext.current
    // Clip comes before background, so the grey fill and the 1dp border follow the 8dp rounded
    // corners; the border uses the same grey as the fill.
    Box(
        modifier = modifier.padding(vertical = 12.dp).clip(RoundedCornerShape(8.dp))
            .background(mediumLightGrey).fillMaxSize()
            .border(1.dp, mediumLightGrey, RoundedCornerShape(8.dp))
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The className pill; a null className still renders the pill with its
                        // 12dp padding on each side around empty text.
                        Box(
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(eggplant)
                                .border(1.dp, eggplant, RoundedCornerShape(8.dp))
                                .padding(12.dp, 12.dp)
                        ) {
                            Text(
                                modifier = Modifier,
                                text = item.className ?: "",
                                color = Color.White,
                                fontSize = 14.sp,
                                lineHeight = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            modifier = Modifier,
                            text = item.subject ?: "",
                            color = eggplant,
                            fontSize = 18.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Column {
                    // The header click passes the first child, or null when there is none, as the
                    // event's child.
                    if (item.headerLink != null) {
                        // Drawn only when headerLink is set, and a null ctaAction becomes an empty
                        // string that onCtaEvent sends to the snackbar callback. With no children
                        // a worksheets or documents link does nothing, since those branches need a
                        // child.
                        ClickableText(
                            text = AnnotatedString(item.headerLink?.title ?: ""),
                            style = TextStyle(
                                color = darkPeach,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 21.sp
                            ),
                            onClick = { _ ->
                                onCtaEvent(
                                    item.headerLink?.ctaAction ?: "",
                                    tab,
                                    tabIndex,
                                    { viewModel.showSnackbar() },
                                    item.children.getOrNull(0)
                                )
                            }
                        )
                    }
                }
            }
            // Card row under the header
            if (item.children.isNotEmpty()) {
                // The remembered list state keeps this row's scroll position across recompositions
                // of the card.
                LazyRow(
                    state = rememberLazyListState(), modifier = Modifier.fillMaxWidth(),
                ) {
                    item { Spacer(modifier = Modifier.width(16.dp)) }
                    // Only the index is used here: TabChildItemContent gets the whole children
                    // list and returns a function that is called with this LazyItemScope and the
                    // index.
                    itemsIndexed(item.children) { index, _ ->
                        TabChildItemContent(item.children, viewModel, tabIndex, tab, item)(this, index)
                    }
                    // Trailing CTA tile, 160dp wide and 44dp tall. The Box's clickable and the
                    // Button's onClick make the same onCtaEvent call with lastChild's ctaAction,
                    // or an empty string, so a null lastChild shows the snackbar.
                    item {
                        Box(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .height(44.dp)
                                .width(160.dp)
                                .clip(shape = RoundedCornerShape(8.dp))
                                .clickable {
                                    onCtaEvent(
                                        item.lastChild?.ctaAction ?: "",
                                        tab,
                                        tabIndex,
                                        { viewModel.showSnackbar() },
                                        item.children.getOrNull(0)
                                    )
                                }
                        ) {
                            // Grey strip beneath the button: it is offset 6dp down inside the 44dp
                            // clipped box, and the 38dp button above it with zIndex 1 covers its
                            // top, leaving a 6dp grey band from 38dp to 44dp under the button.
                            Spacer(
                                modifier = Modifier
                                    .offset(y = 6.dp)
                                    .height(44.dp)
                                    .fillMaxWidth()
                                    .background(mediumLightGrey)
                            )
                            Button(
                                shape = RoundedCornerShape(8.dp),
                                border = BorderStroke(1.dp, color = mediumLightGrey),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = lightPurpleTxt, contentColor = Color.White
                                ),
                                onClick = {
                                    onCtaEvent(
                                        item.lastChild?.ctaAction ?: "",
                                        tab,
                                        tabIndex,
                                        { viewModel.showSnackbar() },
                                        item.children.getOrNull(0)
                                    )
                                }, modifier = Modifier
                                    .zIndex(1f)
                                    .height(38.dp)
                                    .fillMaxSize(1f)) {
                                // The style's explicit black is used for this label rather than
                                // the button's white content color.
                                Text(
                                    item.lastChild?.title ?: "",
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(
                                        Color.Black,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 12.5.sp,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                    }
                    // A 20dp end gap after the CTA tile, on top of the tile's own 16dp end
                    // padding.
                    item {
                        Spacer(
                            modifier = Modifier
                                .height(44.dp)
                                .width(20.dp)
                        )
                    }
                }
                // 4dp under the row; the empty case instead pads ComingSoon 30dp above and below,
                // less than the 50dp used for a tab with no children.
                Spacer(modifier = Modifier.height(4.dp))
            } else if (item.children.isEmpty()) {
                ComingSoon(modifier = Modifier.padding(vertical = 30.dp))
            }
        }
    }
}
