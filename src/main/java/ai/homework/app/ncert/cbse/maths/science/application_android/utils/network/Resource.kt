/*
 * Wraps a request result with a status. The companion builders set data only for SUCCESS and
 * networkError only for ERROR, and leave the other field null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

data class Resource<ResultType>(
        var status: Status,
        var data: ResultType? = null,
        var networkError: NetworkError? = null,
){
    companion object{
        fun <ResultType> success(data: ResultType): Resource<ResultType> =  Resource(Status.SUCCESS, data, null)


        fun <ResultType> loading(): Resource<ResultType> =  Resource(Status.LOADING, null, null)

        fun <ResultType> error(message: String, networkError: NetworkError?): Resource<ResultType> = Resource(Status.ERROR, null, networkError)
    }
}
