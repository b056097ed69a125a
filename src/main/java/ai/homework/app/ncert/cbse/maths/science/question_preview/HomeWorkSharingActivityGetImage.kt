package ai.homework.app.ncert.cbse.maths.science.question_preview

// Downloads the image found in the response, or falls back to a default image URL.
internal fun HomeWorkSharingActivity.handleImageResponse(response:String) {

    imageUrl = getImageUrlFromResponse(response,strSsubject,flowType)

      // A null or empty URL skips the download and stores the fallback URL instead, without
      // downloading it.
      if(imageUrl!=null && imageUrl!!.length>0)
          checkAndDownloadFile(url = imageUrl!!, applicationContext)
        else
            imageUrl = "https://assets.example/app/assets/editable/purple_illustrative_and_colorful_birthday_social_media_post.png"
}
