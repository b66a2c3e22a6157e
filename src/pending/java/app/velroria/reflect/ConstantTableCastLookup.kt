/*
 * Returns the castConstants entry for the key as a nullable result, usable as a function value.
 */
package app.velroria.reflect

object ConstantTableCastLookup : (ConstantTable, ConstantKey) -> TypeCastOperation? {
    override fun invoke(p1: ConstantTable, p2: ConstantKey): TypeCastOperation? {
        return p1.castConstants[p2]
    }
}
