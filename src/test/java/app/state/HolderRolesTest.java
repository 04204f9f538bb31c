/*
 * Tests ComponentHolder in four roles, each chosen by its constructor, with first to fourth and
 * kind holding different things in each role. The first role builds a SpannableString from string
 * attributes plus a link and a locale. The second locates and logs for the native library. The
 * third is a factory whose get assembles a new holder from four providers. The fourth is an actor
 * whose channel closes with a scope's job.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import events.Store;
import factory.InstanceFactory;
import flow.Receiver;
import io.flutter.view.LocaleStringAttribute;
import io.flutter.view.StringAttribute;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.SendChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import scheduling.Scheduler;
import shared.Rejections;

@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
  @Test
  public void spansFollowTheAttributesAndTheUrlAndLocaleCoverTheWholeText() {
    // A spell-out attribute covering 0 to 5 and a French locale attribute covering 6 to 11 of the
    // 11-character text.
    StringAttribute spell = new StringAttribute();
    spell.end = 5;
    spell.type = StringAttribute.Type.SPELLOUT;
    LocaleStringAttribute french = new LocaleStringAttribute();
    french.start = 6;
    french.end = 11;
    french.type = StringAttribute.Type.LOCALE;
    french.locale = "fr";
    SpannableString text = new ComponentHolder("hello world", List.of(spell, french), "https://h/", "de").createSpannableString();
    // SPELLOUT becomes a verbatim TtsSpan over its range, and each locale attribute becomes a
    // LocaleSpan over its own range. The holder's own locale tag and its URL each cover the whole
    // text, 0 to 11.
    TtsSpan tts = text.getSpans(0, 11, TtsSpan.class)[0];
    assertEquals("android.type.verbatim", tts.getType());
    assertEquals(List.of(0, 5), List.of(text.getSpanStart(tts), text.getSpanEnd(tts)));
    Map<String, List<Integer>> locales = new HashMap<>();
    for (LocaleSpan span : text.getSpans(0, 11, LocaleSpan.class)) {
      locales.put(span.getLocale().toLanguageTag(), List.of(text.getSpanStart(span), text.getSpanEnd(span)));
    }
    assertEquals(Map.of("fr", List.of(6, 11), "de", List.of(0, 11)), locales);
    URLSpan url = text.getSpans(0, 11, URLSpan.class)[0];
    assertEquals("https://h/", url.getURL());
    assertEquals(List.of(0, 11), List.of(text.getSpanStart(url), text.getSpanEnd(url)));

    // Null text yields a null result. Null attributes are accepted, and an empty URL and empty
    // locale add no spans at all.
    assertNull(new ComponentHolder((String) null, null, "https://h/", "de").createSpannableString());
    assertEquals(0, new ComponentHolder("x", null, "", "").createSpannableString().getSpans(0, 1, Object.class).length);
  }

  @Test
  public void libraryFileIsInThePrivateLibDirAndTheLogIsFormattedForUsOnlyWithALogger() {
    Context context = RuntimeEnvironment.getApplication();
    ComponentHolder linker = new ComponentHolder(2);
    // libraryFile puts libflutter.so in the directory that getDir("lib", 0) returns.
    assertEquals(new File(context.getDir("lib", 0), "libflutter.so"), linker.libraryFile(context));
    Locale saved = Locale.getDefault();
    // A German default would print 2,5, so the expected 2.5 shows that log formats with a locale
    // that uses a period.
    Locale.setDefault(Locale.GERMANY);
    try {
      // With fourth unset this message is dropped. Only after fourth holds a Rejections is a line
      // written under the FlutterJNI tag, so just one line appears.
      linker.log("skipped %d", 1);
      linker.fourth = new Rejections();
      linker.log("loaded %s in %.1f ms", "flutter", 2.5);
    } finally {
      Locale.setDefault(saved);
    }
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlutterJNI");
    assertEquals(1, logs.size());
    assertEquals("loaded flutter in 2.5 ms", logs.get(0).msg);
  }

  @Test
  public void getMakesTheWorkInitializerFromWhatItsSourcesGive() {
    Executor executor = Runnable::run;
    Store store = new Store() {};
    Store guard = new Store() {};
    // Each provider returns a fixed object, so the test can check that get places them in first to
    // fourth in that order. The built holder's kind is 18, unlike the factory's 19.
    Scheduler scheduler = () -> null;
    InstanceFactory executors = () -> executor;
    InstanceFactory stores = () -> store;
    Scheduler schedulers = () -> scheduler;
    InstanceFactory guards = () -> guard;
    ComponentHolder made = (ComponentHolder) new ComponentHolder(executors, stores, schedulers, guards, 19).get();
    assertEquals(18, made.kind);
    assertEquals(List.of(executor, store, scheduler, guard), List.of(made.first, made.second, made.third, made.fourth));
  }

  @Test
  public void actorRegistersItsCompletionOnlyWhenTheScopeHoldsAJob() {
    List<Throwable> causes = new ArrayList<>();
    // Records each completion cause; a job that completes normally passes null.
    Function1<Throwable, Unit> onComplete = cause -> {
      causes.add(cause);
      return Unit.INSTANCE;
    };
    CompletableJob job = JobKt.Job(null);
    // A scope needs only its coroutine context, and a Job is itself a context, so this scope's
    // context is just the job.
    CoroutineScope scope = () -> job;
    ComponentHolder actor = new ComponentHolder(scope, onComplete, new Receiver() {});
    assertFalse(((SendChannel<?>) actor.third).isClosedForSend());
    // Completing the job calls onComplete once with a null cause and closes the channel in third
    // for sending.
    job.complete();
    assertEquals(Collections.singletonList(null), causes);
    assertTrue(((SendChannel<?>) actor.third).isClosedForSend());

    // Without a Job in the context, nothing is registered: the channel stays open and causes keeps
    // its single entry.
    CoroutineScope noJob = () -> EmptyCoroutineContext.INSTANCE;
    ComponentHolder detached = new ComponentHolder(noJob, onComplete, new Receiver() {});
    assertFalse(((SendChannel<?>) detached.third).isClosedForSend());
    assertEquals(1, causes.size());
  }
}
