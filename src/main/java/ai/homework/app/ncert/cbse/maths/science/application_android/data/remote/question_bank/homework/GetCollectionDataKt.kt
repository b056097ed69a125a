/*
 * Turns a collection response into CollectionData, taking each field from data.collectionBook.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.CollectionData

fun GetCollectionResponseData.toCollectionBank(): CollectionData {
    // If data or collectionBook is null, every string becomes empty and both lists become empty;
    // books go through toBook one by one.
    return CollectionData(
        bookIds = data?.collectionBook?.bookIds ?: emptyList(),
        name = data?.collectionBook?.name ?: "",
        className = data?.collectionBook?.className ?: "",
        subject = data?.collectionBook?.subject ?: "",
        books = data?.collectionBook?.books?.map { it.toBook() }?.toMutableList() ?: emptyList(),
    )
}
