package ai.homework.app.ncert.cbse.maths.science.application_android.utils.dbmanager

import android.content.Context
import io.paperdb.Book
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* Use this manager to perform any work in Paper DB
* Initialize Paper.init(context) once at the application start before using it
* */
object PaperDBManager {

    /**
     * The string is the Paper book name on disk, so renaming it makes data saved under the old
     * name unreachable.
     */
    enum class BookKeys(val value : String){
        TEMP_SAVE_INSTANCE("temp_save_instance")
    }

    /*
    * Method to initialize paper DB
    * @param Context
    * If context is null then pass application context
    * Call this in application class and wrapped with try catch
    * */
    fun initializePaperDB(context: Context){
        Paper.init(context)
    }

    /*
    * Fetch a paper book with bookKey
    * @param key is the enum of book
    * */
    fun getBookWithKey(key: BookKeys) : Book?{
        // Any exception from Paper.book, such as Paper.init not having run, becomes null, so
        // callers see a missing book instead of a throw.
        return try {
            Paper.book(key.value)
        }catch (e : Exception){
            null
        }
    }

    /*
    * Use this method to save into book in a data object
    * The data object could be int, string, boolean list or any other class
    * @param bookKey is the enum of book
    * @param dataKey is the key of the object to save
    * @param data is the data object to save
    * */
    fun saveDataOnBookWithKeySync(bookKey: BookKeys, dataKey: String, data: Any):Boolean{
        return try {

            // A null book makes the elvis return false from the whole function before true is
            // reached.
            getBookWithKey(bookKey)?.write(dataKey,data)?: return false
            true

        }catch (e:Exception){
            false
        }
    }

    /**
     * The Boolean from the sync save is dropped, so the caller never learns whether the write
     * succeeded.
     */
    fun saveDataOnBookWithKeyAsync(bookKey: BookKeys, dataKey: String, data: Any, coroutineScope: CoroutineScope){

        coroutineScope.launch {
            saveDataOnBookWithKeySync(bookKey,dataKey,data)
        }

    }

    /*
    * Fetch book data with bookKey
    * @param bookKey is the enum
    * @param dataKey is the key of the data
    * @param defaultValue is the default value of the data
    * */
    fun <T : Any?> readBookWithKey(bookKey: BookKeys, dataKey:String, defaultValue: T):T{
        return try {

            // Falls back to defaultValue when the book is null, when the read yields null, and
            // when the read throws.
            getBookWithKey(bookKey)?.read(dataKey,defaultValue)?: defaultValue

        }catch (e:Exception){
            defaultValue
        }
    }

    /*
    * Delete the book with key
    * */
    fun deleteBookWithKey(key: BookKeys):Boolean{
        return try {

            // destroy removes every entry in the book, not a single key.
            getBookWithKey(key)?.destroy()?: return false
            true

        }catch (e : Exception){
            false
        }
    }

    /*
    * Delete the data for a book using data key
    * @param bookKey is the enum
    * @param dataKey is the key of the data we want to delete
    * */
    fun deleteBookDataWithKey(bookKey: BookKeys, dataKey : String):Boolean{
        return try {

            getBookWithKey(bookKey)?.delete(dataKey)?: return false
            true

        }catch (e : Exception){
            false
        }
    }

}
