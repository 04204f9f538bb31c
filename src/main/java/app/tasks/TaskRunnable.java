/*
 * Packages one call as a Runnable by storing a numeric kind with two objects, then in run()
 * casting the objects back and making the call that kind selects. Kinds 0 to 4 and 12 to 14
 * deliver results or errors to the app's listeners. Kinds 5 to 11 forward offline map region
 * events, and 16 onward forward crash-reporting scope and replay work. No state is shared between
 * instances, and the fields are final, so running the same instance twice repeats the same call.
 */
package app.tasks;

import app.callbacks.CompletionListener;
import app.callbacks.TaskResult;
import app.errors.TaskError;
import app.outcomes.TaskOutcome;
import appui.TaskHolder;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.File;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class TaskRunnable implements Runnable
{
	/**
	 * Selects the branch in run(). Any value outside 0 to 28 falls to the default branch, which
	 * treats the pair as a scope observer and a Request.
	 */
	public final int kind;
	/**
	 * First operand, cast according to kind: the listener, callback, region, observer, file or
	 * command to act on. Casts happen only in run(), so an object of the wrong type fails there
	 * with ClassCastException, not when the instance is built.
	 */
	public final Object target;
	/**
	 * Second operand, also cast according to kind. In kinds 6 to 8 it is the callback, while
	 * target holds the object whose file source is deactivated.
	 */
	public final Object argument;

	/**
	 * Parameters come in the order target, kind, argument, which differs from the field order.
	 * Swapping target and argument still compiles, because both are Object.
	 */
	public TaskRunnable( Object target, int kind, Object argument )
	{
		this.target   = target;
		this.kind     = kind;
		this.argument = argument;
	}
	@Override public final void run()
	{
		// Each branch declares its locals inside its own block, so the same local names can recur
		// across cases.
		switch( this.kind )
		{
			// Wraps the sink and holder into a ResultDelivery and hands it to the holder's
			// dispatcher instead of calling the sink here, so the sink is reached only through
			// that dispatcher.
			case 0: { final RequestHolder requestHolder = ( RequestHolder ) this.target; final ResultSink resultSink = ( ResultSink ) this.argument;
			          requestHolder.dispatcher.dispatch( new ResultDelivery( resultSink, requestHolder ) );
			          break; }
			// Kinds 1 to 3 all end in onError but pass different values: the exception itself, the
			// error field unpacked from an outcome, or the argument uncast.
			case 1: { final CompletionListener completionListener = ( CompletionListener ) this.target; final Exception e = ( Exception ) this.argument;
			          completionListener.onError( e );
			          break; }
			case 2: { final CompletionListener completionListener = ( CompletionListener ) this.target; final TaskOutcome taskOutcome = ( TaskOutcome ) this.argument;
			          completionListener.onError( taskOutcome.error );
			          break; }
			case 3: { final CompletionListener completionListener = ( CompletionListener ) this.target;
			          completionListener.onError( this.argument );
			          break; }
			case 4: { final CompletionListener completionListener = ( CompletionListener ) this.target; final TaskResult taskResult = ( TaskResult ) this.argument;
			          completionListener.onResult( taskResult );
			          break; }
			case 5: { final OfflineManager.MergeOfflineRegionsCallback mergeOfflineRegionsCallback = ( OfflineManager.MergeOfflineRegionsCallback ) this.target; final String error = ( String ) this.argument;
			          mergeOfflineRegionsCallback.onError( error ); break;
			          }
			// The file source is deactivated before the callback runs, so the callback sees it
			// already deactivated. Kinds 7 and 8 keep the same order.
			case 6: { final OfflineManager offlineManager = ( OfflineManager ) this.target; final OfflineManager.GetOfflineRegionCallback callback = ( OfflineManager.GetOfflineRegionCallback ) this.argument;
			          offlineManager.fileSource.deactivate();
			          callback.onRegionNotFound();
			          break; }
			case 7: { final OfflineRegion offlineRegion = ( OfflineRegion ) this.target; final OfflineRegion.OfflineRegionDeleteCallback callback = ( OfflineRegion.OfflineRegionDeleteCallback ) this.argument;
			          offlineRegion.fileSource.deactivate();
			          callback.onDelete();
			          // finalize is called directly, and only after the delete callback has
			          // returned, so the callback still runs against a region that has not been
			          // finalized.
			          offlineRegion.finalize();
			          break; }
			case 8: { final OfflineRegion offlineRegion = ( OfflineRegion ) this.target; final OfflineRegion.OfflineRegionInvalidateCallback callback = ( OfflineRegion.OfflineRegionInvalidateCallback ) this.argument;
			          offlineRegion.fileSource.deactivate();
			          // A null invalidate callback is allowed. The file source is deactivated
			          // either way.
			          if( callback != null ) callback.onInvalidate(); break;
						 }
			// Kinds 9 and 10 do nothing when no observer is set, so an error or status change that
			// arrives after the observer is cleared is dropped.
			case 9: { final OfflineRegion.OfflineRegionObserver observer = ( OfflineRegion.OfflineRegionObserver ) this.target; final OfflineRegionError error = ( OfflineRegionError ) this.argument;
			           if( observer != null ) observer.onError( error ); break;
			           }
			case 10: { final OfflineRegion.OfflineRegionObserver observer = ( OfflineRegion.OfflineRegionObserver ) this.target; final OfflineRegionStatus status = ( OfflineRegionStatus ) this.argument;
			           if( observer != null ) observer.onStatusChanged( status ); break;
			         }
			case 11: { final OfflineRegion.OfflineRegionUpdateMetadataCallback offlineRegionUpdateMetadataCallback = ( OfflineRegion.OfflineRegionUpdateMetadataCallback ) this.target; final String error = ( String ) this.argument;
			           offlineRegionUpdateMetadataCallback.onError( error ); break;
			         }
			// Kinds 12 to 14 fetch the listener from the holder when run() executes rather than at
			// construction, so a listener set on the holder before then is the one called.
			case 12: { final TaskHolder taskHolder = ( TaskHolder ) this.target; final TaskResult taskResult = ( TaskResult ) this.argument;
			           taskHolder.getListener().onResult( taskResult ); break;
			         }
			case 13: { final TaskHolder taskHolder = ( TaskHolder ) this.target; final TaskOutcome taskOutcome = ( TaskOutcome ) this.argument;
			           taskHolder.getListener().onError( taskOutcome.error ); break;
			         }
			case 14: { final TaskHolder taskHolder = ( TaskHolder ) this.target; final TaskError error = ( TaskError ) this.argument;
			           taskHolder.getListener().onError( error ); break;
			         }
			// Kind 15 does nothing; target and argument are ignored.
			case 15: { break;
			         }
			case 16: { final AnrProfilingIntegration anrProfilingIntegration = ( AnrProfilingIntegration ) this.target; final AnrProfileManager anrProfileManager = ( AnrProfileManager ) this.argument;
			           // Kinds 16 to 22 pass both values straight to a static method on the
			           // library class; 23 to 27 and the default hand the value to the observer's
			           // own setter, and 28 runs the task itself.
			           AnrProfilingIntegration.attachProfileManager( anrProfilingIntegration, anrProfileManager ); break;
			         }
			case 17: { final SentryFrameMetricsCollector sentryFrameMetricsCollector = ( SentryFrameMetricsCollector ) this.target; final ILogger logger = ( ILogger ) this.argument;
			           SentryFrameMetricsCollector.startCollection( sentryFrameMetricsCollector, logger ); break;
			         }
			case 18: { final NdkScopeObserver ndkScopeObserver = ( NdkScopeObserver ) this.target; final SpanContext span = ( SpanContext ) this.argument;
			           NdkScopeObserver.syncTrace( ndkScopeObserver, span ); break;
			         }
			case 19: { final NdkScopeObserver ndkScopeObserver = ( NdkScopeObserver ) this.target; final Breadcrumb breadcrumb = ( Breadcrumb ) this.argument;
			           NdkScopeObserver.syncBreadcrumb( ndkScopeObserver, breadcrumb ); break;
			         }
			case 20: { final NdkScopeObserver ndkScopeObserver = ( NdkScopeObserver ) this.target; final User user = ( User ) this.argument;
			           NdkScopeObserver.syncUser( ndkScopeObserver, user ); break;
			         }
			case 21: { final File tmpVideo = ( File ) this.target; final BufferCaptureStrategy bufferCaptureStrategy = ( BufferCaptureStrategy ) this.argument;
			           BufferCaptureStrategy.deleteTmpVideo( tmpVideo, bufferCaptureStrategy ); break;
			         }
			case 22: { final Runnable command = ( Runnable ) this.target; final ReplayExecutorService replayExecutorService = ( ReplayExecutorService ) this.argument;
			           ReplayExecutorService.runSafely( command, replayExecutorService ); break;
			         }
			case 23: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final SentryId sentryId = ( SentryId ) this.argument;
			           persistingScopeObserver.setReplayId( sentryId ); break;
			         }
			case 24: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final Contexts contexts = ( Contexts ) this.argument;
			           persistingScopeObserver.setContexts( contexts ); break;
			         }
			case 25: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final String transaction = ( String ) this.argument;
			           persistingScopeObserver.setTransaction( transaction ); break;
			         }
			case 26: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final User user = ( User ) this.argument;
			           persistingScopeObserver.setUser( user ); break;
			         }
			case 27: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final SentryLevel level = ( SentryLevel ) this.argument;
			           persistingScopeObserver.setLevel( level ); break;
			         }
			// The observer is cast but not used. The cast still requires target to be a
			// PersistingScopeObserver or null, and the task runs on whatever thread runs this
			// runnable.
			case 28: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final Runnable task = ( Runnable ) this.argument;
			           task.run(); break;
			         }
			// Reached for any kind above 28 or below 0. For example, kind 29 and kind -1 both cast
			// the argument to Request and call setRequest.
			default: { final PersistingScopeObserver persistingScopeObserver = ( PersistingScopeObserver ) this.target; final Request request = ( Request ) this.argument;
			           persistingScopeObserver.setRequest( request ); break;
			         }
		}

	}
}
