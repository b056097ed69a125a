/*
 * Compose screen shown once an interactive quiz homework has been created, built from three pieces
 * of view-model state: the homework, the chosen sets and a remote sharing config. When that config
 * carries banners, the quiz summary card becomes the first slot of a banner carousel; otherwise
 * the card is shown alone. The selected sets are listed below it. The header back arrow, the
 * system back key and the bottom button all branch the same way on the homework's classroom id.
 * Tapping a banner either opens an external link or shows a snackbar with a support link taken
 * from the same config.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ActionButtonsLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.IQQuizCreatedCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveSetsCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.TopBanner
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.R

import android.content.Intent
import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController

/**
 * Screen-level composable that takes its data from the view model and leaves navigation to it or
 * to the activity launcher; the controller parameter is not read in this body.
 */
@Composable
fun SetsHomeworkCreatedScreen(
  viewModel: IQHomeworkCreatedScreenViewModel,
  navController: NavController,
) {

  // Runs once when the screen enters composition. The double-bang reads throw unless
  // the homework request and its data are set before this screen is shown.
  LaunchedEffect(Unit) {
    // Sends a screen-view event carrying the class and subject of the created homework, read from
    // the stored homework request.
    AttributionUtil.tagScreenOnWebengage(
      screenName = "interactive_sets_homework_created_screen",
      hwType = "interactive_quiz",
      className = viewModel.getHomeworkRequest()!!.data!!.homework.className,
      subjectName = viewModel.getHomeworkRequest()!!.data!!.homework.subject

    )
  }

  // Every click lambda reads these holders through .value when it runs, so it acts on the state
  // current at the click, not at composition.
  val homeworkState = viewModel.homework
  val selectedSets = viewModel.selectedSets
  val context = LocalContext.current
  val showBackPressDialog = remember { mutableStateOf(false) }
  // remember without keys keeps the holder first obtained from the view model; later changes to
  // its value still recompose, but assigning a new holder to the view model property would not be
  // picked up here.
  val isImageSharingConfigLoaded = remember {
    viewModel.imageSharingConfigFromRC
  }
  val isUnSupportedSnackBarVisible = remember { mutableStateOf(false) }

  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(color = lightPeach), contentAlignment = Alignment.TopStart
  ) {

    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      Spacer(modifier = Modifier.height(8.dp))

      ScreenHeader(
        screenHeading = "Interactive Quiz created, share now!",
        modifier = Modifier.fillMaxWidth(0.8f),
        onBackClick = {
          if (homeworkState.value?.classRoomId?.isEmpty() == true) {
            // Only an empty, non-null classroom id opens the confirm dialog. For example, "" shows
            // the dialog, while "abc" or a null homework goes to the details screen.
            showBackPressDialog.value = true
          } else {
            viewModel.gotoHomeworkDetailsScreen()
          }
        },
        paddingStart = 16.dp,
        minHeight = 110.dp
      )

      Spacer(modifier = Modifier.height(20.dp))


      LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {

          // A null config, null share screen or empty banner list all fall through to the plain
          // quiz card below.
          val banners = isImageSharingConfigLoaded.value?.shareScreen?.banners

          // This check and the one after it are exact opposites, so exactly one of the two layouts
          // is drawn.
          if (banners.isNullOrEmpty())
            // The start and deadline dates are parsed with the yyyy-MM-dd pattern before being
            // formatted.
            IQQuizCreatedCard(
              title = homeworkState.value?.title ?: "",
              duration = "${homeworkState.value?.quizDuration ?: 0} min playtime",
              startTime = "Start time: ${homeworkState.value?.startTimeString ?: ""}, ${
                homeworkState.value?.startDate?.let {
                  DateTimeHelper.getFormattedDateWithSuffix(it, "yyyy-MM-dd")
                }
              }",
              endTime = "Deadline: ${homeworkState.value?.dueTimeString ?: ""}, ${
                homeworkState.value?.deadline?.let {
                  DateTimeHelper.getFormattedDateWithSuffix(it, "yyyy-MM-dd")
                }
              }", image = painterResource(id = R.drawable.ic_interactive_quiz),
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
            )
          if (!banners.isNullOrEmpty()) {
            // The first slot has no image; it shows the quiz card instead
            val bannerImagesList = mutableListOf<String?>(null)
            // The slot count is banners plus one. For example, two banners give [null, img1,
            // img2], three slots. A banner whose image is null also leaves a null slot, and taps
            // on null slots are ignored below.
            bannerImagesList.addAll(banners.map { it?.image })
            TopBanner(count = bannerImagesList.size,
              imageUrls = bannerImagesList,
              cards = listOf({
                IQQuizCreatedCard(
                  title = homeworkState.value?.title ?: "",
                  duration = "${homeworkState.value?.quizDuration ?: 0} min playtime",
                  startTime = "Start time: ${homeworkState.value?.startTimeString ?: ""}, ${
                    homeworkState.value?.startDate?.let {
                      DateTimeHelper.getFormattedDateWithSuffix(it, "yyyy-MM-dd")
                    }
                  }",
                  endTime = "Deadline: ${homeworkState.value?.dueTimeString ?: ""}, ${
                    homeworkState.value?.deadline?.let {
                      DateTimeHelper.getFormattedDateWithSuffix(it, "yyyy-MM-dd")
                    }
                  }", image = painterResource(id = R.drawable.ic_interactive_quiz),
                  modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp)
                )
              }),
              modifier = Modifier
                .padding(vertical = 16.dp)
                .aspectRatio(1.714f),
              imageModifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1.714f),
              onClick = { position ->
                  if (bannerImagesList[position] != null) {
                    // Subtracting one maps a slot back to its banner, so slot 2 reads banners[1].
                    // getOrNull returns null rather than throwing if the list has changed size
                    // since the slots were built.
                    val banner = isImageSharingConfigLoaded.value?.shareScreen?.banners?.getOrNull(position - 1)
                    // Any failure while opening the link, such as no app to handle the view
                    // intent, shows the unsupported snackbar.
                    try {
                      // Only "external" opens anything. "internal", any other value and a null
                      // banner all end in the unsupported snackbar.
                      when (banner?.ctaType) {
                        "external" -> {
                          val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(banner.ctaAction))
                          // Opens the banner's action URI with ACTION_VIEW and an empty options
                          // bundle.
                          ContextCompat.startActivity(context, browserIntent, bundleOf())
                        }

                        "internal" -> {
                          isUnSupportedSnackBarVisible.value = true
                        }

                        else -> {
                          isUnSupportedSnackBarVisible.value = true
                        }
                      }
                    } catch (e: Exception) {
                      isUnSupportedSnackBarVisible.value = true
                    }
                  }
              },
              scrollDelay = isImageSharingConfigLoaded.value?.shareScreen?.scrollDelay
            )
          }
          // Separates the carousel or card from the sets heading in both layouts.
          Spacer(modifier = Modifier.height(48.dp))
        }

        item {
          Text(
            text = "Sets generated", style = TextStyle(
              lineHeight = 20.sp,
              fontFamily = FontFamily(Font(R.font.inter_variable_font_opsz_wght)),
              fontWeight = FontWeight.W700,
              color = Color(0xFF252833),
              textAlign = TextAlign.Center,
            ), modifier = Modifier.padding(start = 16.dp)

          )
          Spacer(modifier = Modifier.height(20.dp))
        }

        // The count and each row are read from the same list value. The cards are display-only:
        // the button is hidden, its click does nothing, and the difficulty tag is off.
        items(selectedSets.value.size) { index ->
          InteractiveSetsCard(
            duration = "${selectedSets.value[index].playTime.toMinutes()} min",
            difficulty = "",
            title = selectedSets.value[index].title,
            description = selectedSets.value[index].description,
            plays = "${selectedSets.value[index].totalPlays} plays",
            image = selectedSets.value[index].cover,
            modifier = Modifier.padding(horizontal = 16.dp),
            onButtonClicked = {},
            addRemoveButtonText = "",
            showDifficultyTag = false,
            showButton = false
          )
          Spacer(modifier = Modifier.height(24.dp))
        }
        item {
          // Extra tail space lets the last set card scroll clear of the bottom button, which is
          // drawn over the list.
          Spacer(modifier = Modifier.height(100.dp))
        }
      }

    }


    // Overlaid at the bottom of the outer Box. Its action matches its label below: section
    // selection when the classroom id is empty, otherwise the homework details screen.
    Button(
      onClick = {
        if (homeworkState.value?.classRoomId?.isEmpty() == true) {
          // When the view model has no bundle to give, nothing is launched and the tap has no
          // effect.
          viewModel.getBundleForSectionSelectionActivity().let {
            if (it != null) ActivityLauncher.launchScreen(
              "sectionSelectionScreen",
              context,
              it
            )
          }
        } else {
          viewModel.gotoHomeworkDetailsScreen()
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter)
        .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
      shape = RoundedCornerShape(8.dp),
    ) {

      // Uses the same empty-classroom test as the click handler, so the label always names the
      // action that will run.
      if (homeworkState.value?.classRoomId?.isEmpty() == true) {
        Text(
          text = "Select section",
          modifier = Modifier.padding(vertical = 11.dp),
          style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.inter_variable_font_opsz_wght)),
            fontWeight = FontWeight.W600,
          )
        )
      } else {
        Text(
          text = "Go to Homework",
          modifier = Modifier.padding(vertical = 11.dp),
          style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.inter_variable_font_opsz_wght)),
            fontWeight = FontWeight.W600,
          )
        )
      }

    }


    // Declared after the button, so the snackbar draws on top of it at the same bottom position.
    Box(
      modifier = Modifier.align(Alignment.BottomCenter)

    ) {
      // onFinish resets the flag so the next failed banner tap can show the snackbar again. The
      // support link and its button text fall back to empty strings when the config lacks them.
      UnSupportedSnackBar(
        isShow = isUnSupportedSnackBarVisible.value,
        onFinish = {
          isUnSupportedSnackBarVisible.value = false
        },
        onClick = {
          FileShareHelper()
            .openLinkInBrowser(
              isImageSharingConfigLoaded.value?.shareScreen?.supportConfig?.ctaAction ?: "", context
            )
        },
        ctaText = isImageSharingConfigLoaded.value?.shareScreen?.supportConfig?.ctaText ?: ""
      )
    }

  }

  // The dialog sits outside the Box and is composed only while the flag is true. Back presses and
  // the header arrow set the flag only for an empty classroom id.
  if(showBackPressDialog.value) {
    // "No, stay here" and a dismiss only close the dialog. "Yes, go back" also finishes the
    // hosting activity; if the context is not that activity, the cast throws, the error is
    // swallowed and only the dialog closes.
    ErrorDialog(
      title = "Are you sure you want to go back?",
      message = "The interactive quiz you have created will no longer be available if you go back.",
      actionButton = {
        ActionButtonsLayout(
          positiveButtonTitle = "No, stay here",
          negativeButtonTitle = "Yes, go back",
          onClickPositive = {
            showBackPressDialog.value = false
          },
          onCLickNegative = {
            showBackPressDialog.value = false

            try {
              (context as InteractiveQuestionBankActivity).finishActivity()
            } catch (_: Exception) {

            }
          })
      },
      onDismissRequest = {
        showBackPressDialog.value = false
      }
    )
  }


  // Intercepts system back with the same branching as the header arrow, so both routes either
  // confirm first or go to the details screen.
  BackHandler {
    if (homeworkState.value?.classRoomId?.isEmpty() == true) {
      showBackPressDialog.value = true
    } else {
      viewModel.gotoHomeworkDetailsScreen()
    }
  }

}
