/*
 * Holds the unblocked book and course lists together as one value.
 */
package app.velroria.Velroria.model

data class SplashUnblockedData(
    val unblockedBooks: List<SplashUnblockedBooks>,
    val unblockedCourses: List<SplashUnblockedCourses>
)
