/*
 * Holds options for a branch-conversion filter: the filter id and a start offset parsed from the
 * property bytes. Empty properties mean offset zero, four bytes are read as the offset, and any
 * other length is rejected with UnsupportedOptionsException. wrapInputStream wraps the given
 * stream in a BcjFilterInputStream, using the converter class that the id selects.
 */
package unnamed;

import java.io.InputStream;

import org.tukaani.xz.UnsupportedOptionsException;

public class BcjOptions extends AndroidVersionRange implements StreamFilter {
   public final int startOffset;
   public final long filterId;

   public BcjOptions(long filterId, byte[] props) throws UnsupportedOptionsException {
      this.filterId = filterId;
      if (props.length == 0) {
         this.startOffset = 0;
      } else {
         if (props.length != 4) {
            throw new UnsupportedOptionsException("Unsupported BCJ filter properties");
         }

         // little-endian 32-bit start offset
         int i = 0;

         int startOffset;
         for(startOffset = 0; i < 4; ++i) {
            // Each byte is masked to 0–255 and shifted into place. Bytes {0x10, 0x01, 0, 0} give
            // 0x10 + 0x100 = 272, and a last byte of 0x80 or more makes the int negative.
            startOffset |= (props[i] & 255) << i * 8;
         }

         this.startOffset = startOffset;
      }

   }

   @Override
   public int getMemoryUsage() {
      return BcjFilterInputStream.getMemoryUsage();
   }

   @Override
   public InputStream wrapInputStream(InputStream in, BufferCache cache) {
      ByteReader filter;
      // Ids 4 through 10 each pass false and the start offset to their converter; id 11 takes only
      // the offset.
      if (this.filterId == 4L) {
         filter = new BranchFilterA(false, this.startOffset);
      } else if (this.filterId == 5L) {
         filter = new BranchOffsetFilter(false, this.startOffset);
      } else if (this.filterId == 6L) {
         filter = new Arm64BranchDecoder(false, this.startOffset);
      } else if (this.filterId == 7L) {
         filter = new BranchFilterB(false, this.startOffset);
      } else if (this.filterId == 8L) {
         filter = new IncludeBinding(false, this.startOffset);
      } else if (this.filterId == 9L) {
         filter = new ChecksumDeltaDecoder(false, this.startOffset);
      } else if (this.filterId == 10L) {
         filter = new BranchFilterC(false, this.startOffset);
      } else if (this.filterId == 11L) {
         filter = new ThumbBranchConverter(this.startOffset);
      } else {
         filter = null;
      }

      return new BcjFilterInputStream(in, filter);
   }
}
