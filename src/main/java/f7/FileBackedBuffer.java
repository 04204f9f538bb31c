package f7;

import androidx.datastore.preferences.protobuf.l_2;

import java.io.File;

public final class FileBackedBuffer extends l_2 {
    /**
     * Passes both files and the name to the superclass unchanged.
     */
    public FileBackedBuffer(File file, File otherFile, String name) {
        super(file, otherFile, name);
    }
}
