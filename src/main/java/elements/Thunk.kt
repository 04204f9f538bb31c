/*
 * Lazy computation chosen by kind. For kind 11 it passes each key of the holder's entry map
 * through the cached function in holder.second, drops null results, and keeps the map's iteration
 * order. Any other kind throws UnsupportedOperationException.
 */
package elements

import app.state.ComponentHolder
import storage.CachedFunction

/**
 * Kind 11: every enum entry of ComponentHolder kind 10 (target), in declaration order.
 */
class Thunk(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> {
            val holder = target as ComponentHolder
            (holder.first as Map<*, *>).keys.mapNotNull { (holder.second as CachedFunction).invoke(it) }
        }
        else -> throw UnsupportedOperationException("Thunk kind $kind")
    }
}
