/*
 * Gives Room-facing names to model classes from several packages without creating any new types.
 * Each alias is the very same class as its target, so editing a model's fields changes the stored
 * shape that goes by the alias. The two names can be used interchangeably in code.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.db

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.CollectionEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.GroupEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.BookEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.ResponseData

// The database's entity names for the model classes that UserDao and CollectionDao store.
typealias TeacherRoomEntity = Teacher
typealias ParentRoomEntity = Parent
typealias SchoolRoomEntity = School
typealias TutorRoomEntity = Tutor
/**
 * Aliases a remote response class, so changing that response model for the API also changes what
 * is stored under this name.
 */
typealias MappingRoomEntity = ResponseData
typealias StudentRoomEntity = Student
/**
 * Named differently from the RoomEntity aliases around it, yet it is still just BookEntity.
 */
typealias SchoolRegistrationUrl = BookEntity
typealias ClassroomFetchRoomEntity = Classroom
typealias GroupsFetchRoomEntity = GroupEntity
typealias CollectionsRoomEntity = CollectionEntity
