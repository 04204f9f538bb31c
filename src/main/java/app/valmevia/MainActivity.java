/*
 * Wires the Flutter side of the app in configureFlutterEngine. It sets up two method channels
 * served by NavigationMethodHandler instances, which both receive this activity and differ only in
 * the kind passed. It also sets up an event channel whose sink is kept in eventSink, a wakelock
 * API, a key responder and several plug-ins.
 */
package app.valmevia;

import android.os.Handler;
import android.os.Looper;

import app.share.ShareMessageHandler;
import app.valmevia.channel.NavigationMethodHandler;

import filepicker.FilePickHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.flutter.SentryFlutterPlugin;

import keyevents.KeyEventChannel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

import maps.LifecycleHolder;

import navigation.FerrostarCore;

import plugin.WakelockPlugin;
import plugin.WakelockPlusApiSetup;

import routing.RoutingEngine;

import sharing.SharePlugin;

import text.CharacterCombiner;

/**
 * The app's activity: the routing engine and navigation channels, their event stream, and the
 * plug-ins. Coroutines run on the main looper.
 */
public class MainActivity extends FlutterActivity {
  public RoutingEngine routingEngine;
  /**
   * Each task is posted to a new Handler on the main looper, so coroutines launched in this scope
   * resume on the main thread.
   */
  public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(command -> new Handler(Looper.getMainLooper()).post(command)));
  public FerrostarCore ferrostarCore;
  /**
   * Set while a listener is subscribed and null otherwise, so code sending events must check for
   * null first.
   */
  public EventChannel.EventSink eventSink;

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();

    NavigationMethodHandler engineHandler = new NavigationMethodHandler(this, 0);
    NavigationMethodHandler navigationHandler = new NavigationMethodHandler(this, 1);
    new MethodChannel(messenger, "app.valmevia/engine").setMethodCallHandler(engineHandler);
    new MethodChannel(messenger, "app.valmevia/navigation").setMethodCallHandler(navigationHandler);
    new EventChannel(messenger, "app.valmevia/navigation/events").setStreamHandler(new EventChannel.StreamHandler() {
      @Override
      public void onListen(Object arguments, EventChannel.EventSink events) {
        // Replaced on each new subscription, so only the latest listener receives events.
        eventSink = events;
      }

      @Override
      public void onCancel(Object arguments) {
        eventSink = null;
      }
    });

    WakelockPlugin wakelock = new WakelockPlugin();
    // The plug-in's holder gets this activity before setUp registers the plug-in on the messenger,
    // so calls arriving afterwards find an activity.
    wakelock.activityHolder.activity = this;
    WakelockPlusApiSetup.setUp(WakelockPlusApiSetup.instance, messenger, wakelock);

    flutterEngine.getPlugins().add(new SharePlugin());
    setKeyResponder(new ShareMessageHandler(new KeyEventChannel(messenger), new CharacterCombiner()));
    flutterEngine.getPlugins().add(new FilePickHandler());
    flutterEngine.getPlugins().add(new LifecycleHolder());
    SentryFlutterPlugin.register(messenger);
  }
}
