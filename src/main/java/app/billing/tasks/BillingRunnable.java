/*
 * Runs one of many small jobs from a single Runnable, picked by the integer kind, with target and
 * arg holding the objects that job works on. run() switches on kind. Kinds 0, 2-4 and 6-9 give a
 * timed-out billing result to a waiting callback, and kind 1 forwards a result to the purchases
 * listener. Kind 5 cancels an overdue future, 10 hands a loader result to its live data, 11-14
 * complete tasks or notify task listeners, 15-17 continue service binding and sign-in, 18 turns a
 * file-picker result intent into files or a directory path, and 19 passes arg to a main-thread
 * result. Any other kind drains a bounded dispatcher's queue, rewriting arg as it goes, so each
 * caller must pair a kind with payload objects of the matching types or run() throws
 * ClassCastException.
 */
package app.billing.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.PostValueRunnable;
import asynctask.LoaderTask;
import asynctask.TaskStatus;
import client.ApiClient;
import com.google.android.gms.internal.play_billing.BillingFailureReason;
import com.google.android.gms.internal.play_billing.BillingLogger;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.SharedHelpers;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountResolution;
import connection.ConnectionStatus;
import dispatch.BoundedDispatcher;
import executor.MainTaskExecutor;
import executor.TaskExecutorHolder;
import filepicker.FileInfo;
import filepicker.FilePickHandler;
import filepicker.MainThreadResult;
import loaderdata.LoaderLiveData;
import loaders.AsyncLoader;
import manager.ApiConnection;
import manager.ListenerBox;
import manager.ListenerNotifier;
import manager.SignInFlow;
import plugin.ResponseCallback;
import plugin.ResultDispatcher;
import purchase.PurchasesListener;
import query.QueryResult;
import signin.SignInResponse;
import tasks.CompleteListener;
import tasks.CompletionSource;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.SuccessListener;
import tasks.TaskImpl;
import plugin.BillingCallback;
import plugin.ContractProfileStatus;
import plugin.QueryCallback;
import plugin.StringUtil;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * kind and target are fixed at construction. Only arg can change, and only the default branch of
 * run() changes it.
 */
