package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework
