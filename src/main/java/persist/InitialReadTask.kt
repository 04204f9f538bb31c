/*
 * Runs under the store's mutex through Coordinator.runLocked and folds the holder's transforms
 * over the file text.
 */
package persist

import app.state.ComponentHolder

/**
 * The first read of a store under its lock: the holder's init tasks, each a (String) -> String,
 * turn the data in order; a changed result is written back, and the tasks are dropped so they run
 * only once. The last argument is the slot of a caller's continuation, unused here.
 */
class InitialReadTask(private val store: DataStoreCore, private val holder: ComponentHolder, completion: Any?) {
    suspend fun run(): StoredState {
        // Passes true because runLocked already holds the mutex; passing false would try to lock
        // it again and suspend.
        val read = DataStoreCore.readData(store, true)
        var value = read.value
        for (task in holder.third as List<*>) {
            @Suppress("UNCHECKED_CAST")
            value = (task as (String) -> String)(value)
        }
        // The tasks are cleared before any write, so even if writeText throws they are not run a
        // second time.
        holder.third = null
        // Compares by string equality, so a chain that returns identical text skips the write and
        // returns the original StoredState.
        if (value == read.value) {
            return read
        }
        store.file.writeText(value)
        return StoredState(value)
    }
}
