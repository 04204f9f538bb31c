/*
 * Sequence that builds its iterator from one untyped payload, with an integer kind choosing how
 * the payload is read. The payload's type must match the kind, otherwise a cast fails with
 * ClassCastException.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SwitchIterable implements Sequence {

    public final int kind;
    public final Object payload;

    public SwitchIterable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new LineIterator(this);
            case 1:
                return ArrayIteratorKt.iterator((Object[]) this.payload);
            case 2:
                return ((Iterable) this.payload).iterator();
            case 3:
                // Returns the stored iterator itself, so a sequence of this kind can be walked
                // only once.
                return (Iterator) this.payload;
            case 4:
                return CollectionsKt.listOf(this.payload).iterator();
            default:
                // Every other kind calls the payload as a generator until it returns null.
                return SequencesKt.generateSequence((Function0) this.payload).iterator();
        }
    }
}
