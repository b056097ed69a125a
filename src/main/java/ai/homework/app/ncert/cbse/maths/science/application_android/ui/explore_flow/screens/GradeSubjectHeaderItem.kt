/*
 * Renders the top item of a grade or subject list. TopBanner comes first, with a header holding
 * only a back icon drawn over it, followed by a title block. Banner taps go to BannerClickAction
 * and back taps to BackPressAction. The title's size, and whether a divider follows it, depend on
 * whether the subtitle is empty. listState.data must be non-null before this item is composed,
 * because every read of it uses !!.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.TopBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

@Composable
fun LazyItemScope.GradeSubjectHeaderItem(
    modifier: Modifier,
    banners: List<ExploreSectionBanner>,
    listState: UIState<DocumentsResponse>,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context,
    snackbar: MutableState<Boolean>,
    navHostController: NavHostController
) {

    // Box stacks children in order, so ScreenHeader, added second, draws on top of TopBanner at
    // the top start.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The count comes from banners while the image URLs come from listState.data. Taps index
        // into banners, so both lists need the same order and length.
        TopBanner(banners.size,
            imageUrls = listState.data!!.banners.map { it.banner },
            onClick = BannerClickAction(
                gradeSubjectViewModel, banners, context, snackbar
            )
        )

        // With an empty heading only the back icon shows, inset 22.dp from the start and padded
        // 40.dp vertically over the banner.
        ScreenHeader(
            screenHeading = "",
            onBackClick = BackPressAction(
                navHostController, context
            ),
            leadingIcon = R.drawable.back_old,
            headingTextSize = 18.sp,
            paddingStart = 22.dp,
            verticalPadding = 40.dp
        )
    }
    // The caller's modifier applies to this Column, not to the Box above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // With a subtitle the block is a 14sp subtitle, an 8dp gap and a 28sp title with 33sp line
        // height. Without one it is a 24sp title with 29sp line height followed by a divider.
        if (listState.data!!.subTitle.isNotEmpty()) {
            Text(
                text = listState.data!!.subTitle,
                color = darkGrey,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = listState.data!!.title,
            color = darkGrey,
            fontSize = if (listState.data!!.subTitle.isNotEmpty()) 28.sp else 24.sp,
            lineHeight = if (listState.data!!.subTitle.isNotEmpty()) 33.sp else 29.sp,
            fontWeight = FontWeight.Bold
        )
        // The divider reuses the caller's modifier, so any padding passed in applies here as well
        // as to the Column.
        if (listState.data!!.subTitle.isEmpty())
            Divider(
                modifier = modifier.padding(vertical = 8.dp),
                color = Color.Black.copy(alpha = 0.1f),
                thickness = 1.dp
            )
    }

}
