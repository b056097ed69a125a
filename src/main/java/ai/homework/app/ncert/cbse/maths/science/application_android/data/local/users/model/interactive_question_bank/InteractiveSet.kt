/*
 * Builds the in-app InteractiveSet model from three sources: a collection from
 * GetCollectionsQuery, a single collection from QuestionsQuery with the user's past submissions,
 * and a stored CollectionEntity. The first two converters walk the collection's content in order
 * and route each entry by its type string into either concept notes or question entries. Case
 * studies are expanded into one question entry per sub question. Loose fields such as options,
 * correct_order and other are cast or re-parsed inside try blocks, so malformed data yields null
 * parts instead of an exception. The type constants at the end are what every converter matches to
 * pick a SetType, and toStringFormat maps a SetType back to the same strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import ai.homework.app.ncert.cbse.maths.science.GetCollectionsQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.CollectionEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Result of every converter below. isSelected is the only mutable field, so selection can change
 * without copying the set. The converters here pass -1 for topicId and chapterId, not the default
 * 0, and leave chapterData and topicModel null.
 */
data class InteractiveSet(
    val id: Int,
    val topicId: Int? = 0,
    val chapterId: Int? = 0,
    val title: String,
    val topic: String? = "",
    val chapter: String? = "",
    val description: String,
    val totalPlays: Int,
    val difficulty: String,
    val playTime: Int,
    val conceptNotes: List<ConceptNotes>? = null,
    val questions: List<InteractiveSetQuestion>,
    var isSelected: Boolean = false,
    val order: Int,
    val setType: SetType,
    val sortingInfo: SortingInfo? = null,
    val chapterData: InteractiveQuizChapter? = null,
    val topicModel: InteractiveQuizTopic? = null,
    val cover: String
)

/**
 * Each call creates its own lists and Gson instance, so nothing is shared between calls. The
 * question list keeps content order, with one entry per sub question inside a case study.
 */
