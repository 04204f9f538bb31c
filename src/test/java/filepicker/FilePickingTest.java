/*
 * Drives FilePickHandler through a Flutter engine attached to a Robolectric activity. Each pick
 * sends a method call, captures the intent the handler starts for a result, feeds a result code
 * and data back through onActivityResult, and waits for the answer recorded in Answers. The tests
 * cover multi-file picks with duplicate names, a directory tree mapped onto a storage volume path,
 * and results that answer null or an error.
 */
package filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import app.share.Answers;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilePickingTest {
  private Activity activity;
  private final FilePickHandler picker = new FilePickHandler();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    FlutterEngine engine = new FlutterEngine(activity);
    // The activity is attached before the plugin is added, so the handler has an activity to start
    // pick intents from.
    engine.getPlugins().attachToActivity(activity);
    engine.getPlugins().add(picker);
  }

  /** Picks with method, returns the launched intent, then answers the pick with resultCode and data. */
  private Answers pick(String method, Map<String, Object> args, int resultCode, Intent data, List<Intent> launched) throws Exception {
    Answers answers = new Answers();
    // The method name selects the kind of pick; args may be null.
    picker.onMethodCall(new MethodCall(method, args), answers);
    launched.add(shadowOf(activity).getNextStartedActivityForResult().intent);
    // The handler must claim results carrying its own REQUEST_CODE; false would mean the result
    // went unhandled.
    assertTrue(picker.onActivityResult(FilePickHandler.REQUEST_CODE, resultCode, data));
    // The answer can arrive later through the main looper, so this polls up to 1000 times at 10 ms
    // (about ten seconds), idling the looper each time and stopping at the first logged answer.
    for (int i = 0; i < 1000 && answers.log.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return answers;
  }

  @Test
  public void twoPickedFilesOfOneNameAnswerTwoFileMaps() throws Exception {
    // Two files of the same name in different directories check that the answered copies don't
    // overwrite each other.
    File first = new File(Files.createTempDirectory("first").toFile(), "same.txt");
    File second = new File(Files.createTempDirectory("second").toFile(), "same.txt");
    Files.writeString(first.toPath(), "hello");
    Files.writeString(second.toPath(), "second file");
    ClipData clip = ClipData.newRawUri(null, Uri.fromFile(first));
    clip.addItem(new ClipData.Item(Uri.fromFile(second)));
    Intent data = new Intent();
    data.setClipData(clip);
    List<Intent> launched = new ArrayList<>();
    // Multiple selection sends the file URIs in ClipData rather than as the intent's data, and
    // withData asks for each file's bytes in the answer.
    Answers answers = pick("any", Map.of("allowMultipleSelection", true, "withData", true), Activity.RESULT_OK, data, launched);

    assertEquals(Intent.ACTION_GET_CONTENT, launched.get(0).getAction());
    assertTrue(launched.get(0).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    List<Map<String, Object>> files = (List<Map<String, Object>>) answers.value;
    assertEquals(2, files.size());
    assertEquals("same.txt", files.get(0).get("name"));
    // Size is the byte length: "hello" is 5 bytes, and "second file" below is 11.
    assertEquals(5L, files.get(0).get("size"));
    assertEquals("hello", new String((byte[]) files.get(0).get("bytes")));
    // The answered path points at a readable file holding the picked content.
    assertEquals("hello", Files.readString(new File((String) files.get(0).get("path")).toPath()));
    assertEquals(Uri.fromFile(second).toString(), files.get(1).get("identifier"));
    assertEquals(11L, files.get(1).get("size"));
    assertEquals("second file", Files.readString(new File((String) files.get(1).get("path")).toPath()));
  }

  @Test
  public void aPickedDirectoryAnswersItsPathOnTheVolume() throws Exception {
    StorageVolume primary = new StorageVolume("primary", new File("/storage/emulated/0/"), new File("/storage/emulated/0/"), "Internal",
        true, false, true, false, false, 0, UserHandle.getUserHandleForUid(0), null, null, "mounted");
    shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(primary);
    // The tree document id "primary:Music/Pop/" names the primary volume and a relative directory,
    // so the answer joins it onto /storage/emulated/0 with the trailing slash dropped.
    Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music/Pop/");
    List<Intent> launched = new ArrayList<>();
    Answers answers = pick("dir", null, Activity.RESULT_OK, new Intent().setData(tree), launched);
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, launched.get(0).getAction());
    assertEquals(List.of("success /storage/emulated/0/Music/Pop"), answers.log);
  }

  @Test
  public void resultsWithoutFilesAnswerNullOrTheirErrors() throws Exception {
    List<Intent> launched = new ArrayList<>();
    // A cancelled pick answers success with null even though data holds a URI.
    assertEquals(List.of("success null"), pick("any", null, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("file:///x.txt")), launched).log);
    assertEquals(List.of("error unknown_activity: Unknown activity error, please fill an issue."),
        pick("any", null, Activity.RESULT_FIRST_USER, new Intent().setData(Uri.parse("file:///x.txt")), launched).log);
    assertEquals(List.of("error unknown_activity: Unknown activity error, please fill an issue."),
        pick("any", null, Activity.RESULT_OK, new Intent(), launched).log);
    assertEquals(List.of("error unknown_activity: Unknown activity error, please fill an issue."),
        pick("any", null, Activity.RESULT_OK, null, launched).log);
    assertEquals(List.of("error unknown_path: Failed to retrieve path."),
        pick("image", null, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///no/such/file.png")), launched).log);
    // The image pick, the fifth one launched, filters by an image MIME type.
    assertEquals("image/*", launched.get(4).getType());
    Bundle noItems = new Bundle();
    noItems.putString("other", "x");
    // Extras that hold none of the items the handler looks for fail with the bundle-specific
    // message.
    assertEquals(List.of("error unknown_path: Failed to retrieve path from bundle."),
        pick("any", null, Activity.RESULT_OK, new Intent().putExtras(noItems), launched).log);
    // Each pick launched exactly one activity, so none remain unread.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }
}