public final class BillingRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 19 have their own case, and any other value runs
     * the dispatcher loop.
     */
    public final int kind;
    /**
     * The object acted on or notified: a billing callback, listener entry, loader task, completion
     * source, binding callback, handler or dispatcher, depending on kind.
     */
    public final Object target;
    /**
     * Not final because the default kind stores the next queued Runnable here, so a re-dispatch of
     * this same object resumes with that task.
     */
    public Object arg;

    /**
     * Fixes kind 6, so run() records failure code 4 for the client and sends a timed-out result
     * through the callback's result field.
     */
    public BillingRunnable(BillingClientCore client, BillingCallback callback, FailureSignal signal) {
        this.kind = 6;
        this.arg = client;
        this.target = callback;
    }

    /**
     * Used by kind 12. Hands the task held in arg to the entry's complete listener while holding
     * entry.lock, so the call cannot overlap other code that synchronizes on the same entry. The
     * return inside the block releases the lock as usual.
     */
    private final void dispatchResult() {
        ListenerEntry entry = (ListenerEntry) this.target;
        synchronized (entry.lock) {
            ((CompleteListener) entry.listener).onComplete((TaskImpl) this.arg);
            return;
        }
    }

    /**
     * Used by kind 13. The exception is read under task.lock, so it sees the value written by
     * whichever thread failed the task.
     */
    private final void dispatchFailure() {
        ListenerEntry entry = (ListenerEntry) this.target;
        // Locks are taken as entry.lock, then task.lock. Code that takes both must keep that order
        // to avoid deadlock. requireNonNull rejects a task without an exception, so this kind is for
        // failed tasks only.
        synchronized (entry.lock) {
            FailureListener listener = (FailureListener) entry.listener;
            TaskImpl task = (TaskImpl) this.arg;
            Exception exception;
            synchronized (task.lock) {
                exception = task.exception;
            }
            Objects.requireNonNull(exception);
            listener.onFailure(exception);
        }
    }

    /**
     * Used by kind 14. Only entry.lock is held here, and any locking on the task itself is left to
     * getResult.
     */
    private final void dispatchSuccess() {
        ListenerEntry entry = (ListenerEntry) this.target;
        synchronized (entry.lock) {
            ((SuccessListener) entry.listener).onSuccess(((TaskImpl) this.arg).getResult());
            return;
        }
    }

    @Override
    public final void run() {
        // Every kind runs inside this try. Whatever is thrown, checked exceptions included,
        // leaves run() unwrapped through sneakyThrow.
        try {
            // No case falls through: each one ends in a return or a throw.
            switch (this.kind) {
                // Timeout for a waiting callback. The failure is recorded with code 3 before the
                // callback runs, so it is recorded even if the callback throws.
                case 0: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    BillingCallback callback = (BillingCallback) this.target;
                    BillingFailureReason reason = BillingFailureReason.EXECUTE_ASYNC_TIMEOUT;
                    BillingResult timeout = BillingResults.TIMED_OUT;
                    client.recordFailure(3, timeout, reason);
                    callback.onResult(timeout);
                    return;
                }
                case 1: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    BillingResult result = (BillingResult) this.target;
                    // With no listener set, the result is dropped after a warning. Nothing is kept
                    // for a listener added later.
                    PurchasesListener listener = client.broadcastManager.listener;
                    BroadcastManager broadcastManager = client.broadcastManager;
                    if (listener != null) {
                        broadcastManager.listener.onPurchasesUpdated(result, null);
                    } else {
                        BillingLogger.warn("BillingClient",
                                "No valid listener is set in BroadcastManager");
                    }
                    return;
                }
                // Same steps as kind 0, but with failure code 13, and the result goes to
                // onAlternateResult.
                case 2: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    BillingCallback callback = (BillingCallback) this.target;
                    BillingFailureReason reason = BillingFailureReason.EXECUTE_ASYNC_TIMEOUT;
                    BillingResult timeout = BillingResults.TIMED_OUT;
                    client.recordFailure(13, timeout, reason);
                    callback.onAlternateResult(timeout);
                    return;
                }
                // Leaves recording and notification to respondWithError, passing the timed-out
                // result, the timeout reason and null.
                case 3:
                    ((BillingClientCore) this.arg).respondWithError((BillingCallback) this.target, BillingResults.TIMED_OUT,
                            BillingFailureReason.EXECUTE_ASYNC_TIMEOUT, null);
                    return;
                // Same as kind 3 for a ResponseCallback, using respondToCallbackWithError.
                case 4:
                    ((BillingClientCore) this.arg).respondToCallbackWithError((ResponseCallback) this.target,
                            BillingResults.TIMED_OUT, BillingFailureReason.EXECUTE_ASYNC_TIMEOUT, null);
                    return;
                // Watchdog for an async job. If the job has already finished or been cancelled,
                // nothing happens, so onTimeout never runs for a job that completed in time.
                // Otherwise cancel(true) lets the running thread be interrupted, and then the
                // optional onTimeout runs.
                case 5: {
                    Future future = (Future) this.arg;
                    if (!future.isDone() && !future.isCancelled()) {
                        Runnable onTimeout = (Runnable) this.target;
                        future.cancel(true);
                        BillingLogger.warn("BillingClient",
                                "Async task is taking too long, cancel it!");
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                    return;
                }
                // Records failure code 4, then converts the timed-out result with
                // fromBillingResult and sends it with the status object held in callback.result.
                case 6: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    BillingCallback callback = (BillingCallback) this.target;
                    BillingFailureReason reason = BillingFailureReason.EXECUTE_ASYNC_TIMEOUT;
                    BillingResult timeout = BillingResults.TIMED_OUT;
                    client.recordFailure(4, timeout, reason);
                    ContractProfileStatus status = (ContractProfileStatus) callback.result;
                    ResultDispatcher.send(SharedHelpers.fromBillingResult(timeout), status);
                    return;
                }
                // Records failure code 7, then answers the query with the timed-out result and a
                // QueryResult built from two empty lists and the constant 2.
                case 7: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    QueryCallback callback = (QueryCallback) this.target;
                    BillingFailureReason reason = BillingFailureReason.EXECUTE_ASYNC_TIMEOUT;
                    BillingResult timeout = BillingResults.TIMED_OUT;
                    client.recordFailure(7, timeout, reason);
                    ImmutableList emptyList = ImmutableList.EMPTY;
                    callback.onQueryResult(timeout, new QueryResult(emptyList, 2, emptyList));
                    return;
                }
                // Records failure code 9 and answers with the timed-out result and an empty list.
                case 8: {
                    BillingClientCore client = (BillingClientCore) this.arg;
                    BillingCallback callback = (BillingCallback) this.target;
                    BillingFailureReason reason = BillingFailureReason.EXECUTE_ASYNC_TIMEOUT;
                    BillingResult timeout = BillingResults.TIMED_OUT;
                    client.recordFailure(9, timeout, reason);
                    callback.onListResult(timeout, ImmutableList.EMPTY);
                    return;
                }
                // Leaves the timed-out answer to respondToQueryWithError, with the timeout reason
                // and null.
                case 9:
                    ((BillingClientCore) this.arg).respondToQueryWithError((BillingCallback) this.target,
                            BillingResults.TIMED_OUT, BillingFailureReason.EXECUTE_ASYNC_TIMEOUT, null);
                    return;
                // Finishes a loader task with the result in arg. There are three outcomes: the
                // task was cancelled, the task was replaced by a newer one, or the task is the
                // current one and delivers its result.
                case 10: {
                    LoaderTask task = (LoaderTask) this.target;
                    Object result = this.arg;
                    boolean cancelled = task.cancelled.get();
                    AsyncLoader loader = task.loader;
                    // If this cancelled task is the one the loader is waiting on, the slot is
                    // cleared and the pending task starts. A queued reload therefore waits until
                    // the cancelled run ends.
                    if (cancelled) {
                        if (loader.cancellingTask == task) {
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (loader.task != task) {
                        if (loader.cancellingTask == task) {
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (!loader.abandoned) {
                        // loader.task is cleared before delivery, so a listener that reacts to the
                        // value sees no running task.
                        loader.task = null;
                        LoaderLiveData listener = loader.listener;
                        if (listener != null) {
                            // On the main thread the result is delivered at once. From any other
                            // thread it goes through the pendingData slot and a post to the main
                            // looper.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.setValue(result);
                            } else {
                                boolean postTask = false;
                                synchronized (listener.dataLock) {
                                    // Only a write that finds pendingData equal to LiveData.NOT_SET
                                    // schedules a post. Writes arriving before pendingData changes
                                    // again just replace the stored value, so several background
                                    // completions cost one post and the main thread sees the latest
                                    // result.
                                    if (listener.pendingData == LiveData.NOT_SET) {
                                        postTask = true;
                                    }
                                    listener.pendingData = result;
                                }
                                if (postTask) {
                                    TaskExecutorHolder holder = TaskExecutorHolder.getInstance();
                                    PostValueRunnable postValueRunnable = listener.postValueRunnable;
                                    MainTaskExecutor delegate = holder.delegate;
                                    // The main-thread handler is created lazily with
                                    // double-checked locking, so it is made only once. createAsync
                                    // gives a handler whose messages are not held back by
                                    // synchronization barriers.
                                    if (delegate.mainHandler == null) {
                                        synchronized (delegate.lock) {
                                            if (delegate.mainHandler == null) {
                                                delegate.mainHandler = Handler.createAsync(Looper.getMainLooper());
                                            }
                                        }
                                    }
                                    delegate.mainHandler.post(postValueRunnable);
                                }
                            }
                        }
                    }
                    // The task is marked FINISHED on every path, including the cancelled, replaced
                    // and abandoned ones.
                    task.status = TaskStatus.FINISHED;
                    return;
                }
                // Copies the outcome of the task in arg onto the source's task. A cancelled task
                // becomes a cancelled source task. Any other outcome completes it with null, so a
                // value in arg's task is not passed on: a result of 5 still arrives as null.
                case 11: {
                    boolean canceled = ((TaskImpl) this.arg).canceled;
                    CompletionSource source = (CompletionSource) this.target;
                    if (canceled) {
                        TaskImpl task = source.task;
                        synchronized (task.lock) {
                            // An already complete task is left alone, and the return skips the
                            // flush, so its listeners are not notified a second time.
                            if (task.complete) {
                                return;
                            }
                            task.complete = true;
                            task.canceled = true;
                        }
                        // flush runs after task.lock is released, so the lock is not held while
                        // listeners are handed the task.
                        task.listeners.flush(task);
                    } else {
                        source.task.setResult(null);
                    }
                    return;
                }
                case 12:
                    dispatchResult();
                    return;
                case 13:
                    dispatchFailure();
                    return;
                case 14:
                    dispatchSuccess();
                    return;
                // Reacts to the result of binding a service. If apiManager.connections no longer
                // maps callback.apiId to a connection, the result is ignored.
                case 15: {
                    ConnectionStatus result = (ConnectionStatus) this.arg;
                    ServiceBindingCallback callback = (ServiceBindingCallback) this.target;
                    ApiClient apiClient = callback.client;
                    ApiConnection apiConnection = callback.apiManager.connections.get(callback.apiId);
                    if (apiConnection != null) {
                        // errorCode 0 is success and marks the service as bound. Clients that
                        // require sign-in fetch the remote service only when an account accessor
                        // is present. Other clients fetch it at once with a null accessor and
                        // their default scopes.
                        if (result.errorCode == 0) {
                            callback.serviceBound = true;
                            if (apiClient.requiresSignIn()) {
                                // serviceBound was set just above, so this check always passes on
                                // this path.
                                if (callback.serviceBound) {
                                    AccountAccessor accessor = callback.accountAccessor;
                                    // A null accessor means sign-in has not finished yet. Kind 17
                                    // stores the accessor and fetches the service itself when
                                    // serviceBound is already true, so whichever of the two steps
                                    // runs second triggers the fetch.
                                    if (accessor != null) {
                                        apiClient.getRemoteService(accessor, callback.scopes);
                                    }
                                }
                            } else {
                                try {
                                    apiClient.getRemoteService(null, apiClient.getDefaultScopes());
                                } catch (SecurityException e) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    apiClient.disconnect("Failed to get service from broker.");
                                    apiConnection.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                                }
                            }
                        } else {
                            // A failed binding passes its own status straight to the connection.
                            apiConnection.onConnectionFailed(result, null);
                        }
                    }
                    return;
                }
                // The listener is notified only if the box still holds one, so a box whose
                // listener was cleared is skipped.
                case 16: {
                    ListenerBox holder = (ListenerBox) this.arg;
                    ListenerNotifier notifier = (ListenerNotifier) this.target;
                    Object listener = holder.listener;
                    if (listener != null) {
                        notifier.notifyListener(listener);
                    }
                    return;
                }
                // Handles the sign-in response. Every path reports to flow.callback or fetches the
                // service, and every path disconnects the sign-in client once.
                case 17: {
                    SignInFlow flow = (SignInFlow) this.target;
                    SignInResponse response = (SignInResponse) this.arg;
                    ConnectionStatus status = response.connectionResult;
                    if (status.errorCode == 0) {
                        AccountResolution resolution = response.resolution;
                        // errorCode 0 means success. A successful response must carry a
                        // resolution, or requireNonNull throws.
                        Objects.requireNonNull(resolution);
                        ConnectionStatus resolveStatus = resolution.connectionResult;
                        // A sign-in that succeeded but whose account resolution failed reports the
                        // resolution's status and disconnects here, because the early return skips
                        // the disconnect at the end.
                        if (resolveStatus.errorCode != 0) {
                            Log.wtf("SignInCoordinator",
                                    "Sign-in succeeded with resolve account failure: " + resolveStatus, new Exception());
                            flow.callback.reportFailure(resolveStatus);
                            flow.signInClient.disconnect();
                            return;
                        }
                        ServiceBindingCallback callback = flow.callback;
                        // queryLocalInterface gives the in-process implementation when the binder
                        // belongs to this process. Otherwise the binder is wrapped in a proxy. A
                        // null binder leaves the accessor null and leads to the failure branch
                        // below.
                        IBinder binder = resolution.accountAccessorBinder;
                        AccountAccessor accessor;
                        if (binder == null) {
                            accessor = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof AccountAccessor) {
                                accessor = (AccountAccessor) local;
                            } else {
                                accessor = new AccountAccessorProxy(binder);
                            }
                        }
                        Set scopes = flow.scopes;
                        // Both the accessor and flow.scopes are needed. They are stored on the
                        // callback so kind 15 can use them if binding finishes later, and the
                        // fetch happens here only if binding has already finished.
                        if (accessor != null && scopes != null) {
                            callback.accountAccessor = accessor;
                            callback.scopes = scopes;
                            if (callback.serviceBound) {
                                callback.client.getRemoteService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                                    new Exception());
                            // A missing accessor or missing scopes is reported as a failure with
                            // status code 4.
                            callback.reportFailure(new ConnectionStatus(4, null, null));
                        }
                    } else {
                        // A failed sign-in passes its status to the callback unchanged.
                        flow.callback.reportFailure(status);
                    }
                    // Disconnects after a successful resolution as well as after a failure.
                    flow.signInClient.disconnect();
                    return;
                }
                // Turns a picker result into files or a directory path. Each path ends in exactly
                // one finishWithSuccess or finishWithError call.
                case 18: {
                    FilePickHandler handler = (FilePickHandler) this.target;
                    Context context = handler.context;
                    Intent intent = (Intent) this.arg;
                    if (intent != null) {
                        ArrayList files = new ArrayList<>();
                        // Clip data is checked first, so an intent that carries both clip data and
                        // a data URI is treated as a multiple pick.
                        if (intent.getClipData() != null) {
                            int itemCount = intent.getClipData().getItemCount();
                            for (int index = 0; index < itemCount; index++) {
                                Uri uri = intent.getClipData().getItemAt(index).getUri();
                                if (Objects.equals(handler.type, "image/*")) {
                                    int quality = handler.compressionQuality;
                                    if (quality > 0) {
                                        uri = SharedHelpers.compressImage(uri, quality, context.getApplicationContext());
                                    }
                                }
                                FileInfo info = SharedHelpers.openFileStream(context, uri, handler.loadDataToMemory);
                                // Items that cannot be opened are skipped, but index still counts
                                // them, so logged numbers match positions in the clip data.
                                if (info != null) {
                                    files.add(info);
                                    Log.d("FilePickerDelegate",
                                            "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                                }
                            }
                            // Succeeds even when no item could be opened, handing over an empty
                            // list.
                            handler.finishWithSuccess(files);
                        } else if (intent.getData() != null) {
                            Uri data = intent.getData();
                            if (Objects.equals(handler.type, "image/*")) {
                                int quality = handler.compressionQuality;
                                if (quality > 0) {
                                    data = SharedHelpers.compressImage(data, quality, context.getApplicationContext());
                                }
                            }
                            if (handler.type.equals("dir")) {
                                // Turns the picked tree URI into a document URI for the tree's
                                // root.
                                Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(data,
                                        DocumentsContract.getTreeDocumentId(data));
                                Log.d("FilePickerDelegate", "[SingleFilePick] File URI:" + treeUri.toString());
                                String path = null;
                                // Below API level R, a Downloads provider tree is resolved from
                                // its document id. The id "downloads" maps to the public Downloads
                                // directory. An id starting with msd: or msf: maps to that
                                // directory plus the file name. An id starting with raw: maps to
                                // the text after the first colon, so
                                // raw:/storage/emulated/0/Download/x gives
                                // /storage/emulated/0/Download/x. Any other id leaves path null
                                // and ends in the error below.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                                        && "com.android.providers.downloads.documents".equals(treeUri.getAuthority())) {
                                    String documentId = DocumentsContract.getDocumentId(treeUri);
                                    String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                            .getPath();
                                    if (documentId.equals("downloads")) {
                                        path = downloads;
                                    } else if (documentId.matches("^ms[df]\\:.*")) {
                                        path = StringUtil.join(downloads, "/", SharedHelpers.getFileName(context, treeUri));
                                    } else if (documentId.startsWith("raw:")) {
                                        path = documentId.split(":")[1];
                                    }
                                } else {
                                    // A tree document id such as primary:Music/Rock splits into
                                    // the volume id primary and the relative part Music/Rock.
                                    String[] treeParts = DocumentsContract.getTreeDocumentId(treeUri).split(":");
                                    String volumeId;
                                    if (treeParts.length > 0) {
                                        volumeId = treeParts[0];
                                    } else {
                                        volumeId = null;
                                    }
                                    // Find the mount path of the storage volume that holds the picked tree
                                    try {
                                        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                                        // StorageManager.getVolumeList and the StorageVolume
                                        // methods getUuid and isPrimary are reached through
                                        // reflection. Any failure in lookup or invocation lands in
                                        // the catch below.
                                        Class volumeClass = Class.forName("android.os.storage.StorageVolume");
                                        Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                                        Method getUuid = volumeClass.getMethod("getUuid");
                                        Method isPrimary = volumeClass.getMethod("isPrimary");
                                        Object volumes = getVolumeList.invoke(storageManager);
                                        if (volumes != null) {
                                            int length = Array.getLength(volumes);
                                            for (int index = 0; index < length; index++) {
                                                Object volume = Array.get(volumes, index);
                                                String uuid = (String) getUuid.invoke(volume);
                                                // A volume matches when it is primary and the id is
                                                // primary, or when its uuid equals the id. The first
                                                // volume that matches wins.
                                                if ((Boolean) isPrimary.invoke(volume)
                                                        && "primary".equals(volumeId)) {
                                                    path = SharedHelpers.volumePath(volumeClass, volume);
                                                    break;
                                                }
                                                if (uuid != null && uuid.equals(volumeId)) {
                                                    path = SharedHelpers.volumePath(volumeClass, volume);
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        path = null;
                                    }
                                    // With no matching volume, the result is the root separator
                                    // alone.
                                    if (path == null) {
                                        path = File.separator;
                                    } else {
                                        String separator = File.separator;
                                        // One trailing separator is removed so the join below does
                                        // not double it.
                                        if (path.endsWith(separator)) {
                                            path = path.substring(0, path.length() - 1);
                                        }
                                        String[] documentParts = DocumentsContract.getTreeDocumentId(treeUri).split(":");
                                        String relative;
                                        // For an id like primary: the split gives one part, so
                                        // relative becomes the separator, then empty after
                                        // trimming, and the path stays the volume root. If
                                        // volumePath gave /storage/emulated/0 for
                                        // primary:Music/Rock, the result would be
                                        // /storage/emulated/0/Music/Rock.
                                        if (documentParts.length < 2 || (relative = documentParts[1]) == null) {
                                            relative = separator;
                                        }
                                        if (relative.endsWith(separator)) {
                                            relative = relative.substring(0, relative.length() - 1);
                                        }
                                        if (relative.length() > 0) {
                                            // A relative part that already starts with the
                                            // separator is appended directly. Otherwise the
                                            // separator is inserted between the two parts.
                                            if (relative.startsWith(separator)) {
                                                path = path.concat(relative);
                                            } else {
                                                path = StringUtil.join(path, separator, relative);
                                            }
                                        }
                                    }
                                }
                                if (path != null) {
                                    handler.finishWithSuccess(path);
                                } else {
                                    handler.finishWithError("unknown_path", "Failed to retrieve directory path.");
                                }
                            } else {
                                // A single file that cannot be opened leaves the list empty, which
                                // leads to the error below.
                                FileInfo info = SharedHelpers.openFileStream(context, data, handler.loadDataToMemory);
                                if (info != null) {
                                    files.add(info);
                                }
                                if (!files.isEmpty()) {
                                    Log.d("FilePickerDelegate", "File path:" + files.toString());
                                    handler.finishWithSuccess(files);
                                } else {
                                    handler.finishWithError("unknown_path", "Failed to retrieve path.");
                                }
                            }
                        } else if (intent.getExtras() != null) {
                            Bundle extras = intent.getExtras();
                            // Only a selectedItems key is accepted. Entries that are not URIs are
                            // skipped, but index still counts them.
                            if (extras.keySet().contains("selectedItems")) {
                                ArrayList selectedItems = FilePickHandler.getSelectedItems(handler, extras);
                                if (selectedItems != null) {
                                    int index = 0;
                                    for (Parcelable parcelable : (ArrayList<Parcelable>) selectedItems) {
                                        if (parcelable instanceof Uri) {
                                            Uri uri = (Uri) parcelable;
                                            FileInfo info = SharedHelpers.openFileStream(context, uri, handler.loadDataToMemory);
                                            if (info != null) {
                                                files.add(info);
                                                Log.d("FilePickerDelegate",
                                                        "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                                            }
                                        }
                                        index++;
                                    }
                                }
                                // Succeeds even when getSelectedItems returned null or nothing
                                // could be opened, handing over an empty list.
                                handler.finishWithSuccess(files);
                            } else {
                                handler.finishWithError("unknown_path", "Failed to retrieve path from bundle.");
                            }
                        } else {
                            handler.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                        }
                    } else {
                        // A null intent gets the same error as an intent that has no clip data, no
                        // data and no extras.
                        handler.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                    }
                    return;
                }
                // The target's result field is itself a MainThreadResult, and its success receives
                // arg.
                case 19:
                    ((MainThreadResult) ((MainThreadResult) this.target).result).success(this.arg);
                    return;
                // Worker loop for a bounded dispatcher. It runs the task in arg, then keeps taking
                // tasks from nextTask until the queue is empty or a fairness check hands the
                // worker back to the underlying dispatcher.
                default: {
                    int fairness = 0;
                    try {
                        while (true) {
                            try {
                                ((Runnable) this.arg).run();
                            } catch (Throwable e) {
                                // A failing task goes to the coroutine exception handler and the
                                // loop continues, so one bad task does not stop the worker.
                                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                            }
                            Runnable next = ((BoundedDispatcher) this.target).nextTask();
                            // The worker returns when nextTask yields null.
                            if (next == null) {
                                return;
                            }
                            // The next task is stored in arg so that, if this runnable is
                            // re-dispatched, it resumes with that task.
                            this.arg = next;
                            // After 16 tasks in a row, give the dispatcher a chance to run other work
                            if (++fairness < 16) {
                                continue;
                            }
                            BoundedDispatcher bounded = (BoundedDispatcher) this.target;
                            CoroutineDispatcher dispatcher = bounded.dispatcher;
                            boolean dispatchNeeded;
                            try {
                                // A failure inside isDispatchNeeded is wrapped in a
                                // DispatchException that names both dispatchers, and it reaches
                                // the catch below.
                                dispatchNeeded = dispatcher.isDispatchNeeded(bounded);
                            } catch (Throwable e) {
                                throw new DispatchException(e, dispatcher, bounded);
                            }
                            if (!dispatchNeeded) {
                                continue;
                            }
                            BoundedDispatcher current = (BoundedDispatcher) this.target;
                            // This same runnable, already holding the next task, goes back to the
                            // underlying dispatcher. The return skips the decrement below, so the
                            // worker stays counted in RUNNING_WORKERS while it continues
                            // elsewhere.
                            DispatchedContinuationKt.safeDispatch(current.dispatcher, current, this);
                            return;
                        }
                    } catch (Throwable e) {
                        // Anything escaping the loop, DispatchException and errors from safeDispatch
                        // included, first gives back this worker's count in RUNNING_WORKERS under
                        // the allocation lock and is then rethrown.
                        BoundedDispatcher bounded = (BoundedDispatcher) this.target;
                        synchronized (bounded.workerAllocationLock) {
                            BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(bounded);
                        }
                        // The throwable is rethrown as it is, and the outer catch passes it on
                        // unchanged.
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw statement only marks the path as ending.
            // The original throwable is what leaves run().
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parameter order here is kind, target, arg. The constructor below takes arg, kind, target, so
     * callers must match whichever one they use.
     */
    public BillingRunnable(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Takes arg first and target last, the reverse of the four-argument constructor.
     */
    public BillingRunnable(Object arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so a checked exception leaves
        // run() without being wrapped, even though Runnable declares none.
        throw (T) thrown;
    }
}
