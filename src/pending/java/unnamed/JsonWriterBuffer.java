/*
 * Builds JSON text in a char array taken from CharPool, with position marking the end of the
 * written text. writeString quotes a string, copying it raw and switching to writeEscapedString
 * from the first character that needs escaping, while writeName and writeLong append unquoted
 * text. toString returns the written characters and recycle hands the array back to CharPool.
 */
package unnamed;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class JsonWriterBuffer implements DataWriter {

  public int position;
  @NotNull
  public char[] buffer = CharPool.instance.acquire();

  // Grows the buffer so that n + curr characters fit and returns n.
  public final int ensureCapacity(int n, int curr) {
    int requiredSize = curr + n;
    // Growth happens even when the sum exactly equals the length, and the new size is at least
    // twice n; for example reserve at position 100 needing 10 more in a 110-char array grows it to
    // 200.
    if (this.buffer.length <= requiredSize) {
      char[] copyOf = Arrays.copyOf(this.buffer, RangeUtilsKt.coerceAtLeastInt(requiredSize, n * 2));
      Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
      this.buffer = copyOf;
    }
    return n;
  }

  /**
   * Starting at index i of str and buffer offset i2, copies the rest of str with escaping and then
   * appends the closing quote; the opening quote and the unescaped prefix are already in the
   * buffer.
   */
  public final void writeEscapedString(int i, int i2, String str) {
    int length = str.length();
    for (; i < length; i++) {
      // Two chars are reserved on each step so that a backslash pair always fits.
      i2 = ensureCapacity(i2, 2);
      char charAt = str.charAt(i);
      // Characters below the escape table's length are looked up: flag 0 copies the char, flag 1
      // writes its escape-table string, any other flag writes a backslash followed by the flag
      // value as a char; characters past the table are copied unchanged.
      if (charAt < JsonStringsKt.getEscapeFlags().length) {
        byte b = JsonStringsKt.getEscapeFlags()[(int) charAt];
        if (b == 0) {
          this.buffer[i2] = charAt;
          i2++;
        } else if (b == 1) {
          String str3 = JsonStringsKt.getEscapeTable()[(int) charAt];
          Intrinsics.checkNotNull(str3);
          int length2 = ensureCapacity(i2, str3.length());
          str3.getChars(0, str3.length(), this.buffer, length2);
          i2 = length2 + str3.length();
          this.position = i2;
        } else {
          this.buffer[i2] = '\\';
          this.buffer[i2 + 1] = (char) b;
          i2 += 2;
          this.position = i2;
        }
      } else {
        this.buffer[i2] = charAt;
        i2++;
      }
    }
    int ensureCapacity2 = ensureCapacity(i2, 1);
    this.buffer[ensureCapacity2] = '\"';
    this.position = ensureCapacity2 + 1;
  }

  @Override
  public void writeChar(char c) {
    reserve(1);
    char[] cArr = this.buffer;
    int i = this.position;
    this.position = i + 1;
    cArr[i] = c;
  }

  @Override
  public void writeString(@NotNull String str) {
    Intrinsics.checkNotNullParameter(str, "text");
    reserve(str.length() + 2);
    char[] cArr = this.buffer;
    int i = -1;
    int i2 = this.position;
    int i3 = i2 + 1;
    cArr[i2] = '\"';
    int length = str.length();
    // The text is copied optimistically after the opening quote and then scanned in place for the
    // first character whose escape flag is non-zero.
    str.getChars(0, length, cArr, i3);
    int i4 = length + i3;
    int i5 = i3;
    while (true) {
      if (i5 < i4) {
        char c = cArr[i5];
        if (c < JsonStringsKt.getEscapeFlags().length && JsonStringsKt.getEscapeFlags()[(int) c] != 0) {
          i = i5;
          break;
        }
        i5++;
      } else {
        break;
      }
    }
    if (i < 0) {
      cArr[i4] = '\"';
      this.position = i4 + 1;
      return;
    }
    // i - i3 is the index in str of the first flagged character and i is its buffer offset, so the
    // escaped copy overwrites the raw one from there on; with position 0 and the flagged char at
    // str index 1, i3 is 1 and i is 2.
    writeEscapedString(i - i3, i, str);
  }

  public final void reserve(int i) {
    ensureCapacity(this.position, i);
  }

  @Override
  public void writeName(@NotNull String str) {
    Intrinsics.checkNotNullParameter(str, "text");
    int length = str.length();
    // Empty text writes nothing and skips the reserve.
    if (length != 0) {
      reserve(length);
      char[] cArr = this.buffer;
      int i = this.position;
      str.getChars(0, str.length(), cArr, i);
      this.position += length;
    }
  }

  public void recycle() {
    CharPool.instance.release2(this.buffer);
  }

  @NotNull
  public String toString() {
    // Only the first position chars are used; the rest of the pooled array may hold leftovers.
    return new String(this.buffer, 0, this.position);
  }

  @Override
  public void writeLong(long j) {
    // Digits are appended without quotes, so -42 writes the three characters -42.
    writeName(String.valueOf(j));
  }
}
