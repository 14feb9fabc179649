/*
 * Holds a read-only map from media format keys to Integer, Long, Float, String or ByteBuffer
 * values, and converts it to and from an Android MediaFormat and a Bundle. fromMediaFormat copies
 * only the requested keys that the MediaFormat has into a Builder, and build wraps the Builder's
 * map. builder() starts a new mutable copy for edits. toMediaFormat writes the entries back onto
 * an existing MediaFormat, while toBundle gives a parcelable form in which buffers become byte
 * arrays. Equality and hashing follow the map contents.
 */
package unnamed;

import android.media.MediaFormat;
import android.os.Bundle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MediaFormatData {

  /**
   * Shared instance with no entries, built from an empty Builder.
   */
  public static final MediaFormatData EMPTY = new MediaFormatData.Builder().build();
  /**
   * Unmodifiable view, so a put or remove through it throws UnsupportedOperationException; edits
   * go through builder() instead.
   */
  public final Map<String, Object> data;

  /**
   * The returned Builder starts from a copy of this map's entries, so its edits leave this
   * instance unchanged.
   */
  public MediaFormatData.Builder builder() {
    return new MediaFormatData.Builder(this);
  }

  /**
   * Keys that the MediaFormat lacks are skipped, so the Builder can end up with fewer entries than
   * the set has keys.
   */
  public static MediaFormatData.Builder fromMediaFormat(MediaFormat mediaFormat, Set<String> keys) {
    MediaFormatData.Builder b = new MediaFormatData.Builder();
    for (String key : keys) {
      if (!mediaFormat.containsKey(key)) {
        continue;
      }

      // Cases 1 through 5 are MediaFormat's TYPE_INTEGER, TYPE_LONG, TYPE_FLOAT, TYPE_STRING and
      // TYPE_BYTE_BUFFER; any other value type is dropped.
      switch (mediaFormat.getValueTypeForKey(key)) {
        case 1:
          b.putInt(key, mediaFormat.getInteger(key));
          break;
        case 2:
          b.putLong(key, mediaFormat.getLong(key));
          break;
        case 3:
          b.putFloat(key, mediaFormat.getFloat(key));
          break;
        case 4:
          b.putString(key, mediaFormat.getString(key));
          break;
        case 5:
          // putByteBuffer copies the bytes, so the stored value shares no content with the
          // MediaFormat's buffer.
          b.putByteBuffer(key, mediaFormat.getByteBuffer(key));
          break;
        default:
          break;
      }
    }
    return b;
  }

  /**
   * Wraps the given map without copying it.
   */
  public MediaFormatData(Map<String, Object> data) {
    this.data = Collections.unmodifiableMap(data);
  }

  public Set<String> keys() {
    return this.data.keySet();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof MediaFormatData)) {
      return false;
    } else {
      MediaFormatData mediaFormatData = (MediaFormatData)o;
      // HashMap equality compares entries by value, and ByteBuffer values compare by their
      // remaining bytes, so two instances built from buffers with equal content are equal.
      return this.data.equals(mediaFormatData.data);
    }
  }

  @Override
  public int hashCode() {
    return this.data.hashCode();
  }

  /**
   * Adds or overwrites entries on the caller's MediaFormat and leaves its other keys as they are.
   */
  public void toMediaFormat(MediaFormat mediaFormat) {
    for (Map.Entry<String, Object> entry : this.data.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      // A null entry is written as a null string, so the key is still present in the target.
      if (value == null) {
        mediaFormat.setString(key, (String)null);
      } else if (value instanceof Integer) {
        mediaFormat.setInteger(key, (Integer)value);
      } else if (value instanceof Long) {
        mediaFormat.setLong(key, (Long)value);
      } else if (value instanceof Float) {
        mediaFormat.setFloat(key, (Float)value);
      } else if (value instanceof String) {
        mediaFormat.setString(key, (String)value);
      } else if (value instanceof ByteBuffer) {
        mediaFormat.setByteBuffer(key, (ByteBuffer)value);
      }
    }
  }

  /**
   * Unlike toMediaFormat, null entries are left out of the Bundle.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, Object> entry : this.data.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (value != null) {
        if (value instanceof Integer) {
          bundle.putInt(key, (Integer)value);
        } else if (value instanceof Long) {
          bundle.putLong(key, (Long)value);
        } else if (value instanceof Float) {
          bundle.putFloat(key, (Float)value);
        } else if (value instanceof String) {
          bundle.putString(key, (String)value);
        } else if (value instanceof ByteBuffer) {
          ByteBuffer byteBuffer = (ByteBuffer)value;
          // For example, a stored buffer at position 0 with limit 12 gives a 12-byte array.
          // Reading through duplicate() keeps the stored buffer at position 0, so later
          // conversions read the same bytes.
          byte[] byteArray = new byte[byteBuffer.remaining()];
          byteBuffer.duplicate().get(byteArray);
          bundle.putByteArray(key, byteArray);
        }
      }
    }

    return bundle;
  }

  public static final class Builder {
    public final Map<String, Object> data;

    public Builder() {
      this.data = new HashMap<>();
    }

    public Builder(MediaFormatData from) {
      this();
      this.data.putAll(from.data);
    }

    public final MediaFormatData.Builder putInt(String key, int value) {
      this.data.put(key, value);
      return this;
    }

    public final MediaFormatData.Builder putLong(String key, long value) {
      this.data.put(key, value);
      return this;
    }

    public final MediaFormatData.Builder putFloat(String key, float value) {
      this.data.put(key, value);
      return this;
    }

    public final MediaFormatData.Builder putString(String key, String value) {
      this.data.put(key, value);
      return this;
    }

    /**
     * Copies only the remaining bytes of keyData into a new heap buffer, and duplicate() leaves
     * the caller's position as it was. For example, position 4 with limit 10 gives a 6-byte
     * buffer.
     */
    public final MediaFormatData.Builder putByteBuffer(String keyValue, ByteBuffer keyData) {
      if (keyData == null) {
        this.data.put(keyValue, null);
        return this;
      } else {
        ByteBuffer allocated = ByteBuffer.allocate(keyData.remaining());
        allocated.put(keyData.duplicate());
        ((Buffer)allocated).flip();
        this.data.put(keyValue, allocated);
        return this;
      }
    }

    public final MediaFormatData.Builder remove(String key) {
      this.data.remove(key);
      return this;
    }

    public MediaFormatData build() {
      return new MediaFormatData(this.data);
    }
  }
}
