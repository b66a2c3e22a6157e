/*
 * Wraps names longer than one character as JVM object descriptors, so "a/B" becomes "La/B;" while
 * "I" is kept as is.
 */
package app.velroria.reflect

object DescriptorWrapper : (String) -> String {
    override fun invoke(p1: String): String {
        return if (p1.count() > 1) "L$p1;" else p1
    }
}
