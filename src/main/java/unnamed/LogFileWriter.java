/*
 * Writes text to a named file in the app's log directory; open creates or truncates that file.
 * Before any successful open, write and close do nothing. write and close swallow IOException, and
 * close leaves writer set, so writes after close fail silently.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import pl.galnovex.common.util.PrefKeys;

public class LogFileWriter {
	public BufferedWriter writer;
	public String tag = PrefKeys.objectTag(this);

	public void close() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException ignore) {
			}
		}
	}

	public boolean open(String fname) {
		File logfile = new File(AppSettings2.getLogDirectory(), fname);
		try {
			writer = new BufferedWriter(new FileWriter(logfile));
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	public void write(String msg) {
		if (writer != null) {
			try {
				writer.write(msg);
			} catch (IOException ignore) {
			}
		}
	}
}
