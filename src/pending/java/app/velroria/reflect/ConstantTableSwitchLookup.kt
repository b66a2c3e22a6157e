/*
 * Returns the switchConstants entry for the key as a nullable result, usable as a function value.
 */
package app.velroria.reflect

object ConstantTableSwitchLookup : (ConstantTable, ConstantKey) -> LookupSwitch? {
    override fun invoke(p1: ConstantTable, p2: ConstantKey): LookupSwitch? {
        return p1.switchConstants[p2]
    }
}
