/*
 * Wraps a trace File as a list row: the file name is the first line, the absolute path is the
 * second line, and the app icon is the image.
 */
package pl.galnovex.common.traces.model;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.adapter.DefaultListHolder;

public class TraceFile extends DefaultListHolder {
  private final File file;

  public TraceFile(File file) {this.file = file;}

  @Override
  public String firstLine() {
    // The cast holds because File.getName returns a String.
    return (String) getFileName();
  }

  @Override
  public int imageResource() {
    return R.drawable.app_icon;
  }

  @Override
  public String secondLine() {
    return getFilePath();
  }

  public CharSequence getFileName() {
    return file.getName();
  }

  public String getFilePath() {
    return file.getAbsolutePath();
  }
}
