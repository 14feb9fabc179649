/*
 * Records GPS events (locations, GPS/GNSS statuses and NMEA sentences) and replays them later.
 * Each event is serialized into a typed GpsStateEntry and appended as a length-prefixed record to
 * a file in the app data directory. The submit and record methods take a timestamp on the caller
 * thread and queue the write on one background thread, so records land in submission order. start
 * replays the same file on four threads, each handling one kind of entry. Each replay thread
 * sleeps to reproduce the recorded spacing and posts results to the listener through the main loop
 * handler. The shared stopped flag halts both queued writes and running replays.
 */
package unnamed;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.location.services.data.GnssStatusWrapper;
import pl.galnovex.common.location.services.data.GpsSatelliteBase;
import pl.galnovex.common.location.services.data.GpsStatusBase;
import pl.galnovex.common.location.services.data.GpsStatusEx;
import pl.galnovex.common.location.services.data.LocationBase;
import pl.galnovex.common.location.services.data.LocationEx;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.debug.GpsStateEntry;
import pl.galnovex.common.util.nmea.NMEAModel;

/**
 * Records locations, GPS statuses and NMEA sentences to a file and replays them later.
 */
public class GpsStateRecorder {
	/**
	 * Resolved against AppSettings2.getDataDirectory() both when appending records and when
	 * replaying them.
	 */
	public String fileName;
	public String logTag = PrefKeys.classTag(GpsStateRecorder.class);
	/**
	 * Held weakly; saveEntry and each replayer return without doing anything once the context has
	 * been collected.
	 */
	public WeakReference<Context> contextRef;
	/**
	 * Null until start is called; replay code checks for null before looking up the listener.
	 */
	public WeakReference<GpsStateListener> listenerRef;
	/**
	 * Shared by writers and all replay threads: once true, queued writes are dropped and replayers
	 * exit at their next check; start resets it to false.
	 */
	public AtomicBoolean stopped = new AtomicBoolean(false);
	/**
	 * One thread, so records from the submit methods and storeNmeaSentence are appended in the
	 * order the calls were made.
	 */
	public ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Replaced with a new four-thread pool on every start, one thread per replayer.
	 */
	public ExecutorService replayExecutor;

	/**
	 * Only raises the flag; a replayer that is asleep notices it after waking, before it delivers
	 * the entry.
	 */
	public void stop() {
		this.stopped.set(true);
	}

