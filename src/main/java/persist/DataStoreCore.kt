/*
 * Backs a file-based store. readData returns the file's text as a StoredState and takes the
 * Coordinator's mutex unless the caller says it already holds it. Coordinator.runLocked runs an
 * InitialReadTask under that same mutex, and Cache keeps whatever StoredState was last passed to
 * update. A kotlinx Mutex is not reentrant, so code already running inside runLocked must call
 * readData with hasWriteLock true.
 */
package persist

import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A store whose data is the text of [file] ("" while the file is missing). The first read goes
 * through a kind 11 ComponentHolder; [cache] keeps the state last read.
 */
class DataStoreCore(@JvmField val file: File) {
    @JvmField
    val cache = Cache()

    private val coordinator = Coordinator()

    fun coordinator(): Coordinator = coordinator

    /** Runs a task while it holds the store's lock. */
    class Coordinator {
        internal val lock = Mutex()

        suspend fun runLocked(task: InitialReadTask): Any? = lock.withLock { task.run() }
    }

    class Cache {
        @JvmField
        var state: StoredState? = null

        fun update(state: StoredState) {
            this.state = state
        }
    }

    companion object {
        /** Reads the file; a caller that does not hold the store's lock reads under it. */
        @JvmStatic
        suspend fun readData(store: DataStoreCore, hasWriteLock: Boolean): StoredState {
            if (!hasWriteLock) {
                // Re-enters with true so that the inner call reads without locking again. Locking
                // twice from one coroutine would suspend forever.
                return store.coordinator.lock.withLock { readData(store, true) }
            }
            return StoredState(if (store.file.exists()) store.file.readText() else "")
        }
    }
}
