/*
 * When the share activity returns, answers the pending Result that ShareMessageHandler stored,
 * sending the shared result at most once for each stored Result.
 */
package app.share;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultListener
  implements ActivityResultListener
{
  public Result callback;
  public AtomicBoolean calledBack;

  @Override
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the share request is handled here.
    if (requestCode == 22643) {

      final String shareResult = SharePlusPendingIntent.result;
      // Only the first result after a reset wins the compareAndSet, and clearing callback stops
      // any repeat reply.
      if (calledBack.compareAndSet(false, true) && callback != null) {
        callback.success(shareResult);
        callback = null;
      }
      return true;
    }

    return false;
  }
}
