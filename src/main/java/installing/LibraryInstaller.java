package installing;

/** Installs a native library's file where the loader finds it; kind tags the installer. */
public final class LibraryInstaller {
    public final int kind;

    public LibraryInstaller(int kind) {
        this.kind = kind;
    }
}
