/*
 * Shows a full-screen "not available" message for a class and subject that has no questions. A
 * white Surface holds a Box that stacks a decorative image in the top-right corner under a column
 * of content: back icon, heading, illustration and a bottom button. The caller passes the header
 * title and the class and subject text, plus two callbacks, one for tapping the back icon and one
 * for the button. The composable keeps no state, so everything it shows comes from its parameters
 * and fixed resources.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The title is shown as a small line above the headline. The className and subject are put into
 * the headline, so "10th" and "Mathematics" give "Not available for 10th Mathematics, sorry".
 */
@Composable
fun QuestionsNotFoundLayout(
   onBackpressClick:()->Unit,
   title:String, className:String, subject: String, onHomeBtnClick:()->Unit
) {
   Surface(color= Color.White){
      // Box draws its children in order, so the decorative image is painted first and the content
      // column lies on top of it.
      Box(contentAlignment = Alignment.TopStart){
         Image(
            painter = painterResource(id = R.drawable.ic_quiz_listing_drawable),
            modifier = Modifier.align(Alignment.TopEnd),
            contentDescription = null)
         // This outer column places the back icon first, then gives all remaining height to the
         // weighted content column below it.
         Column(verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.Start) {
            Image(
               painter = painterResource(id = R.drawable.ic_back),
               modifier = Modifier
                  .align(Alignment.Start)
                  .padding(20.dp)
                  .clickable {
                     onBackpressClick()
                  },
               contentDescription = null)
            // weight(1f) makes this column fill the height left after the back icon. SpaceBetween
            // then puts its three children at the top, the middle and the bottom: the heading
            // group, the illustration group and the button.
            Column(
               modifier = Modifier
                  .weight(1f)
                  .padding(start = 16.dp, top = 0.dp, end = 16.dp,bottom=16.dp),
               verticalArrangement = Arrangement.SpaceBetween,
               horizontalAlignment= Alignment.Start
            ) {
               // Keeps the title and headline together as one child, so SpaceBetween does not put
               // space between them.
               Column(verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.Start) {
                  Text(
                     text =title,
                     modifier = Modifier.align(Alignment.Start),
                     color = darkGrey,
                     fontFamily = FontFamily(Font(R.font.montserrat_semibold))
                  )
               Text(
                  text =  "Not available for ${className} ${subject}, sorry",
                  color = darkGrey,
                  fontSize = 28.sp,
                  fontFamily = FontFamily(Font(R.font.montserrat_semibold)),
                  lineHeight = 30.sp
               )
               }
               // Centres the illustration group across the width, while the heading group above
               // stays at the start edge.
               Column(
                  Modifier
                     .align(Alignment.CenterHorizontally),
                  verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.Start
               ) {
                  Image(
                     painter = painterResource(id = R.drawable.ic_no_books),
                     modifier = Modifier
                        .size(157.dp)
                        .align(Alignment.CenterHorizontally),
                     contentDescription = null
                  )
                  Text(
                     text = "Coming soon...",
                     modifier = Modifier.align(Alignment.CenterHorizontally),
                     color = darkGrey,
                     fontSize = 16.sp,
                     fontFamily = FontFamily(Font(R.font.montserrat_semibold))
                  )
                  Spacer(modifier = Modifier.height(16.dp))
                  // The "\n" forces a break after "it will", and TextAlign.Center centres both
                  // lines under the illustration.
                  Text(
                     text = "Our team is building this & it will\nbe available soon",
                     modifier = Modifier.align(Alignment.CenterHorizontally),
                     color = darkGrey,
                     fontSize = 14.sp,
                     fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                     textAlign = TextAlign.Center
                  )
               }
               // The click only calls onHomeBtnClick; any navigation is left to the caller.
               // fillMaxWidth stretches the button across the padded width, and clip rounds its
               // corners to 12dp.
               Button(onClick = {
                  onHomeBtnClick()
               }, modifier = Modifier
                  .align(Alignment.CenterHorizontally)
                  .align(Alignment.End)
                  .clip(RoundedCornerShape(12.dp))
                  .fillMaxWidth(),
                  colors = ButtonDefaults.buttonColors(backgroundColor = eggplant,contentColor = Color.White)) {
                  Text(
                     text = "Explore Other Topics",
                     color = Color.White
                  )
               }
            }
         }
      }
   }
}

@Preview
@Composable
private fun Preview() {
  // The trailing empty lambda fills onHomeBtnClick, because it is the last parameter. The preview
  // therefore shows the headline "Not available for 10th Mathematics, sorry".
  QuestionsNotFoundLayout(onBackpressClick = { }, title = "Generate quiz is",className = "10th",subject = "Mathematics") {

  }
}
