/*
 * Bundles several unrelated handlers behind two untyped slots, first and second. Whichever
 * constructor built the instance fills the slots, and each method casts them back to the types it
 * expects, so a method must only be called on an instance built for its use. One use answers
 * Flutter share calls: the pending Result is kept in ShareResultListener and is answered either by
 * that listener or here, when a newer call replaces it. Other uses register location listeners
 * with a remote service, forward key events, build type names from string and name tables, relay
 * fragment lifecycle events to a parent manager, pull motion events by timestamp and write message
 * extensions in field order.
 */
package app.share;

import adapters.CallbackAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import api.ListenerHolder;
import api.ListenerKey;
import api.RemoteCall;

import app.state.ComponentHolder;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import checks.ExceptionThrower;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.location.LocationRequest;

import deserialization.NameResolver;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import features.Feature;

import fragment.Fragment;
import fragment.FragmentManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionImpl;

import input.KeyResponder;
import input.MotionEventId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import keyevents.KeyEventChannel;

import kotlin.jvm.functions.Function1;

import listeners.CallbackHolder;

import location.CallbackWrapper;
import location.ListenerTransport;
import location.LocationClient;
import location.LocationService;
import location.ReceiverRequest;
import location.RequestInternal;
import location.StatusCallback;
import location.UpdateRequest;

import metadata.QualifiedName;
import metadata.QualifiedNameTable;
import metadata.StringTable;

import proto.CodedOutput;
import proto.ExtendableMessage;
import proto.FieldDescriptor;
import proto.FieldSet;
import proto.FieldType;
import proto.Message;

import reporting.ErrorReporter;

import responses.KeyHandledCallback;


import sharing.Share;

import tasks.CompletionSource;

import text.CharacterCombiner;

import kotlin.Triple;

import plugin.ReplyAdapter;

/**
 * Holds two values whose meaning depends on the constructor used; each group of methods
 * works on the values set by its matching constructor.
 */
public final class ShareMessageHandler implements MethodCallHandler, NameResolver, RemoteCall, KeyResponder {
    public static ShareMessageHandler instance;
    /**
     * Slot whose type depends on the constructor, for example a Share, CallbackHolder,
     * KeyEventChannel, StringTable, FragmentManager, a LongSparseArray of events, or the Iterator
     * over extension entries used by writeTo.
     */
    public Object first;
    /**
     * Partner of first, for example a ShareResultListener, LocationRequest, CharacterCombiner,
     * QualifiedNameTable, listener list or time queue; for writeTo it holds the next extension
     * entry not yet written.
     */
    public Object second;

