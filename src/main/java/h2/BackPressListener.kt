package h2

// A screen that handles the back button itself; true when it did.
interface BackPressListener {
    fun onBackPressed(): Boolean
}
