/*
 * Tests ComponentHolder as a one-time initializer for DataStoreCore: runOnce applies its string
 * tasks to the file's text, stores the result in store.cache.state and writes it back to the file.
 * Callers running at the same time share one run. A finished init is not repeated even after the
 * file changes, while a failed run leaves the state null so the next call tries again.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import persist.DataStoreCore;

public class DataStoreFirstReadTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Bridges to the suspending runOnce through runBlocking and turns InterruptedException into an
   * AssertionError, so thread lambdas need no checked exceptions.
   */
  private static void runOnce(ComponentHolder init) {
    try {
      BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> init.runOnce(continuation));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void initTasksRunOnceForTwoCallersAndTheirResultIsWritten() throws Exception {
    File file = folder.newFile();
    Files.writeString(file.toPath(), "v1");
    DataStoreCore store = new DataStoreCore(file);
    AtomicInteger runs = new AtomicInteger();
    Function1<String, String> migration = text -> {
      runs.incrementAndGet();
      try {
        // The pause keeps the first run in progress while the other caller arrives, so a run count
        // of 1 shows the callers shared the run.
        Thread.sleep(100);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      return text + "+m";
    };
    List<Object> tasks = new ArrayList<>(List.of(migration));
    ComponentHolder init = new ComponentHolder(store, tasks);
    // The migration still runs after the caller's list is cleared, so the holder has taken its
    // tasks by the time it is constructed.
    tasks.clear();
    Thread other = new Thread(() -> runOnce(init));
    other.start();
    runOnce(init);
    other.join();
    assertEquals(1, runs.get());
    assertEquals("v1+m", store.cache.state.value);
    assertEquals("v1+m", Files.readString(file.toPath()));
    assertNull(init.third);
  }

  @Test
  public void withoutTasksTheFileIsReadOnceAndAMissingFileReadsEmpty() throws Exception {
    // A file that does not exist reads as an empty string. Once that read succeeds, text written
    // to the file later is ignored by further runOnce calls.
    File file = new File(folder.getRoot(), "store");
    DataStoreCore store = new DataStoreCore(file);
    ComponentHolder init = new ComponentHolder(store, List.of());
    runOnce(init);
    assertEquals("", store.cache.state.value);
    Files.writeString(file.toPath(), "later");
    runOnce(init);
    assertEquals("", store.cache.state.value);
  }

  @Test
  public void aFailedFirstReadStaysPendingAndRunsAgain() throws Exception {
    File file = folder.newFile();
    Files.writeString(file.toPath(), "v1");
    DataStoreCore store = new DataStoreCore(file);
    AtomicInteger attempts = new AtomicInteger();
    Function1<String, String> flaky = text -> {
      if (attempts.incrementAndGet() == 1) {
        throw new IllegalStateException("disk");
      }
      return text;
    };
    ComponentHolder init = new ComponentHolder(store, List.of(flaky));
    // The first call throws out of the task and leaves the cache state null. The retry runs the
    // task a second time and stores the file's text unchanged.
    assertThrows(IllegalStateException.class, () -> runOnce(init));
    assertNull(store.cache.state);
    runOnce(init);
    assertEquals(2, attempts.get());
    assertEquals("v1", store.cache.state.value);
  }
}
