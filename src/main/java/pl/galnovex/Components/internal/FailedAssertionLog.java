/*
 * Keeps the list of failed assertions, both those read from text files in a log directory on
 * external storage and those added while running, and shows them in one status notification with
 * id 2000. The constructor parses each ".txt" file into a DownloadRecord and an MD5 hash, so the
 * in-memory list and the hash set stay in step across restarts. Adding, removing and clearing all
 * run under the instance monitor, then notify listeners and refresh or cancel the notification.
 * Listeners are guarded by their own lock on the listener set, not by the instance monitor.
 */
package pl.galnovex.Components.internal;

import androidx.core.app.NotificationCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeSet;

import pl.galnovex.Components.AssertionReporter;
import pl.galnovex.Components.HostAccess;
import pl.galnovex.Components.ToolsJNI;
import pl.galnovex.common.AppBase;

import unnamed.Charsets;
import unnamed.DownloadRecord;
import unnamed.FailedAssertionsAdapter;
import unnamed.NotificationHelper;

@SuppressLint("LogNotTimber")
public class FailedAssertionLog extends HostAccess {
	public final static String logTag = "JAqC::" + FailedAssertionLog.class.getSimpleName();
	/**
	 * Used only to build log file names, giving a sortable prefix such as the date then "_" then
	 * the time.
	 */
	public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
	public final static char[] hexDigits = "0123456789ABCDEF".toCharArray();
	public final ArrayList<DownloadRecord> assertions = new ArrayList<DownloadRecord>();
	/**
	 * Hashes of the recorded assertions, used by addAssertion and containsHash to spot repeats;
	 * remove drops a hash only when no remaining record shares it.
	 */
	public final TreeSet<String> hashes = new TreeSet<String>();
	public final File directory;
	public final HashSet<FailedAssertionListener> listeners = new HashSet<FailedAssertionListener>();

