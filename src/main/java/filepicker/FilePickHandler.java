/*
 * Flutter plug-in that picks files or a directory for Dart. onAttachedToEngine keeps the
 * messenger, and onAttachedToActivity, which must come after it, registers the channel and the
 * result listener. onMethodCall stores the call's options in fields and keeps a pending result,
 * and onActivityResult then routes on the result code. type, compressionQuality and
 * loadDataToMemory are shared with the background reader. A second call replaces the first call's
 * pending result.
 */
package filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.tasks.BillingRunnable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;

/**
 * The file picker plug-in and its channel handler. A call names the kind of file ("dir", "any", "custom",
 * "image", "video", "audio") and launches the picking intent; a picked result is read off the main
 * thread by BillingRunnable kind 18, which answers through finishWithSuccess or finishWithError, and a
 * cancelled one answers null.
 */
public final class FilePickHandler implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
        PluginRegistry.ActivityResultListener {
    /**
     * Tags this plug-in's picker launch so that onActivityResult can tell its own result apart
     * from other requests.
     */
    public static final int REQUEST_CODE = 4243;
    public Context context;
    public String type;
    public int compressionQuality;
    public boolean loadDataToMemory;
    private MainThreadResult pendingResult;
    private BinaryMessenger messenger;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // The activity doubles as the context; onMethodCall casts it back to Activity to launch
        // the picker.
        context = binding.getActivity();
        binding.addActivityResultListener(this);
        // The channel is registered only once an activity is attached, and it needs the messenger
        // saved by onAttachedToEngine.
        new MethodChannel(messenger, "miguelruivo.flutter.plugins.filepicker").setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        type = method.equals("dir") ? "dir" : method.equals("any") || method.equals("custom") ? "*/*" : method + "/*";
        Integer quality = call.argument("compressionQuality");
        // A missing quality becomes 0. Boolean.TRUE.equals turns a missing or null withData into
        // false.
        compressionQuality = quality != null ? quality : 0;
        loadDataToMemory = Boolean.TRUE.equals(call.argument("withData"));
        // Wrapping lets the reader thread answer while the reply still reaches Dart on the main
        // thread.
        pendingResult = new MainThreadResult(result);
        Intent intent;
        if (type.equals("dir")) {
            // The document-tree intent returns a directory URI and takes no MIME type or
            // multiple-selection extra.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        } else {
            // CATEGORY_OPENABLE limits the pick to content that can be opened as a stream, which
            // the copy step needs. Multiple selection is on only when allowMultipleSelection is
            // true.
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Boolean.TRUE.equals(call.argument("allowMultipleSelection")));
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets other listeners take results meant for them.
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // A new thread per pick keeps copying content into the cache off the main thread.
            new Thread(new BillingRunnable(18, this, data, false)).start();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling answers Dart with null, not with an error.
            finishWithSuccess(null);
        } else {
            finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
        }
        // Every result with this request code is consumed, whatever its result code.
        return true;
    }

    /**
     * A list of FileInfo goes to Dart as a list of maps; a directory path as it is.
     */
    public void finishWithSuccess(Object data) {
        // For example, a list of two FileInfo goes out as two maps with the keys path, name, size,
        // bytes and identifier. Anything else, such as a path string or null, is sent unchanged.
        // Every element of an ArrayList must be a FileInfo, or the cast throws ClassCastException.
        if (data instanceof ArrayList) {
            ArrayList<Object> maps = new ArrayList<>();
            for (Object info : (ArrayList<?>) data) {
                maps.add(((FileInfo) info).toMap());
            }
            data = maps;
        }
        // onMethodCall must have set pendingResult first; otherwise this throws
        // NullPointerException.
        pendingResult.success(data);
    }

    public void finishWithError(String errorCode, String errorMessage) {
        // Error details always go to Dart as null.
        pendingResult.error(errorCode, errorMessage, null);
    }

    public static ArrayList getSelectedItems(FilePickHandler handler, Bundle extras) {
        // Bundle.getParcelableArrayList returns null when selectedItems is absent from extras.
        return extras.getParcelableArrayList("selectedItems");
    }
}
