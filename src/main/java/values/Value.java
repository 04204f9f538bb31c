package values;

/**
 * The outcome value handed to a callback.
 */
public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
