// Stand-in for androidx's FileProvider: the content URI of a file under a provider's authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    /** content://authority/root/ followed by the file's absolute path. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Any file gets a URI here; androidx throws unless a configured path covers the file.
        return new Uri.Builder().scheme("content").authority(authority).path("root" + file.getAbsolutePath()).build();
    }
}
