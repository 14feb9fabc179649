/*
 * Turns a failed assertion into a logcat line and, when the host config asks for a notice, into a
 * UTF-8 report file that ends with a recent logcat dump. reportAssertion reads the mode from
 * ToolsJNI.config and decides whether to log and whether to write the file. It then passes the
 * written file to FailedAssertionLog.addAssertion, deleting the file when that call returns false.
 * timestampFormat is one shared SimpleDateFormat, a class that is not safe for concurrent use.
 */
package pl.galnovex.Components;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.galnovex.Components.internal.FailedAssertionLog;

/**
 * NOT THREAD SAFE!!
 */
public class AssertionReporter {

	public static final String TAG = "JAqC::" + AssertionReporter.class.getSimpleName();

	public static String readLogcat(){
		Process process;
		try {
			// Asks logcat to dump (-d) the last 400 lines (-t 400) of every tag at debug level or
			// higher in threadtime format and then exit, so the read loop below reaches end of
			// stream.
			process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "threadtime", "-t", "400", "-d", "*:D"});
		} catch (Exception e) {
			return "Unable to get logcat: "+e.toString();
		}
		String line;
		BufferedReader in = null;
		final StringBuilder logcat = new StringBuilder();
		try {
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			while((line = in.readLine()) != null){
				logcat.append(line);
				logcat.append('\n');
			}
			return logcat.toString();
		} catch (Exception e) {
			return "Unable to get logcat: "+e.toString();
		} finally {
			try {if (in != null) in.close();} catch (Exception e) {}
		}
	}

	public static void reportAssertion(String title, String message) {
		boolean logcat	= false;
		boolean dlg		= false;
		if (title == null) title = "";
		final Date now	= new Date();

		// A null config counts as DISABLED, so assertions raised before JNISetup are dropped
		// silently.
		if(ToolsJNI.config == null || ToolsJNI.config.getAssertMode() == ToolsJNI.AssertMode.DISABLED){
			return;
		} else if (ToolsJNI.config.getAssertMode() == ToolsJNI.AssertMode.LOG_ONLY) {
			logcat = true;
		} else if (ToolsJNI.config.getAssertMode() == ToolsJNI.AssertMode.UNIQUE_MESSAGE_NOTIFY_LOG_ALL) {
			// In both UNIQUE modes dlg is set only for a title/message pair whose hash is not yet
			// recorded; NOTIFY_LOG_ALL still logs repeats, while NOTIFY_AND_LOG below does nothing
			// at all for them.
			if(!FailedAssertionLog.getInstance().containsHash(title, message)){
				dlg = true;
			}
			logcat = true;
		} else if (ToolsJNI.config.getAssertMode() == ToolsJNI.AssertMode.UNIQUE_MESSAGE_NOTIFY_AND_LOG) {
			if (!FailedAssertionLog.getInstance().containsHash(title, message)) {
				dlg = logcat = true;
			}
		} else {//show allways
			dlg = logcat = true;
		}

		boolean logged = false;
		File logFile = null;
		if (dlg) {
			OutputStreamWriter out = null;
			try {
				logFile = FailedAssertionLog.getInstance().createLogFile(now);
				final String dateString = timestampFormat.format(now);
				out = new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8");
				out.append("ASSERTION!\n\n");
				out.append("Date: "+dateString+"\n");
				out.append("Message: "+title+"\n\n");
				out.append(message);
				out.append("\n\n\n");
				out.append("LogCat:\n\n");
				out.append(readLogcat());
				// Set only after every append succeeded; an IOException while creating or writing
				// leaves it false, so no record is added.
				logged = true;
			} catch (IOException e) {
				Log.e(TAG, "error", e);
			}finally{
				if(out != null){
					try{
						out.flush();
						out.close();
					} catch (IOException e) {
						// A failed flush or close may leave the file incomplete, so it is not
						// passed to addAssertion.
						logged = false;
						Log.e(TAG, "error closing", e);
					}
				}
			}
		}
		if (logcat) {
			Log.d(TAG, "!!! ASSERTION FAILED: " + title + "\n" + message);
		}
		if (logged) {
			final boolean moved = FailedAssertionLog.getInstance().addAssertion(title, message, now, logFile);
			if (!moved) {
				logFile.delete();
			}
		}
	}

	public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

}
