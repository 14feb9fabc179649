package unnamed;

import android.text.TextUtils;

/** Immutable value made of a name, two values and two ints of which at most one is non-zero. */
public final class MediaKey {

  public final String name;
  public final androidx.media3.common.Format primary;
  public final androidx.media3.common.Format secondary;
  public final int left;
  public final int right;

  public MediaKey(
      String name, androidx.media3.common.Format primary, 
          androidx.media3.common.Format secondary, int left, int right) {
    // At least one of left or right has to be zero.
    Preconditions3.checkArgument(left == 0 || right == 0);
    // The name must not be empty.
    Preconditions3.checkArgument(!TextUtils.isEmpty(name));
    this.name = name;
    this.primary = Preconditions3.requireNonNull(primary);
    this.secondary = Preconditions3.requireNonNull(secondary);
    this.left = left;
    this.right = right;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaKey mediaKey = (MediaKey) o;
    // Ints are compared first so mismatches exit before the object comparisons.
    return left == mediaKey.left
        && right == mediaKey.right
        && name.equals(mediaKey.name)
        && primary.equals(mediaKey.primary)
        && secondary.equals(mediaKey.secondary);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal keys always hash alike.
    int result = 17;
    result = 31 * result + left;
    result = 31 * result + right;
    result = 31 * result + name.hashCode();
    result = 31 * result + primary.hashCode();
    result = 31 * result + secondary.hashCode();
    return result;
  }

}
