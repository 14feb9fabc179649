package unnamed;

import androidx.exifinterface.media.ExifInterface;

/**
 * What a photo's EXIF data says about drawing it: the rotation in degrees and whether it is
 * mirrored.
 */
public final class ImageInfo {
    public final int rotation;
    public final boolean flipped;

    public ImageInfo(int rotation, boolean flipped) {
        this.rotation = rotation;
        this.flipped = flipped;
    }

    public static ImageInfo of(ExifInterface exif) {
        return new ImageInfo(exif.getRotationDegrees(), exif.isFlipped());
    }
}
