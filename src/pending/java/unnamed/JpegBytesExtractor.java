/*
 * Turns a captured image into JPEG bytes, going through IncorrectJpegMetadataQuirk when the item
 * list holds one.
 */
package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.nio.ByteBuffer;

public class JpegBytesExtractor {
    public final IncorrectJpegMetadataQuirk quirk;

    public JpegBytesExtractor(ItemList2 itemList2) {
        this.quirk = itemList2.findByType(IncorrectJpegMetadataQuirk.class);
    }

    public byte[] extractBytes(ImageProxy imageProxy) {
        if (this.quirk == null) {
            // Without the quirk, copies the whole buffer from jnn() on the first element of IIx();
            // the rewind makes the copy start at position 0.
            ByteBuffer buffer = imageProxy.IIx()[0].jnn();
            byte[] data = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(data);
            return data;
        }
        return this.quirk.jpegImageToJpegByteArray(imageProxy);
    }
}
