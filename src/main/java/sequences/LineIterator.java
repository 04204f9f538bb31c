/*
 * Reads lines one at a time from the BufferedReader held in a SwitchIterable's payload and exposes
 * them as a read-only Iterator. hasNext reads ahead and caches one line, and next hands that line
 * out and clears the cache, so repeated hasNext calls never skip a line.
 */
package sequences;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

import checks.ExceptionThrower;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public String nextLine;
    public boolean exhausted;
    public final SwitchIterable source;

    public LineIterator(SwitchIterable source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        try {
            // Once readLine returns null, the exhausted flag stops any further reads, so hasNext
            // keeps returning false without touching the reader again.
            if (this.nextLine == null && !this.exhausted) {
                this.nextLine = ((BufferedReader) this.source.payload).readLine();
                if (this.nextLine == null) {
                    this.exhausted = true;
                }
            }

            return this.nextLine != null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object next() {
        String result;
        if (this.hasNext()) {
            result = this.nextLine;
            // Clearing the cache makes the following hasNext read a fresh line instead of
            // returning this one twice.
            this.nextLine = null;
        } else {
            result = null;
            ExceptionThrower.throwNoSuchElement();
        }
        return result;

    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
