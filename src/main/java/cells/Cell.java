/*
 * Stores only an immutable kind tag fixed at construction.
 */
package cells;

/** A slot of an actor (ComponentHolder kind 12); kind tags its role. */
public final class Cell {
    public final int kind;

    public Cell(int kind) {
        this.kind = kind;
    }
}