fun GetCollectionsQuery.Collection.toInteractiveSets(): InteractiveSet {
    val gson = Gson()
    val conceptNotes = arrayListOf<ConceptNotes>()
    val interactiveSetQuestion = arrayListOf<InteractiveSetQuestion>()

    /**
     * Content with a type other than concept, question, re_order or case_study is skipped
     * silently, and so is a matching entry whose payload is null.
     */
    for (content in this.content) {
        if (content.type == "concept") {
            content.concept?.let {
                conceptNotes.add(
                    ConceptNotes(
                        assets = it.images.map { image ->
                            Asset(
                                image.id,
                                image.url,
                                if (image.url.endsWith(".jpg") || image.url.endsWith(".png")) {
                                    // The asset kind comes from the URL suffix alone and is
                                    // case-sensitive. For example, "a.mp4" becomes Video, while
                                    // "a.MP4" or "a.jpeg" falls through to Image.
                                    AssetType.Image
                                } else if (image.url.endsWith(".mp4") || image.url.endsWith(".3gp")) {
                                    AssetType.Video
                                } else AssetType.Image
                            )
                        }, title = it.title,
                        id = it.id
                    )
                )
            }
        } else if (content.type == "question") {
            // A plain question adds exactly one entry. Its chapterId is -1, its topic is empty and
            // its tags are null.
            val q = content.question
            q?.let { question ->
                val questionFormat = when(question.format) {
                    "mcq" -> QuestionFormat.MCQ
                    "fill_blanks" -> {
                        QuestionFormat.FIB
                    }
                    else -> {
                        // Any other format, including null, is treated as MCQ, so such a question
                        // only gets a body if it also has an options list.
                        QuestionFormat.MCQ
                    }
                }
                // The Fib is parsed for every format, not only FIB, so an MCQ entry can also carry
                // a Fib when other holds data.
                var fib: Fib? = null
                try {
                    // A null or non-map other makes this cast throw. The catch below then leaves
                    // fib null.
                    val m = question.other as Map<*, *>
                    // The map is turned back into JSON text so Gson can bind it to the Fib fields
                    // by name.
                    val json = JSONObject(m).toString()
                    fib = gson.fromJson(json, Fib::class.java)
                } catch (e: Exception) {
                    fib = null
                }
                interactiveSetQuestion.add(
                    InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        topic = "",
                        text = question.text,
                        tags = null,
                        format = questionFormat,
                        mcq = if (questionFormat == QuestionFormat.MCQ) {
                            // The cast checks only that options is a List, because generic element
                            // types are erased at runtime. A null or non-list value ends up as
                            // null.
                            var options: List<String>? = null
                            try {
                                options = question.options as List<String>
                            } catch (e: Exception) {
                                options = null
                            }
                            // An MCQ with no usable options gets no Mcq at all. Code that reads
                            // mcq must handle null even when format is MCQ.
                            if (options != null) Mcq(
                                correctOption = question.correct_option,
                                options = options
                            ) else null
                        } else null,
                        fib = fib
                    )
                )
            }
        } else if (content.type == "re_order") {
            // A re-order question is stored in the same Mcq structure, but with an item order
            // instead of a chosen option.
            val reOrderQuestion = content.re_order_question
            reOrderQuestion?.let { reOrder ->
                val questionFormat = if (reOrder.format == "re_order") {
                    QuestionFormat.RE_ORDER
                } else {
                    QuestionFormat.RE_ORDER
                }
                var fib: Fib? = null
                try {
                    val m = reOrder.other as Map<*, *>
                    val json = JSONObject(m).toString()
                    fib = gson.fromJson(json, Fib::class.java)
                } catch (e: Exception) {
                    fib = null
                }
                interactiveSetQuestion.add(
                    InteractiveSetQuestion(
                        id = reOrder.id,
                        chapterId = -1,
                        topic = "",
                        text = reOrder.text,
                        tags = null,
                        format = questionFormat,
                        mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                            // The options and correctOrder lists are cast separately. A bad
                            // correct_order alone still yields an Mcq whose correctOrder is null.
                            var options: List<String>? = null
                            var correctOrder: List<String>? = null
                            try {
                                options = reOrder.options as List<String>
                            } catch (e: Exception) {
                                options = null
                            }
                            try {
                                correctOrder = reOrder.correct_order as List<String>
                            } catch (e: Exception) {
                                correctOrder = null
                            }
                            // correctOption is fixed at 0 here because the answer lives in
                            // correctOrder. For example, options [B, A, C] with correct_order [A,
                            // B, C] means the user must rearrange the items into that sequence.
                            if (options != null) Mcq(
                                correctOption = 0,
                                options = options,
                                correctOrder = correctOrder
                            ) else null
                        } else null,
                        fib = fib
                    )
                )
            }
        } else if (content.type == "case_study") {
            // Every sub question becomes its own entry flagged isCaseStudy. The shared case text
            // is repeated inside each entry's text.
            val caseStudy = content.case_study
            caseStudy?.let { study ->
                var caseStudyQOrder = 0
                // The total counts every sub question slot, including null ones. A null slot still
                // adds an entry with id -1.
                val subQuestionSize = study.sub_question.size
                study.sub_question.forEach { sub_question ->
                    val question = sub_question?.content?.question
                    val questionFormat = when(question?.format) {
                        "mcq" -> QuestionFormat.MCQ
                        "fill_blanks" -> {
                            QuestionFormat.FIB
                        }
                        else -> {
                            QuestionFormat.MCQ
                        }
                    }
                    // The counter is raised before the title is built, so numbering starts at 1.
                    // With three sub questions, the titles read "Q.(1 out of 3)", then 2 and 3.
                    caseStudyQOrder = caseStudyQOrder.plus(1)
                    // In Kotlin source this literal is a backslash followed by n, written twice.
                    // It is the two-character sequence repeated, not newline characters.
                    val newLine = "\\n\\n"
                    val questionTitle = "Case Study${study.text}${newLine}Q.($caseStudyQOrder out of ${subQuestionSize})$newLine${question?.text}"
                    var fib: Fib? = null
                    try {
                        // When question is null, the safe call yields null and the cast throws.
                        // The catch then leaves fib null.
                        val m = question?.other as Map<*, *>
                        val json = JSONObject(m).toString()
                        fib = gson.fromJson(json, Fib::class.java)
                    } catch (e: Exception) {
                        fib = null
                    }
                    interactiveSetQuestion.add(
                        InteractiveSetQuestion(
                            id = question?.id ?: -1,
                            chapterId = -1,
                            topic = "",
                            text = questionTitle,
                            tags = null,
                            format = questionFormat,
                            mcq = if (questionFormat == QuestionFormat.MCQ) {
                                var options: List<String>? = null
                                try {
                                    options = question?.options as List<String>
                                } catch (e: Exception) {
                                    options = null
                                }
                                if (options != null) Mcq(
                                    correctOption = question?.correct_option ?: -1,
                                    options = options
                                ) else null
                            } else null,
                            fib = fib,
                            isCaseStudy = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the first linked set is used. An empty list makes first() throw NoSuchElementException,
     * which leaves set null.
     */
    var set: GetCollectionsQuery.Set? = null
    try {
        set = this.sets.first()
    } catch (e: Exception) {
    }

    /**
     * The concept count is the number of concept entries gathered above. The revision flag uses a
     * substring test, so any type containing "revision" counts, unlike the exact match used for
     * setType.
     */
    val description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
        concepts = conceptNotes.size,
        interactiveQuiz = 1,
        description = this.description ?: "",
        isRevisionQuiz = this.type.contains("revision")
    )

    /**
     * A missing first set makes totalPlays use id 0 and makes order 0. difficulty is always empty
     * and sortingInfo is always 0f.
     */
    return InteractiveSet(
        id = this.id,
        topicId = -1,
        chapterId = -1,
        title = this.title,
        topic = this.topic ?: "",
        chapter = this.chapter ?: "",
        description = description,
        totalPlays = InteractiveQuestionBankConstant.getTotalPlays(
            id = set?.id ?: 0,
            totalPlays = this.attempts
        ),
        difficulty = "",
        playTime = this.duration,
        conceptNotes = conceptNotes,
        questions = interactiveSetQuestion,
        order = set?.order ?: 0,
        setType = when (this.type) {
            // setType needs an exact match with the constants below. For example, "revision_test"
            // gives a revision description but SetType.Understanding.
            SETS_TYPE_PRACTICE -> SetType.Practice
            SETS_TYPE_REVISION -> SetType.Revision
            else -> SetType.Understanding
        },
        sortingInfo = SortingInfo(0f),
        chapterData = null,
        topicModel = null,
        cover = this.cover
    )
}

/**
 * Same mapping as the GetCollectionsQuery version, but it also restores past answers. Plain
 * questions read their own content.submissions, while case study sub questions look up the map
 * built first.
 */
fun QuestionsQuery.Collection_by_pk.toInteractiveSets(): InteractiveSet {
    val gson = Gson()
    val conceptNotes = arrayListOf<ConceptNotes>()
    val interactiveSetQuestion = arrayListOf<InteractiveSetQuestion>()
    // The map is keyed by content id. If two submissions share a content id, the later one in the
    // list overwrites the earlier one.
    val submissions = mutableMapOf<Int?, InteractiveSubmission>()

    // Only submissions that hold a submission_question enter the map. Re-order submissions are
    // read later from each content entry instead.
    this.submissions.forEach { submission ->
        submission.submission_question?.let {
            submissions[submission.content_id] = InteractiveSubmission(
                option = it.option
            )
        }
    }

    // Content is routed by type exactly as in the other converter. Unknown types and null payloads
    // add nothing.
    for (content in this.content) {
        if (content.type == "concept") {
            content.concept?.let {
                conceptNotes.add(
                    ConceptNotes(
                        assets = it.images.map { image ->
                            Asset(
                                image.id,
                                image.url,
                                if (image.url.endsWith(".jpg") || image.url.endsWith(".png")) {
                                    AssetType.Image
                                } else if (image.url.endsWith(".mp4") || image.url.endsWith(".3gp")) {
                                    AssetType.Video
                                } else AssetType.Image
                            )
                        }, title = it.title,
                        id = it.id
                    )
                )
            }
        } else if (content.type == "question") {
            // Apart from selectedOption, a plain question is built the same way as in the other
            // converter.
            val q = content.question
            q?.let { question ->
                val questionFormat = when(question.format) {
                    "mcq" -> QuestionFormat.MCQ
                    "fill_blanks" -> {
                        QuestionFormat.FIB
                    }
                    else -> {
                        QuestionFormat.MCQ
                    }
                }
                var fib: Fib? = null
                try {
                    val m = question.other as Map<*, *>
                    val json = JSONObject(m).toString()
                    fib = gson.fromJson(json, Fib::class.java)
                } catch (e: Exception) {
                    fib = null
                }
                interactiveSetQuestion.add(
                    InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        topic = "",
                        text = question.text,
                        tags = null,
                        format = questionFormat,
                        mcq = if (questionFormat == QuestionFormat.MCQ) {
                            var options: List<String>? = null
                            try {
                                options = question.options as List<String>
                            } catch (e: Exception) {
                                options = null
                            }
                            if (options != null) Mcq(
                                correctOption = question.correct_option,
                                options = options,
                                selectedOption = if (content.submissions.isNotEmpty() && content.submissions[0].submission_question != null) {
                                    content.submissions[0].submission_question?.option
                                } else -1
                            ) else null
                        } else null,
                        fib = fib
                    )
                )
            }
        } else if (content.type == "re_order") {
            val reOrderQuestion = content.re_order_question
            reOrderQuestion?.let { reOrder ->
                val questionFormat = if (reOrder.format == "re_order") {
                    QuestionFormat.RE_ORDER
                } else {
                    QuestionFormat.RE_ORDER
                }
                var fib: Fib? = null
                try {
                    val m = reOrder.other as Map<*, *>
                    val json = JSONObject(m).toString()
                    fib = gson.fromJson(json, Fib::class.java)
                } catch (e: Exception) {
                    fib = null
                }
                // The status starts as "not_attempted" and is replaced by the first re-order
                // submission's status when one exists. That status may itself be null.
                var reOrderStateStatus: String? = "not_attempted"
                try {
                    reOrderStateStatus = if (content.submissions.isNotEmpty() && content.submissions[0].submission_re_order_question != null) {
                        content.submissions[0].submission_re_order_question?.status
                    } else "not_attempted"
                } catch (e: Exception) {
                }
                // The recorded status is attached to the entry so the re-order question can show
                // its earlier outcome.
                interactiveSetQuestion.add(
                    InteractiveSetQuestion(
                        id = reOrder.id,
                        chapterId = -1,
                        topic = "",
                        text = reOrder.text,
                        tags = null,
                        format = questionFormat,
                        mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                            var options: List<String>? = null
                            var correctOrder: List<String>? = null
                            try {
                                options = reOrder.options as List<String>
                            } catch (e: Exception) {
                                options = null
                            }
                            try {
                                correctOrder = reOrder.correct_order as List<String>
                            } catch (e: Exception) {
                                correctOrder = null
                            }
                            if (options != null) Mcq(
                                correctOption = 0,
                                options = options,
                                correctOrder = correctOrder,
                                selectedOrder = try {
                                    // selectedOrder is the order the user submitted. It is null
                                    // when there is no submission or when options_order is not a
                                    // list.
                                    if (content.submissions.isNotEmpty() && content.submissions[0].submission_re_order_question != null) {
                                        val submittedReOrder = content.submissions[0].submission_re_order_question
                                        submittedReOrder?.options_order as List<String>
                                    } else null
                                } catch (e: Exception) {
                                    null
                                }
                            ) else null
                        } else null,
                        fib = fib,
                        status = reOrderStateStatus
                    )
                )
            }
        } else if (content.type == "case_study") {
            val caseStudy = content.case_study
            caseStudy?.let { study ->
                var caseStudyQOrder = 0
                val subQuestionSize = study.sub_question.size
                study.sub_question.forEach { sub_question ->
                    val question = sub_question.content.question
                    val questionFormat = when(question?.format) {
                        "mcq" -> QuestionFormat.MCQ
                        "fill_blanks" -> {
                            QuestionFormat.FIB
                        }
                        else -> {
                            QuestionFormat.MCQ
                        }
                    }
                    // Numbering and title layout follow the GetCollectionsQuery version: 1-based,
                    // counting every sub question.
                    caseStudyQOrder = caseStudyQOrder.plus(1)
                    val newLine = "\\n\\n"

                    // Title: "Case Study<case text>", then "Q.(<n> out of <total>)", then the sub question text
                    val questionTitle = "Case Study${study.text}${newLine}Q.($caseStudyQOrder out of ${subQuestionSize})$newLine${question?.text}"
                    var fib: Fib? = null
                    try {
                        val m = question?.other as Map<*, *>
                        val json = JSONObject(m).toString()
                        fib = gson.fromJson(json, Fib::class.java)
                    } catch (e: Exception) {
                        fib = null
                    }
                    interactiveSetQuestion.add(
                        InteractiveSetQuestion(
                            id = question?.id ?: -1,
                            chapterId = -1,
                            topic = "",
                            text = questionTitle,
                            tags = null,
                            format = questionFormat,
                            mcq = if (questionFormat == QuestionFormat.MCQ) {
                                var options: List<String>? = null
                                try {
                                    options = question?.options as List<String>
                                } catch (e: Exception) {
                                    options = null
                                }
                                // The answer comes from the submissions map by the sub question's
                                // content id. An unanswered sub question gets null, not the -1
                                // used for plain questions.
                                if (options != null) Mcq(
                                    correctOption = question?.correct_option ?: -1,
                                    options = options,
                                    selectedOption = submissions[sub_question.content.id]?.option
                                ) else null
                            } else null,
                            fib = fib,
                            isCaseStudy = true
                        )
                    )
                }
            }
        }
    }

    // The description inputs are the same as in the other converter: concept count, a fixed 1, the
    // description or an empty string, and the revision substring test.
    val description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
        concepts = conceptNotes.size,
        interactiveQuiz = 1,
        description = this.description ?: "",
        isRevisionQuiz = this.type.contains("revision")
    )

    // totalPlays uses the collection's own id here, and order is always 0, because this query
    // carries no set information.
    return InteractiveSet(
        id = this.id,
        topicId = -1,
        chapterId = -1,
        title = this.title,
        topic = this.topic ?: "",
        chapter = this.chapter ?: "",
        description = description,
        totalPlays = InteractiveQuestionBankConstant.getTotalPlays(
            id = this.id,
            totalPlays = this.attempts
        ),
        difficulty = "",
        playTime = this.duration,
        conceptNotes = conceptNotes,
        questions = interactiveSetQuestion,
        order = 0,
        setType = when (this.type) {
            // Type strings that match neither constant exactly fall back to Understanding.
            SETS_TYPE_PRACTICE -> SetType.Practice
            SETS_TYPE_REVISION -> SetType.Revision
            else -> SetType.Understanding
        },
        sortingInfo = SortingInfo(0f),
        chapterData = null,
        topicModel = null,
        cover = this.cover
    )
}

