/*
 * Callbacks for settings events: listener attached, URI picked, integer value changed.
 */
package unnamed;

import android.net.Uri;

public interface SettingsListener
{
  void onListenerAttached( String key, UriToFileTask.FileType fileType );

  void onUriPicked( Uri uri, String type );

  void onIntValueChanged( String tag, int newValue );
}
