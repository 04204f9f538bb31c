package app.share;

import android.content.Intent;

import channels.ActivityResultListener;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

import results.ResultReply;

public final class ShareResultListener
  implements ActivityResultListener
{
  public ResultReply callback;
  public AtomicBoolean pending;

  @Override
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the share request is handled here.
    if (requestCode == 22643) {

      final String shareResult = SharePlusPendingIntent.a;
      // Only the first result after a share replies. Later ones with this code still return true
      // but send nothing.
      if (pending.compareAndSet(false, true) && callback != null) {
        callback.success(shareResult);
        callback = null;
      }
      return true;
    }

    return false;
  }
}
