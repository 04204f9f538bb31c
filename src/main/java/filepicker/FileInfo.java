/*
 * Immutable record of one picked file, which toMap turns into the map sent over the platform
 * channel. bytes is null unless data was asked for, and the map then carries null. size is the
 * copy's length in bytes. toString is called on uri for the identifier, so uri must not be null.
 */
package filepicker;

import android.net.Uri;

import java.util.HashMap;

/**
 * A picked file: its copy's path, name, source URI, size and, when asked for, its bytes.
 */
public final class FileInfo {
    public final String path;
    public final String name;
    public final Uri uri;
    public final long size;
    public final byte[] bytes;

    public FileInfo(String path, String name, Uri uri, long size, byte[] bytes) {
        this.path = path;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.bytes = bytes;
    }

    /**
     * The map Dart gets: path, name, size, bytes and the source URI as identifier.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("name", name);
        map.put("size", size);
        map.put("bytes", bytes);
        map.put("identifier", uri.toString());
        return map;
    }
}
