package app.support

// A LiveData payload that is acted on once: getContentIfNotHandled() gives it the first time, then null.
class SingleUseValue<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