/**
 * A stored collection keeps no content, so the set carries no concept notes or questions.
 */
fun CollectionEntity.toInteractiveSets() = InteractiveSet(
    id = id,
    title = title ?: "",
    topic = topic,
    chapter = chapter,
    description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(0, 1, description ?: "", type.contains("revision")),
    totalPlays = InteractiveQuestionBankConstant.getTotalPlays(id, attempts),
    difficulty = "",
    playTime = duration,
    questions = emptyList(),
    order = 0,
    setType = when (type) {
        // Only an exact practice or revision string picks those types. Any other value, including
        // "understanding", gives Understanding.
        SETS_TYPE_PRACTICE -> SetType.Practice
        SETS_TYPE_REVISION -> SetType.Revision
        else -> SetType.Understanding
    },
    cover = cover
)

/**
 * These strings are compared exactly against collection types by each converter above. Changing
 * one changes how stored and fetched types are classified.
 */
const val SETS_TYPE_UNDERSTANDING = "understanding"
const val SETS_TYPE_PRACTICE = "practice"
const val SETS_TYPE_REVISION = "revision"

/**
 * This is the inverse of the type matching above: each SetType maps to the constant that parses
 * back to it, so a type round-trips unchanged.
 */
fun SetType.toStringFormat(): String {
    // The when covers every SetType case and needs no else branch. Adding a new SetType forces a
    // new branch here.
    return when (this) {
        SetType.Understanding -> SETS_TYPE_UNDERSTANDING
        SetType.Practice -> SETS_TYPE_PRACTICE
        SetType.Revision -> SETS_TYPE_REVISION
    }
}
