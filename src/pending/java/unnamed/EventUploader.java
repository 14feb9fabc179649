/*
 * Sends the stored events for one upload context to its backend on a background executor and
 * records each outcome. upload hands the work to the executor, where it either reschedules the
 * next attempt while offline or calls attemptUpload, and always runs the given Runnable
 * afterwards. attemptUpload repeats while the DAO reports unfinished events: it reads a batch,
 * sends it to the backend found by name, then updates the DAO, scheduler and metrics according to
 * the returned status. All DAO and metrics access on this path goes through synchronizer.resolve.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventUploader {

    private final Context context;
    private final NamedLookup backendRegistry;
    private final SpecDao  eventDao;
    private final UploadScheduler uploadScheduler;
    private final Executor executor;
    private final ValueResolver synchronizer;
    private final TimeSource clock;
    private final TimeSource uptimeClock;
    private final MetricsRecorder eventMetrics;

    public EventUploader(
            Context context,
            NamedLookup backendRegistry,
            SpecDao  eventDao,
            UploadScheduler uploadScheduler,
            Executor executor,
            ValueResolver synchronizer,
            TimeSource clock,
            TimeSource uptimeClock,
            MetricsRecorder eventMetrics) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventDao = eventDao;
        this.uploadScheduler = uploadScheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.eventMetrics = eventMetrics;
    }

    /**
     * Returns false when there is no active network (a null NetworkInfo) or when the active
     * network is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Wraps the current client metrics as one extra event named GDT_CLIENT_METRICS, stamped with
     * the wall clock and the uptime clock and encoded as proto bytes. The backend's convert
     * produces the form that is appended to the batch.
     */
    public StrategyInput addClientMetrics(Converter3 backend) {
        MetricsSnapshot clientMetrics = synchronizer.resolve(eventMetrics::loadClientMetrics);
        return backend.convert(StrategyInput.builder()
                                .setTimestamp(clock.getTime())
                                .setUptime(uptimeClock.getTime())
                                .setTransportName("GDT_CLIENT_METRICS")
                                .setPayload(new PayloadWithEncoding(Encoding.of("proto"), clientMetrics.toBytes()))
                                .build());
    }

    public void upload(SerializerBase envelope, int attempt, Runnable actuallyUpload) {
        executor.execute(
                () -> {
                    try {
                        synchronizer.resolve(() -> eventDao.countAll());
                        // While offline, no upload is tried, and the same envelope is scheduled
                        // again with the attempt count raised by one.
                        if (!isNetworkAvailable()) {
                            synchronizer.resolve(
                                    () -> {
                                        uploadScheduler.schedule(envelope, attempt + 1);
                                        return null;
                                    });
                        } else {
                            attemptUpload(envelope, attempt);
                        }
                    } catch (SynchronizationException exception) {
                        uploadScheduler.schedule(envelope, attempt + 1);
                    } finally {
                        // Runs after every outcome, even when an exception other than
                        // SynchronizationException escapes, so the caller always learns that the
                        // work has ended.
                        actuallyUpload.run();
                    }
                });
    }

    public Result3 attemptUpload(SerializerBase contextKey, int attemptNumber) {
        // Looked up once per call. A null backend does not stop the loop; instead each batch
        // becomes a fatal error below.
        Converter3 backend = backendRegistry.get(contextKey.getBackendName());

        // Returned when the first check finds no unfinished events, after the period start time
        // has been set to the current time.
        Result3 result = Result3.ok(0L);
        // The largest retry delay seen in OK responses, which is added to the clock when the
        // period start time is written.
        long maxRetryDelay = 0;
        while (((Boolean)
                synchronizer
                        .resolve(
                                () -> {
                                    return eventDao.hasUnfinished(contextKey);
                                }))
                .booleanValue()) {
            Iterable<SizedValue> events =
                    synchronizer.resolve(
                            () -> {
                                return eventDao.findAll(contextKey);
                            });

            // An empty batch ends the call with the latest result and skips the period start
            // update at the end.
            if (!events.iterator().hasNext()) {
                return result;
            }

            if (backend == null) {
                TLog.debug(
                        "Uploader",
                        "Unknown backend for %s, deleting event batch for it...",
                        contextKey);
                result = Result3.fatalError();
            } else {
                List<StrategyInput> eventPayloads = new ArrayList<>();
                for (SizedValue persistedEvent : events) {
                    eventPayloads.add(persistedEvent.getTarget());
                }

                // Metrics are appended only for contexts that request them, and they are reset
                // below only after an OK response.
                if (contextKey.shouldUploadClientMetrics()) {
                    eventPayloads.add(addClientMetrics(backend));
                }

                result =
                        backend.map(
                                UploadRequest.builder()
                                        .setEvents(eventPayloads)
                                        .setExtras(contextKey.getExtras())
                                        .build());
            }

            // A transient error ends the loop. The batch goes to deleteAll, the period start moves
            // by the delay from earlier OK batches only, and the context is rescheduled with the
            // next attempt number. For example, an OK batch with delay 300 followed by a transient
            // error sets the period start to now + 300.
            if (result.getStatus() == Result3.Status2.TRANSIENT_ERROR) {
                final long retryDelay = maxRetryDelay;
                synchronizer.resolve(
                        () -> {
                            eventDao.deleteAll(events);
                            eventDao.setPeriodStartTime(
                                    contextKey, clock.getTime() + retryDelay);
                            return null;
                        });
                uploadScheduler.reschedule(contextKey, attemptNumber + 1, true);
                return result;
            }

            // Every other status, including the fatal error for an unknown backend and an invalid
            // payload, passes the batch to insertAll before the loop checks for unfinished events
            // again.
            synchronizer.resolve(
                    () -> {
                        eventDao.insertAll(events);
                        return null;
                    });
            if (result.getStatus() == Result3.Status2.OK) {
                // With OK delays of 500 and then 2000, maxRetryDelay ends at 2000.
                maxRetryDelay = Math.max(maxRetryDelay, result.getRetryDelay());

                if (contextKey.shouldUploadClientMetrics()) {
                    synchronizer.resolve(
                            () -> {
                                eventMetrics.resetClientMetrics();
                                return null;
                            });
                }
            } else if (result.getStatus() == Result3.Status2.INVALID_PAYLOAD) {
                // Counts dropped events per transport name, so a batch of A, A, B records two
                // drops for A and one for B.
                HashMap<String, Integer> hashMap = new HashMap<>();
                for (SizedValue eventInternal : events) {
                    String transportName = eventInternal.getTarget().getTransportName();
                    if (!hashMap.containsKey(transportName)) {
                        hashMap.put(transportName, 1);
                    } else {
                        hashMap.put(transportName, hashMap.get(transportName) + 1);
                    }
                }
                synchronizer.resolve(
                        () -> {
                            for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                                eventMetrics.recordLogEventDropped(
                                        /* eventDroppedCount= */ entry.getValue(),
                                        /* reason= */ DroppedEventLog.Reason.INVALID_PAYLOD,
                                        /* transportName= */ entry.getKey());
                            }
                            return null;
                        });
            }
        }

        // Copied into a final local so the lambda can capture it; the period start becomes now
        // plus the largest OK delay.
        final long retryDelay = maxRetryDelay;
        synchronizer.resolve(
                () -> {
                    eventDao.setPeriodStartTime(contextKey, clock.getTime() + retryDelay);
                    return null;
                });

        return result;
    }
}
