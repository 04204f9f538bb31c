/*
 * Two behaviors share one function type, chosen by kind, and the result is cast to R at the end.
 * Kind 0 checks the holder's entry map only for membership and builds a new ClassModel on every
 * hit. Kind 1 runs the handler before closing the channel, so the handler sees the cause first. A
 * null cause closes the channel normally rather than as a failure.
 */
package deserialization

import app.state.ComponentHolder
import kotlinx.coroutines.channels.Channel
import model.ClassModel
import names.SimpleName

/**
 * Kind 0 finds an enum entry by name for the enum entries of ComponentHolder kind 10 (target):
 * a class inside the enum class (extra), or null when the enum has no such entry. Kind 1 is the
 * completion of an actor's job (ComponentHolder kind 12, extra): the handler (target) gets the
 * cause, then the actor's channel is closed with it.
 */
class DeferredTask<R>(private val target: Any?, private val kind: Int, private val extra: Any?) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R = when (kind) {
        0 -> {
            val name = arg as SimpleName
            // Only the map's keys are consulted; its values are never read here.
            if (((target as ComponentHolder).first as Map<*, *>).containsKey(name)) ClassModel(extra!!, name) else null
        }
        else -> {
            (target as (Throwable?) -> Unit).invoke(arg as Throwable?)
            ((extra as ComponentHolder).third as Channel<Any?>).close(arg)
            Unit
        }
    } as R
}
