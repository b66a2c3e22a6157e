/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from that lambda. Two
 * wrappers around the same function therefore compare equal, whatever their id, which lets
 * observer removal match a different wrapper instance. Every id branch does the same thing.
 */
package app.velroria.adapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(val callback : (Any?) -> Unit, val id : Int) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when(id) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return when(id) {
            0 -> other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return when(id) {
            0 -> callback.hashCode()
            1 -> callback.hashCode()
            else -> callback.hashCode()
        }
    }
}
