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

/**
 * Runs one deferred call chosen by kind. Target and argument are cast only when run, so a value
 * that does not match its kind throws ClassCastException on the running thread, not here. Each
 * kind number is shared with every place that builds one, so renumbering a case changes which call
 * runs.
 */
public final class TaskRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object argument;

	/**
	 * The parameters are ordered target, kind, argument, which is not the field order.
	 */
	public TaskRunnable( Object target, int kind, Object argument )
	{
		this.target   = target;
		this.kind     = kind;
		this.argument = argument;
	}
	@Override public final void run()
	{
		switch( this.kind )
		{
			case 0: { final RequestHolder d_requestHolder = ( RequestHolder ) this.target; final ResultSink d_resultSink = ( ResultSink ) this.argument;
			          // The delivery pairs the sink with the holder and goes to the holder's
			          // dispatcher, so the result reaches the sink only when that dispatcher runs
			          // it.
			          final ResultDelivery v_resultDelivery = new ResultDelivery( d_resultSink, d_requestHolder );
			          d_requestHolder.dispatcher.dispatch( v_resultDelivery );
			          break; }
			case 1: { final CompletionListener d1_completionListener = ( CompletionListener ) this.target; final java.lang.Exception d1_e = ( java.lang.Exception ) this.argument;
			          d1_completionListener.onError( d1_e );
			          break; }
			case 2: { final CompletionListener d2_completionListener = ( CompletionListener ) this.target; final TaskOutcome d2_taskOutcome = ( TaskOutcome ) this.argument;
			          // Only the outcome's error field is passed on, so a null outcome throws here
			          // before the listener is reached.
			          d2_completionListener.onError( d2_taskOutcome.error );
			          break; }
			case 3: { final CompletionListener d3_completionListener = ( CompletionListener ) this.target;
			          // The argument is passed as a plain Object, with no cast.
			          d3_completionListener.onError( this.argument );
			          break; }
			case 4: { final CompletionListener d4_completionListener = ( CompletionListener ) this.target; final TaskResult d4_taskResult = ( TaskResult ) this.argument;
			          d4_completionListener.onResult( d4_taskResult );
			          break; }
			case 5: { final OfflineManager.MergeOfflineRegionsCallback d5_mergeOfflineRegionsCallback = ( OfflineManager.MergeOfflineRegionsCallback ) this.target; final java.lang.String d5_error = ( java.lang.String ) this.argument;
			          d5_mergeOfflineRegionsCallback.onError( d5_error ); break;
			          }
			case 6: { final OfflineManager d6_offlineManager = ( OfflineManager ) this.target; final OfflineManager.GetOfflineRegionCallback d6_callback = ( OfflineManager.GetOfflineRegionCallback ) this.argument;
			          // Deactivation runs before onRegionNotFound, so the callback sees the state
			          // after it.
			          d6_offlineManager.a.deactivate();
			          d6_callback.onRegionNotFound();
			          break; }
			case 7: { final OfflineRegion d7_offlineRegion = ( OfflineRegion ) this.target; final OfflineRegion.OfflineRegionDeleteCallback d7_callback = ( OfflineRegion.OfflineRegionDeleteCallback ) this.argument;
			          d7_offlineRegion.b.deactivate();
			          // The region is finalized only after onDelete returns.
			          d7_callback.onDelete();
			          d7_offlineRegion.finalize();
			          break; }
			case 8: { final OfflineRegion d8_offlineRegion = ( OfflineRegion ) this.target; final OfflineRegion.OfflineRegionInvalidateCallback  d8_callback = ( OfflineRegion.OfflineRegionInvalidateCallback ) this.argument;
			          d8_offlineRegion.b.deactivate();
			          // A null callback is allowed; deactivation still happens.
			          if( ! (( d8_callback == null )) ) d8_callback.onInvalidate(); break;
						 }
			case 9:  { final OfflineRegion.OfflineRegionObserver  d9_observer = ( OfflineRegion.OfflineRegionObserver ) this.target;  final OfflineRegionError d9_error = ( OfflineRegionError ) this.argument;
			           // A null observer makes this kind do nothing, and the error is dropped.
			           if( ! (( d9_observer == null )) ) d9_observer.onError( d9_error ); break;
			           }
			case 10: { final OfflineRegion.OfflineRegionObserver d10_observer = ( OfflineRegion.OfflineRegionObserver ) this.target;  final OfflineRegionStatus d10_status = ( OfflineRegionStatus ) this.argument;
			           // As above, a null observer drops the status update.
			           if( ! (( d10_observer == null )) ) d10_observer.onStatusChanged( d10_status ); break;
			         }
			case 11: { final OfflineRegion.OfflineRegionUpdateMetadataCallback d11_offlineRegionUpdateMetadataCallback = ( OfflineRegion.OfflineRegionUpdateMetadataCallback ) this.target; final java.lang.String d11_error = ( java.lang.String ) this.argument;
			           d11_offlineRegionUpdateMetadataCallback.onError( d11_error ); break;
			         }
			case 12: { final TaskHolder d12_taskHolder = ( TaskHolder ) this.target; final TaskResult d12_taskResult = ( TaskResult ) this.argument;
			           // The listener is read when this runs, not when it is queued, so a listener
			           // swapped in between is the one called.
			           d12_taskHolder.getListener().onResult( d12_taskResult ); break;
			         }
			case 13: { final TaskHolder d13_taskHolder = ( TaskHolder ) this.target; final TaskOutcome d13_taskOutcome = ( TaskOutcome ) this.argument;
			           // A null outcome throws before the listener is read.
			           d13_taskHolder.getListener().onError( d13_taskOutcome.error ); break;
			         }
			case 14: { final TaskHolder d14_taskHolder = ( TaskHolder ) this.target;  final TaskError d14_error = ( TaskError ) this.argument;
			           d14_taskHolder.getListener().onError( d14_error ); break;
			         }
			case 15: { break;
			         }
			case 16: { final AnrProfilingIntegration d15_anrProfilingIntegration = ( AnrProfilingIntegration ) this.target; final AnrProfileManager  d15_anrProfileManager = ( AnrProfileManager ) this.argument;
			           // Kinds 16 to 22 pass both values straight to a static method on the
			           // library class; 23 to 27 and the default hand the value to the observer's
			           // own setter, and 28 runs the task itself.
			           AnrProfilingIntegration.c( d15_anrProfilingIntegration, d15_anrProfileManager ); break;
			         }
			case 17: { final SentryFrameMetricsCollector  d16_sentryFrameMetricsCollector = ( SentryFrameMetricsCollector ) this.target; final ILogger d16_logger = ( ILogger ) this.argument;
			           SentryFrameMetricsCollector.e( d16_sentryFrameMetricsCollector, d16_logger ); break;
			         }
			case 18: { final NdkScopeObserver d17_ndkScopeObserver = ( NdkScopeObserver ) this.target; final  SpanContext d17_span = ( SpanContext ) this.argument;
			           NdkScopeObserver.f( d17_ndkScopeObserver, d17_span ); break;
			         }
			case 19: { final  NdkScopeObserver  d18_ndkScopeObserver = ( NdkScopeObserver ) this.target; final Breadcrumb d18_breadcrumb = ( Breadcrumb ) this.argument;
			           NdkScopeObserver.e( d18_ndkScopeObserver, d18_breadcrumb ); break;
			         }
			case 20: { final NdkScopeObserver d19_ndkScopeObserver = (   NdkScopeObserver ) this.target; final User d19_user = ( User ) this.argument;
			           NdkScopeObserver.b( d19_ndkScopeObserver, d19_user ); break;
			         }
			case 21: { final File d20_tmpVideo = ( File ) this.target; final BufferCaptureStrategy d20_bufferCaptureStrategy = ( BufferCaptureStrategy ) this.argument;
			           // Here the target is the file and the argument is the strategy, in the
			           // order the static method takes them.
			           BufferCaptureStrategy.c( d20_tmpVideo, d20_bufferCaptureStrategy ); break;
			         }
			case 22: { final Runnable d21_command = ( Runnable ) this.target; final ReplayExecutorService d21_replayExecutorService = (   ReplayExecutorService ) this.argument;
			           // The command comes first and the executor second, matching the static
			           // method's parameters.
			           ReplayExecutorService.b( d21_command, d21_replayExecutorService ); break;
			         }
			case 23: { final PersistingScopeObserver d22_persistingScopeObserver = ( PersistingScopeObserver ) this.target; final SentryId d22_sentryId = ( SentryId ) this.argument;
			           d22_persistingScopeObserver.setReplayId( d22_sentryId ); break;
			         }
			case 24: { final PersistingScopeObserver d23_persistingScopeObserver = ( PersistingScopeObserver ) this.target; final Contexts d23_contexts = ( Contexts ) this.argument;
			           d23_persistingScopeObserver.setContexts( d23_contexts ); break;
			         }
			case 25: { final PersistingScopeObserver d24_persistingScopeObserver = ( PersistingScopeObserver ) this.target;  final java.lang.String d24_transaction = ( java.lang.String ) this.argument;
			           d24_persistingScopeObserver.setTransaction( d24_transaction ); break;
			         }
			case 26: { final PersistingScopeObserver d25_persistingScopeObserver = ( PersistingScopeObserver ) this.target;  final User d25_user = ( User ) this.argument;
			           d25_persistingScopeObserver.setUser( d25_user ); break;
			         }
			case 27: { final PersistingScopeObserver d26_persistingScopeObserver = ( PersistingScopeObserver ) this.target;  final SentryLevel d26_level = ( SentryLevel ) this.argument;
			           d26_persistingScopeObserver.setLevel( d26_level ); break;
			         }
			case 28: { final PersistingScopeObserver d27_persistingScopeObserver = ( PersistingScopeObserver ) this.target;  final Runnable d27_task = ( Runnable ) this.argument;
			           d27_task.run(); break;
			         }
			// Every kind not listed above, including negative values and anything above 28, ends
			// up here. The target must then be a PersistingScopeObserver and the argument a
			// Request.
			default: { final PersistingScopeObserver d28_persistingScopeObserver = ( PersistingScopeObserver ) this.target;  final Request  d28_request = ( Request ) this.argument;
			           d28_persistingScopeObserver.setRequest( d28_request ); break;
			         }
		}

	}
	private final void reset()
	{

	}
}