	public FailedAssertionLog() {
		File root = ToolsJNI.getExternalStorageDir();
		File rootDir = new File(root, "GalnovexLog");
		if(!rootDir.exists() && !rootDir.mkdirs()) {
			Log.e(logTag, "Failed to create log dir: " + rootDir.getAbsolutePath());
		}
		this.directory = new File(rootDir, "FailedAssertions");
		if(!this.directory.exists() && !this.directory.mkdirs()) {
			Log.e(logTag, "Failed to create failed assertions dir: " + rootDir.getAbsolutePath());
		}
		// Only ".txt" files are read, which matches the suffix createLogFile gives new files.
		File[] files = directory.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(".txt");
			}
		});
		if(files != null) {
			for(File file : files) {
				try {
					Log.d(logTag, "trying to add: " + file.getAbsolutePath());
					BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
							Charsets.utf8Charset));
					String line;
					// Expected layout: a line starting "ASSERTION!", one skipped line, a line
					// whose date starts at index 5, then a line whose message starts at index 8.
					// Any file that ends early or has a short line is skipped silently.
					if((line = in.readLine()) == null || !line.startsWith("ASSERTION!")) {
						in.close();
						continue;
					}
					if((line = in.readLine()) == null) {
						in.close();
						continue;
					}
					if((line = in.readLine()) == null || line.length() < 6) {
						in.close();
						continue;
					}
					String strDate = line.substring(5).trim();
					Date date;
					try {
						date = AssertionReporter.timestampFormat.parse(strDate);
					} catch(ParseException e) {
						Log.e(logTag, "wrong date format (" + strDate + ") for file: " + file.getAbsolutePath(), e);
						in.close();
						continue;
					}
					StringBuilder content = new StringBuilder();
					if((line = in.readLine()) == null || line.length() < 9) {
						in.close();
						continue;
					}
					// The message goes on over the following lines until a blank line or end of
					// file, each line trimmed and joined with '\n'.
					content.append(line.substring(8).trim());
					while(true) {
						line = in.readLine();
						if(line == null) {
							break;
						}
						String trimmed = line.trim();
						if(trimmed.length() == 0) {
							break;
						}
						content.append('\n');
						content.append(trimmed);
					}
					String assertionContent = content.toString();
					MessageDigest md = MessageDigest.getInstance("MD5");
					// hash the next block of non-empty lines, stopping at an empty line or the LogCat section
					int state = 0;
					while(true) {
						line = in.readLine();
						if(line == null) {
							break;
						}
						line = line.trim();
						if(line.length() == 0 && state == 0) {
							continue;
						}
						if(state == 0) {
							state = 1;
						} else if(line.length() == 0) {
							break;
						}
						if(state == 1 && "LogCat:".equalsIgnoreCase(line)) {
							break;
						}
						md.update((line + '\n').getBytes(Charsets.utf8Charset));
						state = 2;
					}
					// Hashing the state lines first and the message last mirrors computeHash, so a
					// reloaded file and a live call with the same text give the same hash.
					md.update(assertionContent.getBytes(Charsets.utf8Charset));
					String hash = toHex(md.digest());
					assertions.add(new DownloadRecord(assertionContent, date, file, hash));
					hashes.add(hash);
					in.close();
				} catch(UnsupportedEncodingException e) {
					Log.e(logTag, "no UTF-8 encoding", e);
					// A missing charset or digest would fail for every file, so the loop stops
					// instead of going on to the next file.
					break;
				} catch(FileNotFoundException e) {
					Log.e(logTag, "error: no such file: " + file.getAbsolutePath(), e);
				} catch(IOException e) {
					Log.e(logTag, "error reading file: " + file.getAbsolutePath(), e);
				} catch(NoSuchAlgorithmException e) {
					Log.e(logTag, "error no md5 support", e);
					break;
				}
			}
			// The notification is raised at startup only when at least one file was loaded.
			if(assertions.size() > 0) {
				showNotification();
				notifyListeners();
			}
		}
	}

	public static volatile FailedAssertionLog instance = null;

	/**
	 * Double-checked locking; the volatile field makes sure other threads see the finished object.
	 */
	public static FailedAssertionLog getInstance() {
		if (instance == null) {
			synchronized (FailedAssertionLog.class) {
				if (instance == null) {
					instance = new FailedAssertionLog();
				}
			}
		}
		return instance;
	}

	/**
	 * Two uppercase hex digits per byte, high nibble first. For byte 0xAB, 0xAB >>> 4 = 10 gives
	 * 'A' and 0xAB & 0xF = 11 gives 'B'. Masking with 0xFF stops sign extension, so byte -1 gives
	 * "FF".
	 */
	public static String toHex(byte[] buf) {
		char[] chars = new char[2 * buf.length];
		for(int i = 0; i < buf.length; ++i) {
			chars[2 * i] = hexDigits[(buf[i] & 0xFF) >>> 4];
			chars[2 * i + 1] = hexDigits[buf[i] & 0xF];
		}
		return new String(chars);
	}

	// MD5 over each state line (newline-terminated) followed by the message
	public static String computeHash(String message, String state) throws NoSuchAlgorithmException,
			UnsupportedEncodingException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		if(state != null) {
			// A null state hashes only the message.
			for(String line : state.split("\n")) {
				md.update((line + '\n').getBytes(Charsets.utf8Charset));
			}
		}
		md.update(message.getBytes(Charsets.utf8Charset));
		return toHex(md.digest());
	}

	public synchronized void remove(DownloadRecord item) {
		assertions.remove(item);
		boolean multi = false;
		for(DownloadRecord i : assertions) {
			if(i.getLabel() == null) {
				break;
			}
			if(i.getLabel().equals(item.getLabel())) {
				multi = true;
				break;
			}
		}
		// The hash stays in the set while another record with the same label remains.
		if(!multi) {
			hashes.remove(item.getLabel());
		}
		if(!item.getFile().delete()) {
			Log.e(logTag, "failed deleting file: " + item.getFile().getAbsolutePath());
		}
		notifyListeners();
		// With nothing left the notification is cancelled; otherwise it is rebuilt so the count
		// and text match the shorter list.
		if(assertions.size() == 0) {
			NotificationManager nm = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel((int) 2000);
		} else {
			showNotification();
		}
	}

	public synchronized ArrayList<DownloadRecord> getAssertions() {
		return assertions;
	}

	/**
	 * Any hashing exception counts as "not seen".
	 */
	public synchronized boolean containsHash(String message, String state) {
		try {
			return hashes.contains(computeHash(message, state));
		} catch(NoSuchAlgorithmException e) {
		} catch(UnsupportedEncodingException e) {
		}
		return false;
	}

	public final int withMutabilityFlag(int flags) {
		// From Android 12 (API level S) a PendingIntent must state its mutability, so
		// FLAG_IMMUTABLE is added there and flags are left as they are below that level.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		return flags;
	}

	public final void notifyListeners() {
		synchronized(listeners) {
			for(FailedAssertionListener listener : listeners) {
				try {
					listener.onChanged();
				} catch(Exception e) {
					Log.e(logTag, "error executing listener: " + listener.getClass().getName(), e);
				}
			}
		}
	}

	public interface FailedAssertionListener {
		void onChanged();
	}

	public void addListener(FailedAssertionListener listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}

	/**
	 * Returns false only when the hash is already known and the assert mode is one of the two
	 * UNIQUE_MESSAGE modes; in every other mode a repeat is still recorded. If hashing throws, the
	 * record is stored with a null hash.
	 */
	public synchronized boolean addAssertion(String message, String state, Date timestamp, File file) {
		String hash = null;
		try {
			hash = computeHash(message, state);
			if(!hashes.add(hash)) {
				ToolsJNI.AssertMode mode = getConfig().getAssertMode();
				if(mode == ToolsJNI.AssertMode.UNIQUE_MESSAGE_NOTIFY_LOG_ALL
						|| mode == ToolsJNI.AssertMode.UNIQUE_MESSAGE_NOTIFY_AND_LOG) {
					return false;
				}
			}
		} catch(NoSuchAlgorithmException e) {
		} catch(UnsupportedEncodingException e) {
		}
		assertions.add(new DownloadRecord(message, timestamp, file, hash));
		notifyListeners();
		showNotification();
		return true;
	}

	public void removeListener(FailedAssertionListener listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}

	public synchronized FailedAssertionsAdapter createListAdapter(Activity activity) {
		return new FailedAssertionsAdapter(activity, assertions);
	}

	public File createLogFile(Date date) throws IOException {
		// createTempFile adds a unique random part between the prefix and ".txt", so two files
		// made in the same second do not collide.
		return File.createTempFile(dateFormat.format(date) + "_", ".txt", directory);
	}

	public void showNotification() {
		Application app = getApplication();
		Intent activityIntent = new Intent(app, FailedAssertionsActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses an open FailedAssertionsActivity instead of stacking a
		// new one.
		activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		int lightColor;
		synchronized (this) {
			// Green falls as the count grows: 1 assertion gives (5-1)*255/4 = 255 (yellow), 3 give
			// 127 and 5 give 0 (red).
			lightColor = Color.argb(0,255, (5 - assertions.size()) * 255 / 4, 0);
		}
		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this activity.
		PendingIntent contentIntent = PendingIntent.getActivity(app, 0, activityIntent,
				(int) withMutabilityFlag(PendingIntent.FLAG_CANCEL_CURRENT));

		String contentText = getNotificationText();
		String channelId = getConfig().getBrandName();

		AppBase.buildNotificationChannel();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "AutoMapa");
		builder.setSmallIcon(getConfig().getErrorNotificationIcon())
				.setContentTitle(channelId)
				.setTicker(channelId)
				.setContentText(contentText)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.setPriority(1)
				.setLights(lightColor, 500, 100);

		// Using the fixed id 2000 makes each call replace the earlier notification, and remove and
		// clearAll cancel that same id.
		NotificationHelper.from(app).notify(2000, builder.build());
	}

	public final synchronized String getNotificationText() {
		if(this.assertions.size() == 0) {
			return "";
		}
		String contentTitle = "ASSERT :: ", contentText;
		// The package name of the first record is shown instead of the generic text only if every
		// record has that same non-empty name, e.g. "ASSERT :: 3x " plus the package name.
		String packageName = this.assertions.get(0).getPackageName();
		if(this.assertions.size() > 1) {
			// The count prefix appears only for two or more assertions.
			contentTitle += this.assertions.size() + "x ";
			contentText = "Assertions failed!";
		} else {
			contentText = "Assertion failed!";
		}
		if(packageName == null) {
			return contentTitle + contentText;
		}
		packageName = packageName.trim();
		if(packageName.length() == 0) {
			return contentTitle + contentText;
		}
		for(DownloadRecord assertion : assertions) {
			if(assertion.getPackageName() == null || !packageName.equals(assertion.getPackageName())) {
				return contentTitle + contentText;
			}
		}
		return contentTitle + packageName;
	}

	public synchronized void clearAll() {
		for(DownloadRecord assertion : assertions) {
			if(!assertion.getFile().delete()) {
				Log.e(logTag, "failed deleting file: " + assertion.getFile().getAbsolutePath());
			}
		}
		assertions.clear();
		// Clearing the hashes lets messages seen before be recorded again.
		hashes.clear();
		notifyListeners();

		NotificationManager nm = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel((int) 2000);
	}
}
