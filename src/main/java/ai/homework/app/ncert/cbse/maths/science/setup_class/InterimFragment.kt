package ai.homework.app.ncert.cbse.maths.science.setup_class

/**
 * These are argument bundle keys. Changing a value breaks reading bundles written under the old
 * key.
 */
private const val ARG_BOARD = "board"

private const val ARG_SUBJECT = "subject"

private const val ARG_CLASS = "class"

private const val ARG_CLASS_ROOM_ID = "classRoomId"

private const val ARG_BOOKS = "books"

private const val ARG_BOOKS_NAME = "booksName"

private const val ARG_SECTION = "section"

private const val ARG_NO_OF_STUDENTS = "noOfStudents"

private const val ARG_FLAG = "flag"

private const val ARG_BOOK_AVAILABLE = "bookAvailable"

private const val ARG_ADD_BOOK = "additionalBook"
