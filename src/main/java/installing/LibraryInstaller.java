/*
 * An immutable tag holder; kind is fixed at construction.
 */
package installing;

/** The installer that ComponentHolder's default kind holds beside its loader; kind tags it. */
public final class LibraryInstaller {
    public final int kind;

    public LibraryInstaller(int kind) {
        this.kind = kind;
    }
}
