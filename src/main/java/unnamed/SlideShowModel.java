/*
 * Holds a rounded picture and its slide index in final fields, and builds equals, hashCode and
 * toString from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class SlideShowModel {
    public final RoundedBitmapDrawable picture;

    public final int indexOfPicture;

    public SlideShowModel(final RoundedBitmapDrawable picture,
                          final int indexOfPicture) {
        super();
        // Rejecting a null picture here lets hashCode call picture.hashCode without a null check.
        Intrinsics.checkNotNullParameter(picture, "picture");
        this.picture = picture;
        this.indexOfPicture = indexOfPicture;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SlideShowModel))
            return false;
        final SlideShowModel sk = (SlideShowModel) o;
        // Pictures are compared with the drawable's own equals, and the indexes are compared only
        // when the pictures match.
        if (!Intrinsics.areEqual(picture, sk.picture))
            return false;
        return indexOfPicture == sk.indexOfPicture;
    }

    public final int getIndexOfPicture() {
        return indexOfPicture;
    }

    public final RoundedBitmapDrawable getPicture() {
        return picture;
    }

    @Override
    public int hashCode() {
        // Multiplies the picture hash by 31 and adds the index, so a picture hash of 10 with index
        // 2 gives 312; equal objects share both fields and so share the hash.
        return picture.hashCode() * 31 + Integer.hashCode(indexOfPicture);
    }

    @Override
    public String toString() {
        return "SlideShowModel(picture=" + picture + ", indexOfPicture="
                + indexOfPicture + ")";
    }
}
