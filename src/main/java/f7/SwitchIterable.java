package f7;

import java.util.Iterator;

import j7.ArrayIterator;
import w9.TaggedValue;

import x9.IterableContainer;
import x9.SourceIterator;

public final class SwitchIterable implements IterableContainer {

    public final int kind;
    public final Object payload;

    public SwitchIterable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Iterator iterator() {
        // Kind decides how payload is cast, so the two must match or iteration throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // Kind 0 expects a BufferedReader payload.
                return new LineIterator(this);
            case 1: {
                Object[] array = (Object[]) this.payload;
                return new ArrayIterator(array);
            }
            case 2:
                return ((Iterable) this.payload).iterator();
            case 3:
                // Returns the same iterator on every call, so it can be traversed only once.
                Iterator iterator = (Iterator) this.payload;
                return iterator;
            case 4:
                return new TaggedValue(1, this.payload);
            default:
                // Any kind outside 0 to 4 lands here.
                return new SourceIterator(this);
        }
    }
}