    /**
     * Handles share calls with first as the Share and second as its ShareResultListener. Non-Map
     * arguments go to ExceptionThrower.throwIllegalArgument, and the method returns before the
     * listener is touched.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        Share share = (Share) this.first;
        ShareResultListener shareResultListener = (ShareResultListener) this.second;
        if (!(call.arguments instanceof Map)) {
            ExceptionThrower.throwIllegalArgument("Map arguments expected");
            return;
        }

        // On every share call we reset the callback.
        AtomicBoolean calledBack = shareResultListener.calledBack;
        // calledBack is true when no share is waiting for an activity result, which is how the
        // listener leaves it after replying. In that case the new result is simply stored.
        if (calledBack.compareAndSet(true, false)) {
            // The shared result is cleared before the new Result is installed, so the listener
            // never sends a value left over from an earlier share.
            SharePlusPendingIntent.result = "";
            calledBack.set(false);
            // Leaving calledBack false lets ShareResultListener's compareAndSet(false, true)
            // succeed, so this Result is the one answered when the share activity returns.
            shareResultListener.callback = result;
        } else {
            // calledBack was already false, so an earlier call is still waiting. Its Result is
            // answered with the unavailable marker before it is replaced; otherwise it would never
            // get a reply.
            Result previousCallback = shareResultListener.callback;
            if (previousCallback != null) {
                previousCallback.success("dev.fluttercommunity.plus/share/unavailable");
            }
            SharePlusPendingIntent.result = "";
            calledBack.set(false);
            shareResultListener.callback = result;
        }
        try {
            // Both "share" and "shareUri" go through Share.share. For shareUri the uri string is
            // passed in the text position and the subject is null.
            switch (call.method) {
                case "share":
                    Object shareText = call.argument("text");
                    // A missing text argument makes requireNonNull throw a NullPointerException,
                    // which the catch below turns into a "Share failed" error.
                    Objects.requireNonNull(shareText);
                    String shareSubject = (String) call.argument("subject");
                    share.share((String) shareText, shareSubject);
                    break;
                case "shareUri":
                    Object uri = call.argument("uri");
                    Objects.requireNonNull(uri);
                    share.share((String) uri, null);
                    break;
                case "shareFiles":
                    Object pathsArgument = call.argument("paths");
                    Objects.requireNonNull(pathsArgument);
                    // A paths argument that is not a List fails the cast with ClassCastException,
                    // which is also reported through the catch.
                    List<String> paths = (List<String>) pathsArgument;
                    // mimeTypes may be absent and then arrives as null. Text and subject are
                    // passed as given, even when they are absent.
                    List<String> mimeTypes = (List<String>) call.argument("mimeTypes");
                    share.shareFiles((String) call.argument("text"), (String) call.argument("subject"), paths, mimeTypes);
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        } catch (Throwable e) {
            // On any failure the call is answered here with an error. calledBack goes back to
            // true and the stored result is dropped, otherwise a later activity result would
            // answer the same call a second time.
            calledBack.set(true);
            shareResultListener.callback = null;
            result.error("Share failed", e.getMessage(), e);
        }
    }

    /**
     * Registers the listener held by first for the LocationRequest in second. client gives access
     * to the service, and genericTask is completed through the remote callbacks.
     */
    @Override
    public void accept(Object client, Object genericTask) throws RemoteException {
        CompletionSource taskSource = (CompletionSource) genericTask;
        LocationClient locationClient = (LocationClient) client;
        CallbackHolder callbackHolder = (CallbackHolder) this.first;
        LocationRequest locationRequest = (LocationRequest) this.second;
        ListenerHolder listenerHolder = callbackHolder.getListenerHolder();
        ListenerKey listenerKey = listenerHolder.listenerKey;
        // The key is cleared when a holder is replaced further down, so a ListenerHolder that was
        // superseded earlier is rejected here.
        Objects.requireNonNull(listenerKey);

        // Updates with a callback are used only when the service offers that feature.
        Feature[] features = locationClient.getAvailableFeatures();
        boolean supportsCallback = false;
        if (features != null) {
            Feature callbackFeature = null;
            for (Feature feature : features) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    callbackFeature = feature;
                    break;
                }
            }
            // The feature counts only when it is present at version 1 or higher. A null feature
            // list, a missing feature or version 0 all fall back to the plain update request.
            if (callbackFeature != null && callbackFeature.getVersion() >= 1L) {
                supportsCallback = true;
            }
        }

        // The lookup, the map update and the remote transaction all run under the lock on the
        // listeners map, so within this method a key's transport is looked up and replaced in one
        // step.
        synchronized (locationClient.listeners) {
            ListenerTransport existingTransport = locationClient.listeners.get(listenerKey);
            ListenerTransport transport;
            // Without the callback feature, an existing transport for the key is reused. Its
            // holder is pointed at the new ListenerHolder, and the old holder has its listener and
            // key cleared.
            if (existingTransport != null && !supportsCallback) {
                CallbackHolder existingHolder = existingTransport.callbackHolder;
                synchronized (existingHolder) {
                    ListenerHolder currentHolder = existingHolder.listenerHolder;
                    if (currentHolder != listenerHolder) {
                        currentHolder.listener = null;
                        currentHolder.listenerKey = null;
                        existingHolder.listenerHolder = listenerHolder;
                    }
                    transport = existingTransport;
                    // On this path existingTransport ends up null. It stays non-null only on the
                    // callback path, where ReceiverRequest receives it beside the new transport.
                    existingTransport = null;
                }
            } else {
                // Used with the callback feature, or when the key has no entry yet. put replaces
                // any earlier transport stored under the same key.
                transport = new ListenerTransport(callbackHolder);
                locationClient.listeners.put(listenerKey, transport);
            }
            if (supportsCallback) {
                LocationService service = locationClient.getService();
                // The tag joins the listener type and the identity hash of the listener object.
                // For example, type "X" and hash 12345 give "X@12345".
                String listenerTag = listenerKey.listenerType + "@" + System.identityHashCode(listenerKey.listener);
                ReceiverRequest receiverRequest = new ReceiverRequest(2, existingTransport, transport, null, listenerTag);
                StatusCallback statusCallback = new StatusCallback(null, taskSource);
                // The request, the location request and the status callback binder are written
                // after the interface token in this order, and the service reads the parcel in the
                // same order.
                Parcel parcel = service.obtainAndWriteInterfaceToken();
                parcel.writeTypedObject(receiverRequest, 0);
                parcel.writeTypedObject(locationRequest, 0);
                parcel.writeStrongBinder(statusCallback);
                service.transactAndReadException(parcel, 88);
            } else {
                LocationService service = locationClient.getService();
                RequestInternal requestInternal = new RequestInternal(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                // On this path the task is completed through a CallbackWrapper that also holds the
                // transport, instead of through a StatusCallback binder.
                CallbackWrapper callbackWrapper = new CallbackWrapper(taskSource, transport);
                // Same tag format as on the callback path.
                String listenerTag = listenerKey.listenerType + "@" + System.identityHashCode(listenerKey.listener);
                UpdateRequest updateRequest = new UpdateRequest(1, requestInternal, null, transport, null, callbackWrapper, listenerTag);
                Parcel parcel = service.obtainAndWriteInterfaceToken();
                parcel.writeTypedObject(updateRequest, 0);
                service.transactAndReadException(parcel, 59);
            }
        }
    }

    /**
     * Forwards key down and key up events to the channel of the KeyEventChannel in first. The
     * CharacterCombiner in second turns the event's Unicode char into the reported character. Any
     * other action is answered false at once and nothing is sent.
     */
    @Override
    public void handleKeyEvent(KeyEvent keyEvent, KeyHandledCallback future) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyEvent.getAction() != KeyEvent.ACTION_UP) {
            future.complete(false);
            return;
        }

        // combine runs for both down and up actions, before the action is told apart.
        final Character character = ((CharacterCombiner) this.second).combine(keyEvent.getUnicodeChar());
        final boolean isDown = keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        final KeyEventChannel keyEventChannel = (KeyEventChannel) this.first;
        // future is completed only through this adapter, when the framework replies to the
        // message.
        final CallbackAdapter replyCallback = new CallbackAdapter(5, future);
        final ComponentHolder channel = keyEventChannel.channel;

        final HashMap<String, Object> message = new HashMap<>();
        message.put("type", isDown ? "keydown" : "keyup");
        message.put("keymap", "android");
        message.put("flags", keyEvent.getFlags());
        // plainCodePoint uses meta state 0, while codePoint uses the event's own meta state. For
        // example, shift+a reports 97 as plainCodePoint and 65 as codePoint.
        message.put("plainCodePoint", keyEvent.getUnicodeChar(0));
        message.put("codePoint", keyEvent.getUnicodeChar());
        message.put("keyCode", keyEvent.getKeyCode());
        message.put("scanCode", keyEvent.getScanCode());
        message.put("metaState", keyEvent.getMetaState());
        message.put("character", character.toString());
        message.put("source", keyEvent.getSource());
        message.put("deviceId", keyEvent.getDeviceId());
        message.put("repeatCount", keyEvent.getRepeatCount());

        // The map is sent as one message, and the reply reaches future through the ReplyAdapter
        // that wraps replyCallback.
        channel.send(message, new ReplyAdapter(8, replyCallback));
    }

    /**
     * Joins the class parts from resolveTypeInfo with dots and the package parts with slashes,
     * then joins the two with a slash. For example, prefix [kotlin, collections] and names [Map,
     * Entry] give "kotlin/collections/Map.Entry", and an empty prefix gives just "Map.Entry".
     */
    @Override
    public String getQualifiedName(int typeId) {
        Triple typeInfo = resolveTypeInfo(typeId);
        List<String> prefix = (List<String>) typeInfo.getFirst();
        List<String> names = (List<String>) typeInfo.getSecond();
        // A limit of -1 means no truncation, so the "..." marker never appears.
        String join = CollectionsKt.joinToString(names, ".", "", "", -1, "...", null);
        if (prefix.isEmpty()) {
            return join;
        } else {
            return CollectionsKt.joinToString(prefix, "/", "", "", -1, "...", null) + "/" + join;
        }
    }

    /**
     * True when any part on the chain from typeId up to the root is LOCAL, not only when the type
     * itself is.
     */
    @Override
    public boolean isLocal(int typeId) {
        return (boolean) resolveTypeInfo(typeId).getThird();
    }

    /**
     * With first as the FragmentManager and second as its list of registered callbacks, forwards
     * the event to the parent fragment's manager with recursive set to true, then looks at the
     * list.
     */
    public void dispatchAttach(Fragment fragment, boolean recursive) {
        // getClass() acts as a null check: a null fragment throws NullPointerException before
        // anything is dispatched.
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        // A manager with no parent fragment forwards nothing upward.
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchAttach(fragment, true);
        }

        // Only the first list entry is looked at. A null first entry throws, any other entry makes
        // ErrorReporter.report() run once, and an empty list does neither.
        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    @Override
    public String getString(int index) {
        String value = ((StringTable) this.first).strings.get(index);
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Same forward-then-check pattern as dispatchAttach, here for the activity-created event. The
     * manager's host activity is read first.
     */
    public void dispatchActivityCreated(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager manager = (FragmentManager) this.first;
        SignInHubActivity context = manager.host.activity;
        Fragment parent = manager.parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchActivityCreated(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * Same forward-then-check pattern as dispatchAttach, for the create event.
     */
    public void dispatchCreate(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchCreate(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * Same pattern as dispatchAttach, for the destroy event.
     */
    public void dispatchDestroy(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchDestroy(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchDetach(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchDetach(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchPause(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchPause(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * Same pattern as dispatchActivityCreated, which also reads the host activity, for the
     * pre-create event.
     */
    public void dispatchPreCreate(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager manager = (FragmentManager) this.first;
        SignInHubActivity context = manager.host.activity;
        Fragment parent = manager.parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchPreCreate(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchPreDestroy(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchPreDestroy(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchResume(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchResume(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * outState is passed unchanged to the parent's dispatcher; otherwise this follows the same
     * pattern as dispatchAttach.
     */
    public void dispatchSaveState(Fragment fragment, Bundle outState, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchSaveState(fragment, outState, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchStart(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchStart(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchStop(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchStop(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * Unlike the fragment, which is checked through getClass, a null view is rejected with an
     * explicit NullPointerException before anything is forwarded.
     */
    public void dispatchViewCreated(Fragment fragment, View view, boolean recursive) {
        fragment.getClass();
        if (view == null) {
            throw new NullPointerException();
        }
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchViewCreated(fragment, view, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    public void dispatchViewDestroy(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.first).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.getParentFragmentManager();
            parentManager.getClass();
            parentManager.lifecycleDispatcher.dispatchViewDestroy(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.second).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            ErrorReporter.report();
        }
    }

    /**
     * Uses first as events keyed by time and second as a min-heap of those times. Returns the
     * event stored under eventId.id, or null, and removes it from both.
     */
    public MotionEvent takeEventAt(MotionEventId eventId) {
        long eventTimeMillis = eventId.id;
        LongSparseArray<MotionEvent> spoofedEvents = (LongSparseArray<MotionEvent>) this.first;
        PriorityQueue<Long> spoofedEventTimes = (PriorityQueue<Long>) this.second;
        // Drop events older than the requested one.
        while (!spoofedEventTimes.isEmpty() && spoofedEventTimes.peek() < eventTimeMillis) {
            spoofedEvents.remove(spoofedEventTimes.poll());
        }
        // peek() returns a Long, so == unboxes it and compares it with the long id as a number.
        if (!spoofedEventTimes.isEmpty() && spoofedEventTimes.peek() == eventTimeMillis) {
            spoofedEventTimes.poll();
        }
        // When no event is stored under the time, the result is null, yet every earlier time has
        // still been dropped.
        MotionEvent result = spoofedEvents.get(eventTimeMillis);
        spoofedEvents.remove(eventTimeMillis);
        return result;
    }

    /**
     * Follows parentIndex links from typeId, with second as the QualifiedNameTable and first as
     * the StringTable. Each part is added at the front, so the outermost parent ends up first.
     */
    public Triple resolveTypeInfo(int typeId) {
        final QualifiedNameTable nameTable = (QualifiedNameTable) this.second;
        LinkedList<String> prefix = new LinkedList<>();
        LinkedList<String> names = new LinkedList<>();
        boolean isLocal = false;

        // Walks from the type up through its parents, collecting package and class parts.
        int curId = typeId;
        // -1 marks a part with no parent, which ends the walk.
        while (curId != -1) {
            final QualifiedName type = nameTable.names.get(curId);
            final StringTable stringTable = (StringTable) this.first;
            final String shortName = stringTable.strings.get(type.shortNameIndex);

            // For example, a LOCAL type under class Outer under package p yields prefix [p], names
            // [Outer, Local] and isLocal true.
            switch (type.kind) {
                case CLASS:
                    names.addFirst(shortName);
                    break;
                case PACKAGE:
                    prefix.addFirst(shortName);
                    break;
                case LOCAL:
                    names.addFirst(shortName);
                    isLocal = true;
                    break;
                // Any other kind adds nothing to either list, but the walk still goes on to its
                // parent.
                default:
                    break;
            }

            curId = type.parentIndex;
        }
        return new Triple(prefix, names, isLocal);
    }

    /**
     * Writes extension entries in iterator order until it meets one whose number is end or higher;
     * that entry stays in second for the next call. For example, with pending fields 3, 5 and 9
     * and end 6, fields 3 and 5 are written and 9 waits; a later call with end 10 writes 9.
     */
    public void writeTo(int end, CodedOutput codedOutputStream) {
        final Iterator itr = (Iterator) first;

        Map.Entry next = (Map.Entry) this.second;
        while (next != null && ((FieldDescriptor) next.getKey()).number < end) {
            final FieldDescriptor fieldDescriptor = (FieldDescriptor) next.getKey();
            final Object value = next.getValue();

            final FieldType fieldType = fieldDescriptor.type;
            final int fieldNumber = fieldDescriptor.number;

            // Repeated fields are written with one tag and one value per element, not packed.
            if (fieldDescriptor.repeated) {
                List items = (List) value;
                Iterator itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    Object item = itemIterator.next();

                    // A group element is framed by a start-group tag (wire type 3) and an
                    // end-group tag (wire type 4) with the same field number, with the message's
                    // own fields in between.
                    if (fieldType == FieldType.GROUP) {
                        Message message = (Message) item;
                        codedOutputStream.writeTag(fieldNumber, 3);
                        message.writeTo(codedOutputStream);
                        codedOutputStream.writeTag(fieldNumber, 4);
                    } else {
                        codedOutputStream.writeTag(fieldNumber, fieldType.wireType());
                        FieldSet.writeElement(codedOutputStream, fieldType, item);
                    }
                }
            } else {
                if (fieldType == FieldType.GROUP) {
                    Message message = (Message) value;
                    codedOutputStream.writeTag(fieldNumber, 3);
                    message.writeTo(codedOutputStream);
                    codedOutputStream.writeTag(fieldNumber, 4);
                } else {
                    codedOutputStream.writeTag(fieldNumber, fieldType.wireType());
                    FieldSet.writeElement(codedOutputStream, fieldType, value);
                }
            }

            // second is moved forward after each write, so a later call resumes at the first
            // unwritten entry. A null value means every extension has been written.
            if (itr.hasNext()) {
                next = (Map.Entry) itr.next();
                this.second = next;
            } else {
                next = null;
                this.second = next;
            }
        }
    }

    /**
     * Prepares writeTo: first is the iterator over the extension entries and second is the first
     * entry. second stays null when there are none, so writeTo then writes nothing.
     */
    public ShareMessageHandler(ExtendableMessage message) {
        Iterator iterator = message.extensions.fields.entrySet().iterator();
        this.first = iterator;
        if (iterator.hasNext()) {
            this.second = iterator.next();
        }
    }

    /**
     * Pairs the function with an empty ConcurrentHashMap. The cast requires the function to be a
     * FunctionImpl.
     */
    public ShareMessageHandler(Function1 function) {
        this.first = (FunctionImpl) function;
        this.second = new ConcurrentHashMap<>();
    }

    /**
     * Empty event store and empty time queue, filled elsewhere and drained by takeEventAt.
     */
    public ShareMessageHandler() {
        this.first = new LongSparseArray<>();
        this.second = new PriorityQueue<>();
    }

    public ShareMessageHandler(Animation animation) {
        this.first = animation;
        this.second = null;
    }

    /**
     * Wraps the animator in a new AnimatorSet held in second, and first stays null.
     */
    public ShareMessageHandler(Animator animator) {
        this.first = null;
        AnimatorSet set = new AnimatorSet();
        this.second = set;
        set.play(animator);
    }

    public ShareMessageHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both slots null.
     */
    public ShareMessageHandler(int ignored) {}
}
