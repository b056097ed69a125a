package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Asset
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.AssetType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.ConceptNotes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Fib
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizChapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSetQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Mcq
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.QuestionFormat
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SortingInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import com.google.gson.Gson
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class OldRepository {

    /**
     * Converts one collection into an InteractiveSet. Concept notes and questions are gathered
     * separately, each keeping the order of the content list.
     */
    private fun toCollectionInteractiveSets(interactiveSet: HomeworkSumaryCollectionQuery.Collection): InteractiveSet {
        // One Gson instance serves every item in this collection.
        val gson = Gson()
        val questionList = arrayListOf<InteractiveSetQuestion>()
        val conceptNotes = arrayListOf<ConceptNotes>()
        // Items whose type matches none of the branches, or whose payload for that type is null,
        // add nothing.
        interactiveSet.content.forEach { item ->
            when {
                item.type == "concept" -> item.concept?.let {
                    conceptNotes.add(
                        ConceptNotes(
                            it.images.map {
                                // The asset id and URL are copied through; only the type is
                                // derived from the URL suffix.
                                Asset(
                                    it.id,
                                    it.url,
                                    if (it.url.endsWith(".jpg") || it.url.endsWith(".png")) AssetType.Image else if (it.url.endsWith(
                                            ".mp4"
                                        ) || it.url.endsWith(".3gp")
                                    ) AssetType.Video else AssetType.Image
                                )
                            },
                            it.title,
                            it.id
                        )
                    )
                }

                item.type == "question" -> item.question?.let { question ->
                    val questionFormat = when (question.format) {
                        "mcq" -> QuestionFormat.MCQ
                        "fill_blanks" -> QuestionFormat.FIB
                        else -> QuestionFormat.MCQ
                    }
                    val fib = try {
                        // Any question whose other field is not a Map, including null, throws on
                        // the cast and gets fib = null. This parse runs for every format, not only
                        // fill_blanks.
                        gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    val text = question.text
                    val mcq = if (questionFormat == QuestionFormat.MCQ) {
                        val options = try {
                            // The cast only checks that options is a List, because element types
                            // are erased. If options is missing or not a list, mcq stays null even
                            // though the format is MCQ.
                            question.options as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        options?.let {
                            Mcq(
                                correctOption = question.correct_option,
                                options = it
                            )
                        }
                    } else {
                        null
                    }
                    val interactiveSetQuestion = InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        chapterName = "",
                        question = text,
                        null,
                        type = questionFormat,
                        mcq = mcq,
                        fib = fib
                    )
                    questionList.add(interactiveSetQuestion)
                }

                item.type == "re_order" -> item.re_order_question?.let { question ->
                    val questionFormat = QuestionFormat.RE_ORDER
                    val fib = try {
                        gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    val text = question.text
                    val mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                        val options = try {
                            question.options as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        // A correct_order value that is missing or not a list leaves correctOrder
                        // null without dropping the question.
                        val correctOrder = try {
                            question.correct_order as List<String>
                        } catch (_: Exception) {
                            null
                        }
                        options?.let {
                            // Re-order answers travel in correctOrder, and correctOption is always
                            // 0 here. correctOrder may be null while options is present.
                            Mcq(
                                correctOption = 0,
                                options = it,
                                correctOrder = correctOrder
                            )
                        }
                    } else {
                        null
                    }
                    val interactiveSetQuestion = InteractiveSetQuestion(
                        id = question.id,
                        chapterId = -1,
                        chapterName = "",
                        question = text,
                        null,
                        type = questionFormat,
                        mcq = mcq,
                        fib = fib
                    )
                    questionList.add(interactiveSetQuestion)
                }

                item.type == "case_study" -> item.case_study?.let { case_study ->
                    case_study.sub_question.size.let { size ->
                        case_study.sub_question.forEachIndexed { index, sub_question ->
                            sub_question.content.question.let { question ->
                                val questionFormat = when (question?.format) {
                                    "mcq" -> QuestionFormat.MCQ
                                    "fill_blanks" -> QuestionFormat.FIB
                                    else -> QuestionFormat.MCQ
                                }
                                // Every sub-question repeats the shared case-study text and adds a
                                // 1-based position label. The third of four reads "Q.(3 out of
                                // 4)".
                                val text = "Case Study" + case_study.text + "\\n\\nQ.(${index + 1} out of $size)\\n\\n" + question?.text
                                val fib = try {
                                    gson.fromJson(JSONObject(question?.other as Map<*, *>).toString(), Fib::class.java)
                                } catch (_: Exception) {
                                    null
                                }
                                val mcq = if (questionFormat == QuestionFormat.MCQ) {
                                    val options = try {
                                        question?.options as List<String>
                                    } catch (_: Exception) {
                                        null
                                    }
                                    options?.let {
                                        Mcq(
                                            options = it,
                                            correctOption = question?.correct_option ?: -1
                                        )
                                    }
                                } else {
                                    null
                                }
                                // A null sub-question still adds an entry, with id -1, format MCQ,
                                // and no mcq or fib, because both casts below fail on null and are
                                // caught.
                                val interactiveSetQuestion = InteractiveSetQuestion(
                                    id = question?.id ?: -1,
                                    chapterId = -1,
                                    chapterName = "",
                                    question = text,
                                    null,
                                    type = questionFormat,
                                    mcq = mcq,
                                    fib = fib,
                                    isCaseStudyQuestion = true
                                )
                                questionList.add(interactiveSetQuestion)
                            }
                        }
                    }
                }
            }
        }

        // first() throws on an empty sets list. The catch turns that into null, so order becomes
        // 0.
        val order = try {
            interactiveSet.sets.first()
        } catch (_: Exception) {
            null
        }

        // isRevisionSet matches any type containing "revision", but the type mapping needs an
        // exact value. Any unmatched type becomes Understanding.
        return InteractiveSet(
            id = interactiveSet.id,
            topicId = -1,
            chapterId = -1,
            name = interactiveSet.title,
            topicName = "",
            chapterName = "",
            description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
                conceptNotesCount = conceptNotes.size,
                progress = 1,
                description = interactiveSet.description ?: "",
                isRevisionSet = interactiveSet.type.contains("revision")
            ),
            completionPercentage = InteractiveQuestionBankConstant.getTotalPlays(interactiveSet.id, interactiveSet.attempts),
            imageUrl = "",
            duration = interactiveSet.duration,
            assetsList = conceptNotes,
            questionList = questionList,
            order = order?.order ?: 0,
            type = when (interactiveSet.type) {
                "practice" -> SetType.Practice
                "understanding" -> SetType.Understanding
                "revision" -> SetType.Revision
                else -> SetType.Understanding
            },
            thumbnail = interactiveSet.cover
        )
    }

    /**
     * Builds one InteractiveSet per question set, attaching the given chapter and topic and giving
     * each set a sortingIndex just above the topic's priority.
     */
    private fun toInteractiveSets(
        collections: List<QuestionSetsQuery.Question_set>,
        chapter: InteractiveQuizChapter,
        topic: InteractiveQuizTopic,
    ): List<InteractiveSet> {
        val interactiveSets = mutableListOf<InteractiveSet>()
        // One Gson instance serves every question set in the list.
        val gson = Gson()
        // Each set sorts just after its topic: it starts at the topic priority plus 0.01 and adds
        // 0.01 per set. With priority 2.0, the first three sets get 2.01, 2.02 and 2.03.
        var sortingIndex = topic.sortingInfo.priority + 0.01f

        // sortedBy is stable, so sets with the same order value keep their query order. The
        // sortingIndex values follow this sorted order, not the raw list.
        collections.sortedBy { it.order }.forEach { interactiveSetSummary ->
            val questionList = mutableListOf<InteractiveSetQuestion>()
            val conceptNotes = mutableListOf<ConceptNotes>()

            // Items whose type matches none of the branches, or whose payload for that type is
            // null, add nothing.
            interactiveSetSummary.collection.content.forEach { item ->
                when {
                    item.type == "concept" -> item.concept?.let {
                        conceptNotes.add(
                            ConceptNotes(
                                it.images.map {
                                    Asset(
                                        it.id,
                                        it.url,
                                        if (it.url.endsWith(".jpg") || it.url.endsWith(".png")) AssetType.Image else if (it.url.endsWith(
                                                ".mp4"
                                            ) || it.url.endsWith(".3gp")
                                        ) AssetType.Video else AssetType.Image
                                    )
                                },
                                it.title,
                                it.id
                            )
                        )
                    }

                    item.type == "question" -> item.question?.let {
                        // Unknown or missing formats default to MCQ, as in the collection path.
                        val questionFormat = when (it.format) {
                            "mcq" -> QuestionFormat.MCQ
                            "fill_blanks" -> QuestionFormat.FIB
                            else -> QuestionFormat.MCQ
                        }
                        val fib = try {
                            gson.fromJson(JSONObject(it.other as Map<*, *>).toString(), Fib::class.java)
                        } catch (_: Exception) {
                            null
                        }
                        val text = it.text
                        val mcq = if (questionFormat == QuestionFormat.MCQ) {
                            val options = try {
                                it.options as List<String>
                            } catch (_: Exception) {
                                null
                            }

                            // op is a separate name so that it still refers to the question inside
                            // this block.
                            options?.let { op ->
                                Mcq(
                                    correctOption = it.correct_option,
                                    options = op
                                )
                            }
                        } else {
                            null
                        }

                        val interactiveSetQuestion = InteractiveSetQuestion(
                            id = it.id,
                            chapterId = chapter.id,
                            chapterName = topic.title,
                            question = text,
                            null,
                            type = questionFormat,
                            mcq = mcq,
                            fib = fib
                        )
                        questionList.add(interactiveSetQuestion)
                    }

                    item.type == "re_order" -> item.re_order_question?.let { question ->
                        val questionFormat = QuestionFormat.RE_ORDER
                        val fib = try {
                            gson.fromJson(JSONObject(question.other as Map<*, *>).toString(), Fib::class.java)
                        } catch (_: Exception) {
                            null
                        }
                        val text = question.text
                        val mcq = if (questionFormat == QuestionFormat.RE_ORDER) {
                            val options = try {
                                question.options as List<String>
                            } catch (_: Exception) {
                                null
                            }
                            val correctOrder = try {
                                question.correct_order as List<String>
                            } catch (_: Exception) {
                                null
                            }
                            options?.let {
                                Mcq(
                                    correctOption = 0,
                                    options = it,
                                    correctOrder = correctOrder
                                )
                            }
                        } else {
                            null
                        }


                        val interactiveSetQuestion = InteractiveSetQuestion(
                            id = question.id,
                            chapterId = chapter.id,
                            chapterName = topic.title,
                            question = text,
                            null,
                            type = questionFormat,
                            mcq = mcq,
                            fib = fib
                        )
                        questionList.add(interactiveSetQuestion)
                    }


                    item.type == "case_study" -> item.case_study?.let { case_study ->
                        case_study.sub_question.size.let { size ->
                            case_study.sub_question.forEachIndexed { index, sub_question ->
                                sub_question.content.question.let { question ->
                                    val questionFormat = when (question?.format) {
                                        "mcq" -> QuestionFormat.MCQ
                                        "fill_blanks" -> QuestionFormat.FIB
                                        else -> QuestionFormat.MCQ
                                    }
                                    val text = "Case Study" + case_study.text + "\\n\\nQ.(${index + 1} out of $size)\\n\\n" + question?.text
                                    val fib = try {
                                        gson.fromJson(JSONObject(question?.other as Map<*, *>).toString(), Fib::class.java)
                                    } catch (_: Exception) {
                                        null
                                    }
                                    val mcq = if (questionFormat == QuestionFormat.MCQ) {
                                        val options = try {
                                            question?.options as List<String>
                                        } catch (_: Exception) {
                                            null
                                        }
                                        options?.let {
                                            Mcq(
                                                options = it,
                                                correctOption = question?.correct_option ?: -1
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                    val interactiveSetQuestion = InteractiveSetQuestion(
                                        id = question?.id ?: -1,
                                        chapterId = -1,
                                        chapterName = "",
                                        question = text,
                                        null,
                                        type = questionFormat,
                                        mcq = mcq,
                                        fib = fib,
                                        isCaseStudyQuestion = true
                                    )
                                    questionList.add(interactiveSetQuestion)
                                }
                            }
                        }
                    }
                }
            }

            interactiveSets.add(
                InteractiveSet(
                    id = interactiveSetSummary.collection_id,
                    topicId = interactiveSetSummary.group_id,
                    chapterId = -1,
                    name = interactiveSetSummary.collection.title,
                    topicName = interactiveSetSummary.collection.topic ?: "",
                    chapterName = interactiveSetSummary.collection.chapter ?: "",
                    description = InteractiveQuestionBankConstant.getInteractiveSetsDescription(
                        conceptNotesCount = conceptNotes.size,
                        progress = 1,
                        description = interactiveSetSummary.collection.description ?: "",
                        isRevisionSet = interactiveSetSummary.collection.type.contains("revision")
                    ),
                    completionPercentage = InteractiveQuestionBankConstant.getTotalPlays(
                        contentSetId = interactiveSetSummary.collection_id,
                        attempts = interactiveSetSummary.collection.attempts
                    ),
                    imageUrl = "",
                    duration = interactiveSetSummary.collection.duration,
                    assetsList = conceptNotes,
                    questionList = questionList,
                    order = interactiveSetSummary.order,
                    type = when (interactiveSetSummary.collection.type) {
                        "practice" -> SetType.Practice
                        "understanding" -> SetType.Understanding
                        "revision" -> SetType.Revision
                        else -> SetType.Understanding
                    },
                    sortingInfo = SortingInfo(sortingIndex),
                    chapter = chapter,
                    topic = topic,
                    thumbnail = interactiveSetSummary.collection.cover
                )
            )

            // This step runs after every set is added, so the next set sorts 0.01 higher.
            sortingIndex += 0.01f
        }

        return interactiveSets
    }

}
