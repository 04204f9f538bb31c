package cells;

/** A mutable int slot; kind tags the role of its owner. */
public final class Cell {
    public final int kind;
    public int value;

    public Cell(int kind) {
        this.kind = kind;
    }
}
