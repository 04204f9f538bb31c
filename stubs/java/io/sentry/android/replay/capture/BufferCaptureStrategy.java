// Stand-in for Sentry Android's buffered replay capture: its deferred work removes a temporary video file.
package io.sentry.android.replay.capture;

import java.io.File;

public class BufferCaptureStrategy {
  /** Deferred work: the temporary video is deleted. */
  public static void deleteTmpVideo(File tmpVideo, BufferCaptureStrategy strategy) {
    tmpVideo.delete();
  }
}
