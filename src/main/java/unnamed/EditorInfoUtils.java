/*
 * Assigns the given MIME type array by reference to an EditorInfo's contentMimeTypes field.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
  public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
    editorInfo.contentMimeTypes = contentMimeTypes;
  }
}
