/*
 * Exception type that hands a file, a second file and a reason string straight to
 * FileSystemException.
 */
package sequences;

import kotlin.io.FileSystemException;

import java.io.File;

public final class FileBackedBuffer extends FileSystemException {
    public FileBackedBuffer(File file, File otherFile, String name) {
        super(file, otherFile, name);
    }
}
