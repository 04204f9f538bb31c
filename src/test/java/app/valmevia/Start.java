/*
 * Starts MainActivity under Robolectric with location permissions granted, then builds a table of
 * named device handlers that the script can trigger. ScriptPlayer receives the activity, the main
 * looper's idle as the way to let posted work run, the handlers and System.out, and plays the
 * script file line by line. Each handler gets the words of its line and reads its own arguments
 * from index 1 onward.
 */
package app.valmevia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.SystemClock;

import dart.ScriptPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command: runs MainActivity under Robolectric and plays the script named by
 * -Dscript=examples/name as the Dart side. Location fixes and activity results come through
 * Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void play() throws Exception {
    String script = System.getProperty("script", "");
    // An empty script path means the property was not given, so the run stops with a usage
    // message.
    if (script.isEmpty()) {
      throw new IllegalArgumentException("Give the script: -Dscript=examples/<name>");
    }
    Application application = RuntimeEnvironment.getApplication();
    // Permissions are granted before the activity is set up, so any permission check made during
    // setup already passes.
    shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    LocationManager locationManager = activity.getSystemService(LocationManager.class);

    Map<String, Consumer<String[]>> devices = new HashMap<>();
    // location <lat> <lng> [speed m/s]
    devices.put("location", args -> {
      Location fix = new Location(LocationManager.GPS_PROVIDER);
      fix.setLatitude(Double.parseDouble(args[1]));
      fix.setLongitude(Double.parseDouble(args[2]));
      if (args.length > 3) {
        fix.setSpeed(Float.parseFloat(args[3]));
      }
      // The fix gets a fixed 5 m accuracy and timestamps taken from both clocks at the moment it
      // is sent.
      fix.setAccuracy(5);
      fix.setTime(System.currentTimeMillis());
      fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(locationManager).simulateLocation(fix);
    });
    // result <resultCode> [uri ...]: answers the activity last started for result (several uris as ClipData)
    devices.put("result", args -> {
      // getNextStartedActivityForResult removes the launch from the shadow's queue, so each result
      // line answers a different launch, in launch order.
      ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
      if (started == null) {
        throw new IllegalStateException("No activity was started for result");
      }
      // When the started intent carries another intent in EXTRA_INTENT, that inner intent and its
      // extras are printed too.
      Intent target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
      System.out.println("started for result " + started.requestCode + ": " + started.intent
          + (target != null ? " sharing " + target + " " + target.getExtras() : ""));
      Intent data = new Intent();
      // For "result -1 a", data holds only a. For "result -1 a b c", data is a and the ClipData
      // holds a, b and c.
      if (args.length > 2) {
        data.setData(uri(args[2]));
      }
      if (args.length > 3) {
        ClipData clip = ClipData.newRawUri(null, uri(args[2]));
        for (int i = 3; i < args.length; i++) {
          clip.addItem(new ClipData.Item(uri(args[i])));
        }
        data.setClipData(clip);
      }
      shadowOf(activity).receiveResult(started.intent, Integer.parseInt(args[1]), data);
    });
    // The primary storage volume, so that a picked directory has a path.
    File primary = new File("/storage/emulated/0");
    // Adds a mounted primary storage volume rooted at the emulated-storage path to the shadow
    // StorageManager.
    shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume("primary", primary, primary,
        "Internal storage", true, false, true, false, false, 0, UserHandle.getUserHandleForUid(0), null, null, "mounted"));
    // The idle callback lets main-looper work posted by each script step finish before the next
    // step runs.
    new ScriptPlayer(activity, shadowOf(Looper.getMainLooper())::idle, devices, System.out).play(Files.readAllLines(Paths.get(script)));
  }

  /** A uri of the script; file:relative/path is a file of the project. */
  private static Uri uri(String text) {
    // "file:examples/x" has its five-character scheme stripped and becomes an absolute file under
    // the working directory. "file:/..." and every other scheme are parsed as written.
    return text.startsWith("file:") && !text.startsWith("file:/") ? Uri.fromFile(new File(text.substring(5)).getAbsoluteFile()) : Uri.parse(text);
  }
}
