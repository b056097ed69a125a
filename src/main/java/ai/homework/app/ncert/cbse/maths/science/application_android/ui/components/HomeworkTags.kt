/*
 * Shows a list of tags as small cards that wrap to new rows when a row fills; HomeworkTags hands
 * each tag's name to HomeworkTag, which draws one card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun HomeworkTags(tagsList: List<Tag> = listOf(),quizChapterCardExtraPadding:Dp=0.dp){
    // An empty list emits nothing, so the start padding applies only when at least one tag is
    // shown.
    if(tagsList.isNotEmpty()){
        FlowRow(modifier = Modifier.padding(start = quizChapterCardExtraPadding)) {
            for(tag in tagsList){
                HomeworkTag(tag.name )
            }
        }
    }
}
@Composable
fun HomeworkTag(tagName:String){
    // Padding only on the start and top spaces each card from its left neighbour and from the row
    // above when the row wraps.
    Card(modifier = Modifier.padding(8.dp,8.dp,0.dp,0.dp)) {
        Text(text = tagName,
            modifier = Modifier.padding(8.dp,4.dp,8.dp,4.dp),
            fontSize = 12.sp)
    }
}
@Composable
fun hwTagLayout(){
    HomeworkTag(tagName = "Included in academic year 2022-23")
}
