/*
 * Parses the AMF script tag of an FLV stream whose leading string is onMetaData. The duration and
 * the keyframe time and file-position tables are kept in public fields behind getters. jnn checks
 * the leading string and the ECMA array marker. readEcmaArray and readAmfValue then recurse
 * through nested objects, arrays, numbers, booleans, strings and dates into maps and lists. Only
 * the duration and keyframes entries of the result are kept.
 */
package unnamed;

import androidx.media3.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the onMetaData script data of an FLV file.
 */
public final class FlvMetadataReader extends TagPayloadReader {
  private static final int AMF_TYPE_NUMBER = 0;
  private static final int AMF_TYPE_BOOLEAN = 1;
  private static final int AMF_TYPE_STRING = 2;
  private static final int AMF_TYPE_OBJECT = 3;
  private static final int AMF_TYPE_ECMA_ARRAY = 8;
  private static final int AMF_TYPE_END_MARKER = 9;
  private static final int AMF_TYPE_STRICT_ARRAY = 10;
  private static final int AMF_TYPE_DATE = 11;

  /**
   * In microseconds; starts at Long.MIN_VALUE + 1 and changes only when a positive duration is
   * parsed.
   */
  public long durationUs;
  /**
   * Parallel with keyframePositions, indexed by keyframe; both stay empty until keyframes parse,
   * and both are reset to empty if any entry is not a number.
   */
  public long[] keyframeTimes;
  public long[] keyframePositions;

  public FlvMetadataReader() {
    super(new DiscardingOutput());
    durationUs = -9223372036854775807L;
    keyframeTimes = new long[0];
    keyframePositions = new long[0];
  }

  @Override
  public boolean hSp(ParsableData tagData) {
    return true;
  }

  @Override
  public boolean jnn(ParsableData tagData, long timeUs) {
    // The tag must start with a string-type byte holding onMetaData; anything else is ignored.
    // Every path returns false, so results are read from the fields, not from the return value.
    int type = readUnsignedByte(tagData);
    if (type != AMF_TYPE_STRING) {
      return false;
    }
    String name = readString(tagData);
    if (!"onMetaData".equals(name)) {
      return false;
    }
    // We should have an ECMA array next describing the metadata.
    if (tagData.remaining() == 0) {
      return false;
    }
    type = readUnsignedByte(tagData);
    if (type != AMF_TYPE_ECMA_ARRAY) {
      return false;
    }

    Map<String, Object> metadata = readEcmaArray(tagData);
    Object duration = metadata.get("duration");
    if (duration instanceof Double) {
      // Converts seconds to microseconds: 12.5 gives 12500000. Zero or negative values keep the
      // earlier durationUs.
      double durationSeconds = (double) duration;
      if (durationSeconds > 0.0) {
        durationUs = (long) (durationSeconds * 1000000);
      }
    }
    Object keyframesObject = metadata.get("keyframes");
    if (keyframesObject instanceof Map) {
      Map<String, Object> keyframes = (Map<String, Object>) keyframesObject;
      Object positions = keyframes.get("filepositions");
      Object times = keyframes.get("times");
      if (positions instanceof List && times instanceof List) {
        List<Double> positionsList = (List<Double>) positions;
        List<Double> timesList = (List<Double>) times;
        // The count comes from the times list, and positions are read at the same index.
        int keyframeCount = timesList.size();
        keyframeTimes = new long[keyframeCount];
        keyframePositions = new long[keyframeCount];
        for (int i = 0; i < keyframeCount; i++) {
          Object positionObject = positionsList.get(i);
          Object timeObject = timesList.get(i);
          if (timeObject instanceof Double && positionObject instanceof Double) {
            // For example, a time of 2.5 becomes 2500000 us; longValue truncates each position to
            // a whole number.
            long keyframeTimeUs = (long) ((double) timeObject * 1000000);
            keyframeTimes[i] = keyframeTimeUs;
            keyframePositions[i] = ((Double) positionObject).longValue();
          } else {
            // One or both keyframe values were not valid. Discard all keyframe values.
            keyframeTimes = new long[0];
            keyframePositions = new long[0];
            return false;
          }
        }
      }
    }
    return false;
  }

  public long[] getKeyframeTimes() {
    return keyframeTimes;
  }

  public long getDurationUs() {
    return durationUs;
  }

  public long[] getKeyframePositions() {
    return keyframePositions;
  }

  public static int readUnsignedByte(ParsableData data) {
    return data.readByte();
  }

  public static Boolean readBoolean(ParsableData data) {
    // Any byte other than 1, such as 2 or 255, reads as false.
    return data.readByte() == 1;
  }

  public static Double readDouble(ParsableData data) {
    // The next eight bytes are taken as the raw IEEE 754 bits of a double.
    return Double.longBitsToDouble(data.readLong());
  }

  public static Date readDate(ParsableData tagData) {
    // The double is truncated to whole milliseconds since the epoch, and the 2 bytes after it are
    // skipped unread.
    Date date = new Date((long) readDouble(tagData).doubleValue());
    tagData.skip(2);
    return date;
  }

  public static String readString(ParsableData tagData) {
    // The start offset is saved before skip moves past the bytes; the string is then built from
    // the backing array at that offset, using the platform default charset.
    int size = tagData.readLength();
    int position = tagData.getOffset();
    tagData.skip(size);
    return new String(tagData.getBytes(), position, size);
  }

  public static Object readAmfValue(ParsableData tagData, int amfType) {
    // Unknown type bytes yield null, which all three container readers drop instead of storing.
    switch (amfType) {
      case AMF_TYPE_BOOLEAN:
        return readBoolean(tagData);
      case AMF_TYPE_NUMBER:
        return readDouble(tagData);
      case AMF_TYPE_STRING:
        return readString(tagData);
      case AMF_TYPE_OBJECT:
        return readObjectMap(tagData);
      case AMF_TYPE_ECMA_ARRAY:
        return readEcmaArray(tagData);
      case AMF_TYPE_DATE:
        return readDate(tagData);
      case AMF_TYPE_STRICT_ARRAY:
        return readStrictArray(tagData);
      default:
        return null;
    }
  }

  public static HashMap<String, Object> readEcmaArray(ParsableData tagData) {
    int count = tagData.readCount();
    HashMap<String, Object> array = new HashMap<>(count);
    for (int i = 0; i < count; i++) {
      String key = readString(tagData);
      Object value = readAmfValue(tagData, readUnsignedByte(tagData));
      // Nulls are skipped and a repeated key keeps its last value, so the map can hold fewer than
      // count entries.
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  public static ArrayList<Object> readStrictArray(ParsableData tagData) {
    int count = tagData.readCount();
    ArrayList<Object> list = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      Object value = readAmfValue(tagData, readUnsignedByte(tagData));
      // Dropping nulls shifts later elements down, so list indexes can differ from positions in
      // the data.
      if (value != null) {
        list.add(value);
      }
    }
    return list;
  }

  public static HashMap<String, Object> readObjectMap(ParsableData tagData) {
    HashMap<String, Object> array = new HashMap<>();
    // There is no count here: entries are read until a type byte of 9, and every entry, the last
    // one included, starts with a key string before its type byte.
    while (true) {
      String key = readString(tagData);
      int type = readUnsignedByte(tagData);
      if (type == AMF_TYPE_END_MARKER) {
        break;
      }
      Object value = readAmfValue(tagData, type);
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }
}
