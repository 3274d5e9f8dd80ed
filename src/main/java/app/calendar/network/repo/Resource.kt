package app.calendar.network.repo

/**
 * A calendar request's outcome. As the callers use them, ApiError carries the loaded data and ApiSuccess the
 * empty answer of a failed or empty request.
 */
sealed class Resource<out T> {
    class ApiError<T>(val data: T) : Resource<T>()
    class ApiSuccess(val data: String) : Resource<Nothing>()
}
