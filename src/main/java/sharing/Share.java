/*
 * Builds Android share intents and launches them through a chooser. share sends plain text and
 * shareFiles sends files by content URI, and both end in startChooser. startChooser attaches a
 * PendingIntent so that the SharePlusPendingIntent receiver learns which target was picked, and it
 * uses startActivityForResult so that a result listener can match the request code.
 */
package sharing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Starts the share chooser for result (request code 22643); the chooser tells
 * SharePlusPendingIntent which target was chosen.
 */
public final class Share {
    private final Activity activity;

    public Share(Activity activity) {
        this.activity = activity;
    }

    public void share(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startChooser(intent);
    }

    /**
     * Files go out as content URIs, one with ACTION_SEND, several with ACTION_SEND_MULTIPLE. The
     * type is the files' common MIME type, else "*" + "/*".
     */
    public void shareFiles(String text, String subject, List<String> paths, List<String> mimeTypes) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // URIs come from the FileProvider whose authority is the package name plus
            // ".flutter.share_provider"; a path outside its configured roots makes getUriForFile
            // throw IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".flutter.share_provider", new File(path)));
        }
        Intent intent = new Intent();
        // Exactly one file uses ACTION_SEND with a single Uri; zero or several files use
        // ACTION_SEND_MULTIPLE with the whole list.
        if (uris.size() == 1) {
            intent.setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // A set of size 1 means every entry is the same type. For example, ["image/png",
        // "image/png"] gives image/png, while adding "image/jpeg", passing null or passing an
        // empty list falls back to the wildcard.
        boolean oneType = mimeTypes != null && new HashSet<>(mimeTypes).size() == 1;
        // Grants the receiving app read access to the content URIs; without it, the target cannot
        // open the files.
        intent.setType(oneType ? mimeTypes.get(0) : "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startChooser(intent);
    }

    private void startChooser(Intent intent) {
        // FLAG_MUTABLE lets the system fill in the chosen component before the broadcast is
        // delivered. Request code 0 together with FLAG_UPDATE_CURRENT means every share reuses one
        // PendingIntent.
        PendingIntent chosen = PendingIntent.getBroadcast(activity, 0, new Intent(activity, SharePlusPendingIntent.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // A null title lets the system use its default chooser title.
        activity.startActivityForResult(Intent.createChooser(intent, null, chosen.getIntentSender()), 22643);
    }
}