	public void storeNmeaSentence(final String nmeaSentence) {
		// Taken before queuing, so time spent waiting in the executor does not shift the recorded
		// time.
		final long timeStamp = System.currentTimeMillis();
		writeExecutor.submit(new Runnable() {
			@Override
			public void run() {
				if (!stopped.get()) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					try {
						ObjectOutput out = new ObjectOutputStream(baos);
						out.writeObject(nmeaSentence);
						out.flush();
						GpsStateEntry entry = new GpsStateEntry();
						entry.type = 2; // NMEA sentence
						entry.raw = baos.toByteArray();
						entry.timeStamp = timeStamp;
						saveEntry(entry);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							baos.close();
						} catch (IOException e) {
							// ignore close exception
						}
					}
				}
			}
		});
	}

	/**
	 * Runs on the calling thread unless reached through submitLocation; wrapping in LocationEx is
	 * what gets serialized, and isFused lets replay split fused from non-fused locations.
	 */
	public final void storeLocation(Location location, long timeStamp, boolean isFused) {
		if (!stopped.get()) {
			LocationEx locationEx = new LocationEx(location);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				ObjectOutput out = new ObjectOutputStream(baos);
				out.writeObject(locationEx);
				out.flush();
				GpsStateEntry entry = new GpsStateEntry();
				entry.type = 0; // location
				entry.raw = baos.toByteArray();
				entry.timeStamp = timeStamp;
				entry.isFromFused = isFused;
				saveEntry(entry);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					baos.close();
				} catch (IOException e) {
					// ignore close exception
				}
			}
		}
	}

	/**
	 * Both status paths build a GpsStatusEx and converge on recordStatus, which itself does not
	 * check the stopped flag.
	 */
	public final void storeStatus(int event, GpsStatus status, long systemTimestamp) {
		if (!stopped.get()) {
			GpsStatusEx statusEx = new GpsStatusEx(event, status);
			recordStatus(statusEx, systemTimestamp);
		}
	}

	public final void recordGnssStatus(int event, GnssStatusWrapper status, int frequency, long systemTimestamp) {
		if (!stopped.get()) {
			GpsStatusEx statusEx = new GpsStatusEx(event, status, frequency);
			recordStatus(statusEx, systemTimestamp);
		}
	}

	public final void recordStatus(GpsStatusEx statusEx, long systemTimestamp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutput out = new ObjectOutputStream(baos);
			out.writeObject(statusEx);
			out.flush();
			GpsStateEntry entry = new GpsStateEntry();
			entry.type = 1; // GPS status
			entry.raw = baos.toByteArray();
			entry.timeStamp = systemTimestamp;
			saveEntry(entry);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				baos.close();
			} catch (IOException e) {
				// ignore close exception
			}
		}
	}

	/**
	 * The payload is already serialized in entry.raw, so the entry is serialized a second time
	 * around it; synchronized so records from different threads never interleave in the file. If
	 * the context is gone the record is silently dropped.
	 */
	public final synchronized void saveEntry(GpsStateEntry entry) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStream outputStream = null;
		try {
			ObjectOutput out = new ObjectOutputStream(baos);
			out.writeObject(entry);
			out.flush();
			byte[] data = baos.toByteArray();
			Context context = contextRef.get();
			if (context == null) {
				return;
			}

			File file = new File(AppSettings2.getDataDirectory(), fileName);
			// Append mode creates the file on first use; the file is reopened and closed for every
			// record.
			outputStream = new FileOutputStream(file, true);
			DataOutputStream dos = new DataOutputStream(outputStream);

			// each record is its length followed by the serialized entry
			dos.writeInt(data.length);
			dos.write(data);
			dos.flush();
			dos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != outputStream) {
					outputStream.close();
				}
				baos.close();
			} catch (IOException e) {
				// ignore close exception
			}
		}
	}

	/**
	 * Does not create or clear the file; recording appends to whatever already exists under
	 * fileName.
	 */
	public GpsStateRecorder(Context context, String fileName) {
		super();
		contextRef = new WeakReference<>(context);
		this.fileName = fileName;
	}

	/**
	 * All four replayers get the same startTime, so their sleeps are measured against one common
	 * clock. With waitForEnd the call blocks until every replayer ends, and an exception thrown in
	 * one, such as InvalidParameterException, surfaces here as ExecutionException.
	 */
	public void start(GpsStateListener listener, boolean waitForEnd) throws ExecutionException, InterruptedException {
		stopped.set(false);
		this.listenerRef = new WeakReference<>(listener);
		long startTime = System.currentTimeMillis();

		replayExecutor = Executors.newFixedThreadPool(4);

		// The four replayers handle statuses (1), non-fused locations (0, false), fused locations
		// (0, true) and NMEA sentences (2).
		Future handlerStatus = replayExecutor.submit(new GpsStateReplayer(startTime, 1));
		Future handlerFused = replayExecutor.submit(new GpsStateReplayer(startTime, 0, false));
		Future handlerFusedFiltered = replayExecutor.submit(new GpsStateReplayer(startTime, 0, true));
		Future handlerNmea = replayExecutor.submit(new GpsStateReplayer(startTime, 2));

		if (waitForEnd) {
			handlerStatus.get();
			handlerFused.get();
			handlerFusedFiltered.get();
			handlerNmea.get();
		}
	}

	/**
	 * Synchronized on the recorder, the same monitor saveEntry holds, so submitting waits while a
	 * record is being written.
	 */
	public synchronized void submitGnssStatus(final int event, final GnssStatusWrapper status, final int frequency) {
		final long systemTimestamp = System.currentTimeMillis();
		writeExecutor.submit(new Runnable() {
			@Override
			public void run() {
				recordGnssStatus(event, status, frequency, systemTimestamp);
			}
		});
	}

	public synchronized void submitLocation(final Location location, final boolean isFromFusedProvider) {
		final long systemTimestamp = System.currentTimeMillis();
		writeExecutor.submit(new Runnable() {
			@Override
			public void run() {
				storeLocation(location, systemTimestamp, isFromFusedProvider);
			}
		});
	}

	public synchronized void recordLegacyStatus(final int event, final GpsStatus status) {
		final long systemTimestamp = System.currentTimeMillis();
		writeExecutor.submit(new Runnable() {
			@Override
			public void run() {
				storeStatus(event, status, systemTimestamp);
			}
		});
	}

	/**
	 * Replay always invokes these through GpsStateAwareApplication.mainloopHandler.post, so they
	 * run on the main loop thread.
	 */
	public interface GpsStateListener {
		void onLocation(LocationBase location, boolean isFromFused);

		void onGpsStatus(GpsStatusEx gpsStatus);

		void onNmeaReceived(long utcTimeStamp, String nmeaSentence);
	}

	/**
	 * Each replayer reads the whole file independently from the beginning and delivers only the
	 * entries matching its type, and for locations its fused flag.
	 */
	public class GpsStateReplayer implements Runnable {
		public final long startTime;
		public final int entryType;
		public final boolean fusedFilter;
		/**
		 * When true, the type filter and the sleep are both bypassed, and statuses are kept so
		 * location entries can be turned into NMEA messages.
		 */
		public boolean unpaced;
		/**
		 * Written only on the unpaced location path; volatile so other threads read the latest
		 * value.
		 */
		public volatile int usedSatellites = 0;
		public volatile int[] signedPrns = new int[0];
		/**
		 * Previous timestamps used to measure gaps between consecutive non-fused and fused
		 * locations in unpaced logging.
		 */
		public long lastGpsTimeStamp;
		public long lastFusedTimeStamp;
		/**
		 * Latest status seen while unpaced, read when building satellite data for later locations.
		 */
		public GpsStatusBase gpsStatus = null;

		/**
		 * Leaves fusedFilter false, which matters only for location entries.
		 */
		public GpsStateReplayer(long startTime, int entryType) {
			this.startTime = startTime;
			this.entryType = entryType;
			this.fusedFilter = false;
		}

		public GpsStateReplayer(long startTime, int entryType, boolean fusedFilter) {
			this.startTime = startTime;
			this.entryType = entryType;
			this.fusedFilter = fusedFilter;
		}

		@Override
		public void run() {
			// Zero means no lower bound, since any recorded timestamp passes the >= 0 check below.
			long overrideStart = 0;

			if (!stopped.get()) {
				// optional replay window (GMT) taken from the debug properties
				if (!TextUtils.isEmpty(DebugProperties.getInstance().getMockNmeaFileStart())) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
					df.setTimeZone(TimeZone.getTimeZone("GMT"));
					try {
						// A window bound that fails to parse aborts this replayer without reading
						// the file.
						overrideStart = df.parse(DebugProperties.getInstance().getMockNmeaFileStart()).getTime();
					} catch (ParseException e) {
						e.printStackTrace();
						return;
					}
				}

				// Zero means no upper bound; the end check below requires overrideEnd != 0.
				long overrideEnd = 0;
				if (!TextUtils.isEmpty(DebugProperties.getInstance().getMockNmeaFileEnd())) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
					df.setTimeZone(TimeZone.getTimeZone("GMT"));
					try {
						overrideEnd = df.parse(DebugProperties.getInstance().getMockNmeaFileEnd()).getTime();
					} catch (ParseException e) {
						e.printStackTrace();
						return;
					}
				}

				Context context = contextRef.get();
				if (context == null) {
					return;
				}

				File file = new File(AppSettings2.getDataDirectory(), fileName);
				FileInputStream fileInputStream;
				try {
					fileInputStream = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				}

				// Reused for every record; ObjectInputStream reads just one entry, so bytes left
				// over from a longer earlier record are never reached.
				byte[] buffer = new byte[5 * 1024];
				DataInputStream dis = new DataInputStream(fileInputStream);

				long firstEntryTimestamp = 0;

				int i = 0;
				while (!stopped.get()) {
					GpsStateEntry entry;
					try {
						// At end of file readInt throws EOFException, an IOException, so a
						// finished replay leaves through the return below.
						int length = dis.readInt();
						dis.readFully(buffer, 0, length);
						ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
						ObjectInput in = new ObjectInputStream(bais);
						entry = (GpsStateEntry) in.readObject();
					} catch (IOException e) {
						e.printStackTrace();
						return;
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
						return;
					}

					// Taken from the first record in the file whatever its type, so all four
					// replayers share the same baseline.
					if (i == 0 || firstEntryTimestamp == 0) {
						firstEntryTimestamp = entry.timeStamp;
					}

					// && binds tighter than ||, so this is unpaced || (type matches && (not a
					// location || fused flag matches)).
					if (unpaced || entry.type == entryType
							&& (entry.type != 0 || entry.isFromFused == fusedFilter)) {
						if (entry.timeStamp >= overrideStart) {
							if (entry.timeStamp >= overrideEnd && overrideEnd != 0) {
								// Reaching the window end raises the shared flag, which also halts
								// the other replayers and drops queued writes.
								stopped.set(true);
								return;
							} else {
								if (entry.timeStamp < firstEntryTimestamp) {
									// Thrown out of run, so it ends this replayer and is reported
									// through its Future.
									throw new InvalidParameterException("timeStamp smaller than startTime");
								}

								long currentTime = System.currentTimeMillis();
								// Example: startTime 1000000, first entry 500, this entry 2500
								// gives target 1002000, two seconds after start. With
								// overrideStart 2000 the result is lowered by 2000 - 500 = 1500 to
								// 1000500, so the window start plays at startTime.
								long targetTime = startTime + entry.timeStamp - firstEntryTimestamp;
								if (overrideStart != 0) {
									targetTime -= overrideStart - firstEntryTimestamp;
								}

								long sleepTimeMillis = 0;
								// Entries already past their target play at once with no sleep;
								// none are skipped to catch up.
								if (targetTime > currentTime) {
									sleepTimeMillis = targetTime - currentTime;
								}

								if (!unpaced) {
									SystemClock.sleep(sleepTimeMillis);
								}

								// Checked again because the sleep may last long enough for stop to
								// be called meanwhile.
								if (stopped.get()) {
									return;
								}

								if (entry.type == 2) {
									ByteArrayInputStream bais = new ByteArrayInputStream(entry.raw);
									ObjectInput in = null;
									try {
										in = new VersionTolerantInputStream(bais);
										final String nmeaSentence = (String) in.readObject();
										if (listenerRef != null) {
											final GpsStateListener listener = listenerRef.get();
											if (listener != null) {
												GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
													@Override
													public void run() {
														// The listener receives the current wall-clock time,
														// not the recorded timestamp.
														listener.onNmeaReceived(System.currentTimeMillis(), nmeaSentence);
													}
												});
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									} finally {
										if (in != null) {
											try {
												in.close();
											} catch (IOException e) {
												// ignore close exception
											}
										}
									}
								} else if (entry.type == 0) {
									ByteArrayInputStream bais = new ByteArrayInputStream(entry.raw);
									ObjectInput in = null;
									try {
										in = new VersionTolerantInputStream(bais);
										final LocationEx locationEx = (LocationEx) in.readObject();

										// Unpaced diagnostics: counts used and total satellites
										// from the last status seen.
										if (unpaced && gpsStatus != null) {
											int satsUsed = 0;
											int satsTotal = 0;
											for (GpsSatelliteBase satellite : gpsStatus.getSatellites()) {
												if (satellite.usedInFix()) {
													satsUsed++;
												}
												satsTotal++;
											}

											if (entry.isFromFused) {
												// Gaps over 10000 ms between fused entries are
												// logged with the "!" marker; lastFusedTimeStamp
												// advances on every fused entry.
												if (lastFusedTimeStamp != 0) {
													if (entry.timeStamp - lastFusedTimeStamp > 10000) {
														LogUtils2.logDebugMessage(
																logTag,
																"case123:!:fused=" + entry.isFromFused + " acc=" + locationEx.getAccuracy()
																		+ ", , diff=" + (entry.timeStamp
																		- lastFusedTimeStamp) + ", " + entry
																		.toString()
														);
														lastFusedTimeStamp = entry.timeStamp;
													} else
														LogUtils2.logDebugMessage(
																logTag, "case123:fused=" + entry.isFromFused + " acc=" + locationEx
																		.getAccuracy() + ", , diff=" + (entry.timeStamp - lastFusedTimeStamp)
																		+ ", " + entry
																		.toString()
														);
												}
												lastFusedTimeStamp = entry.timeStamp;
											} else {
												// For non-fused entries lastGpsTimeStamp advances
												// only on the first entry and after a gap over 10000
												// ms, so gaps are measured from that point.
												if (lastGpsTimeStamp != 0) {
													if (entry.timeStamp - lastGpsTimeStamp > 10000) {
														LogUtils2.logDebugMessage(
																logTag,
																"case123:!:fused=" + entry.isFromFused + " acc=" + locationEx.getAccuracy()
																		+ ", , diff=" + (entry.timeStamp
																		- lastGpsTimeStamp) + ", " + entry
																		.toString()
														);
														lastGpsTimeStamp = entry.timeStamp;
													}
												} else
													lastGpsTimeStamp = entry.timeStamp;
											}
											// Locations with accuracy above 15 are logged
											// separately.
											if (locationEx.getAccuracy() > 15)
												LogUtils2.logDebugMessage(logTag, "case123: acc=" + locationEx.getAccuracy() + ", " + entry.toString());

											usedSatellites = satsUsed;

											// PRNs of satellites not used in the fix are stored negated
											int[] signedPrns = new int[satsTotal];
											int j = 0;
											for (GpsSatelliteBase satellite : gpsStatus.getSatellites()) {
												// Example: PRN 5 used in the fix is stored as 5, PRN
												// 12 not used is stored as -12.
												signedPrns[j++] = satellite.usedInFix() ? satellite.getPrn() : -satellite.getPrn();
											}
											// A fully built array is published through the
											// volatile field, so readers never see it half filled.
											GpsStateReplayer.this.signedPrns = signedPrns;

											// The NMEA model is built from the location and
											// satellite data and handed to Automapa; the returned
											// string is used here only for the logging check.
											NMEAModel sentence = NmeaFormatter.fromLocation(entry.isFromFused, locationEx, usedSatellites,
													signedPrns, false, 0.0f);
											String gpsdata = Automapa.generateAndExecuteNMEAMessage(sentence);

											if (gpsdata.contains("5209.8603,N,02048.4150,E")) {
												LogUtils2.logDebugMessage(logTag, "case123: " + gpsdata);
											}
										}

										if (listenerRef != null) {
											final GpsStateListener listener = listenerRef.get();
											if (listener != null) {
												// Copied into a final local so the posted runnable
												// can read it after the loop has moved on.
												final boolean fusedProvider = entry.isFromFused;
												GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
													@Override
													public void run() {
														listener.onLocation(locationEx, fusedProvider);
													}
												});
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									} finally {
										if (in != null) {
											try {
												in.close();
											} catch (IOException e) {
												// ignore close exception
											}
										}
									}
								} else if (entry.type == 1) {
									ByteArrayInputStream bais = new ByteArrayInputStream(entry.raw);
									ObjectInput in = null;
									try {
										in = new VersionTolerantInputStream(bais);
										GpsStatusEx statusEx = (GpsStatusEx) in.readObject();
										// Only unpaced replay keeps the status, because then a
										// single replayer sees both statuses and locations.
										if (unpaced) {
											gpsStatus = statusEx;
										}
										if (listenerRef != null) {
											final GpsStateListener listener = listenerRef.get();
											if (listener != null) {
												final GpsStatusEx statusExF = statusEx;
												GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
													@Override
													public void run() {
														listener.onGpsStatus(statusExF);
													}
												});
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									} finally {
										if (in != null) {
											try {
												in.close();
											} catch (IOException e) {
												// ignore close exception
											}
										}
									}
								}
							}
						}
					}
					i++;
				}
			}
		}

		/**
		 * Kept per replayer; it limits the mismatch error log to the first mismatch this replayer
		 * meets.
		 */
		public int mismatchCount = 0;

		/**
		 * Reads old recordings whose classes have since changed: when a stream class's
		 * serialVersionUID differs from the local one, the local descriptor is used. Descriptor
		 * resolution is synchronized on the recorder, so it is serialized across replayers and
		 * with the recorder's synchronized methods.
		 */
		public class VersionTolerantInputStream extends ObjectInputStream {
			public VersionTolerantInputStream(InputStream in) throws IOException {
				super(in);
			}

			@Override
			public ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {

				synchronized (GpsStateRecorder.this) {
					ObjectStreamClass resultClassDescriptor = super.readClassDescriptor(); // initially streams
					// descriptor
					Class<?> localClass; // the class in the local JVM that this descriptor represents.
					try {
						localClass = Class.forName(resultClassDescriptor.getName());
					} catch (ClassNotFoundException e) {
						LogUtils2.logError(outer().logTag, "No local class for " + resultClassDescriptor
								.getName(), e
						);
						// Returning the stream descriptor lets readObject fail with
						// ClassNotFoundException, which the replay code catches and logs.
						return resultClassDescriptor;
					}
					ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);
					// ObjectStreamClass.lookup returns null for classes that are not Serializable,
					// so those keep the stream descriptor.
					if (localClassDescriptor != null) { // only if class implements serializable
						final long localSUID = localClassDescriptor.getSerialVersionUID();
						final long streamSUID = resultClassDescriptor.getSerialVersionUID();
						if (streamSUID != localSUID) { // check for serialVersionUID mismatch.
							final StringBuffer s = new StringBuffer(
									"Overriding serialized class version mismatch: ");
							s.append("local serialVersionUID = ").append(localSUID);
							s.append(" stream serialVersionUID = ").append(streamSUID);
							InvalidClassException e = new InvalidClassException(s.toString());
							if (mismatchCount == 0) {
								LogUtils2.logError(outer().logTag, "Potentially Fatal Deserialization Operation.", e);
								mismatchCount++;
							}
							resultClassDescriptor = localClassDescriptor; // Use local class descriptor for deserialization
						}
					}
					return resultClassDescriptor;
				}
			}
		}

		/**
		 * Gives the nested stream class access to the recorder's logTag.
		 */
		final GpsStateRecorder outer() {
			return GpsStateRecorder.this;
		}
	}
}
