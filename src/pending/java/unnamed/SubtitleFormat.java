/*
 * Parses a subtitle "Format:" line into the column positions of layer, start, end, style and text,
 * together with the total number of fields.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The field layout declared by a subtitle "Format:" line.
 */
public final class SubtitleFormat {

  public static SubtitleFormat parse(String line) {
    // A line without the prefix fails this argument check.
    Preconditions3.checkArgument(line.startsWith("Format:"));
    // Skip the "Format:" prefix.
    String[] fields = TextUtils.split(line.substring(7), ",");
    // -1 marks a column that the line does not name.
    int layerIndex = -1;
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < fields.length; i++) {
      // Names are trimmed and lower-cased, so " Start" and "START" both match. Unknown names are
      // skipped, and a repeated name keeps its last position.
      switch (LocaleText.toLowerInvariant(fields[i].trim())) {
        case "layer":
          layerIndex = i;
          break;
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          // Do nothing
          break;
      }
    }
    // Returns null unless start, end and text are all present; layer and style may stay -1. For
    // example, "Format: Layer, Start, End, Style, Text" gives positions 0 to 4 with 5 fields.
    return (startIndex != -1 && endIndex != -1 && textIndex != -1)
        ? new SubtitleFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, fields.length)
        : null;
  }

  public SubtitleFormat(
      int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.layerIndex = layerIndex;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public final int layerIndex;
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;
}
