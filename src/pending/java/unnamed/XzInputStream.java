/*
 * Decompresses an XZ stream one block at a time. The constructor reads and decodes the 12-byte
 * stream header. Each read creates a BlockDecoder when none is active, copies its output, and
 * records each finished block's sizes in the index. When no further block starts, the index and
 * the 12-byte footer are checked against what was read and the stream is marked ended. An
 * IOException is kept in pendingException and rethrown by later reads and by available, and after
 * closing, in is null so every later call fails.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.XZIOException;
import org.tukaani.xz.ArrayCache;

public class XzInputStream extends InputStream {
   public final int memoryLimit;
   public InputStream in;
   public final TrackingState streamFlags;
   public BlockDecoder blockDecoder = null;
   public final XzIndexRecorder index = new XzIndexRecorder();
   public boolean endReached = false;
   public IOException pendingException = null;
   public final boolean singleStream;
   /**
    * Reused one-byte buffer for read().
    */
   public final byte[] singleByte = new byte[1];
   public final IntegrityCheck integrityCheck;
   public final ArrayCache memoryLimiter;

   public XzInputStream(InputStream in, int memoryLimit, boolean singleStream, ArrayCache memoryLimiter) throws IOException {
      this(in, memoryLimit, singleStream, readStreamHeader(in), memoryLimiter);
   }

   public static byte[] readStreamHeader(InputStream in) throws IOException {
      byte[] header = new byte[12];
      (new DataInputStream(in)).readFully(header);
      return header;
   }

   public XzInputStream(InputStream in, int memoryLimit, boolean singleStream, byte[] header, ArrayCache memoryLimiter) throws IOException {
      this.memoryLimiter = memoryLimiter;
      this.in = in;
      this.memoryLimit = memoryLimit;
      this.singleStream = singleStream;
      this.streamFlags = StreamFlagsCodec.decodeHeader(header);
      this.integrityCheck = IntegrityCheck.fromType(this.streamFlags.lastIndex);
   }

   @Override
   public int available() throws IOException {
      if (this.in == null) {
         throw new XZIOException("Stream closed");
      } else if (this.pendingException != null) {
         throw this.pendingException;
      } else {
         return this.blockDecoder == null ? 0 : this.blockDecoder.available();
      }
   }

   @Override
   public int read() throws IOException {
      // Masking with 255 turns a signed byte into 0 to 255, so byte -1 becomes 255 and stays
      // distinct from end of stream.
      return this.read(this.singleByte, 0, 1) == -1 ? -1 : this.singleByte[0] & 255;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      // The offset + length >= 0 check catches int overflow; for example, offset 10 with length
      // Integer.MAX_VALUE wraps to a negative number and is rejected.
      if (offset >= 0 && length >= 0 && offset + length >= 0 && offset + length <= buffer.length) {
         if (length == 0) {
            return 0;
         } else if (this.in == null) {
            throw new XZIOException("Stream closed");
         } else if (this.pendingException != null) {
            throw this.pendingException;
         } else if (this.endReached) {
            return -1;
         } else {
            int totalRead = 0;

            try {
               while(length > 0) {
                  if (this.blockDecoder == null) {
                     try {
                        this.blockDecoder = new BlockDecoder(this.in, this.integrityCheck, this.singleStream, this.memoryLimit, -1L, -1L, this.memoryLimiter);
                     } catch (AppException e) {
                        // No more blocks: the index and the stream footer follow.
                        this.index.verifyIndex(this.in);
                        this.verifyStreamFooter();
                        this.endReached = true;
                        // Bytes already copied in this call are returned first; the next call sees
                        // endReached and returns -1.
                        return totalRead > 0 ? totalRead : -1;
                     }
                  }

                  int read = this.blockDecoder.read(buffer, offset, length);
                  if (read > 0) {
                     totalRead += read;
                     offset += read;
                     length -= read;
                  } else if (read == -1) {
                     // The finished block's sizes are recorded for verifyIndex, and clearing
                     // blockDecoder makes the next loop pass start a new block.
                     this.index.add(this.blockDecoder.getUnpaddedSize(), this.blockDecoder.getUncompressedSize());
                     this.blockDecoder = null;
                  }
               }
            } catch (IOException e) {
               this.pendingException = e;
               // If some bytes were already copied they are returned now, and the stored exception
               // is thrown on the next call.
               if (totalRead == 0) {
                  throw e;
               }
            }

            return totalRead;
         }
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   @Override
   public void close() throws IOException {
      this.closeInput(true);
   }

   public void closeInput(boolean closeInput) throws IOException {
      if (this.in != null) {
         if (this.blockDecoder != null) {
            this.blockDecoder.close();
            this.blockDecoder = null;
         }

         try {
            if (closeInput) {
               this.in.close();
            }
         } finally {
            // Cleared in finally, so later calls report the stream as closed even if closing the
            // source throws; closeInput(false) releases the decoder but leaves the source open.
            this.in = null;
         }

      }
   }

   public final void verifyStreamFooter() throws IOException {
      byte[] footer = new byte[12];
      (new DataInputStream(this.in)).readFully(footer);
      TrackingState footerFlags = StreamFlagsCodec.decodeFooter(footer);
      // The footer's flags must match the header's, and the index size measured while reading must
      // equal the footer's lastTimestamp field.
      if (!StreamFlagsCodec.matches(this.streamFlags, footerFlags) || this.index.getIndexSize() != footerFlags.lastTimestamp) {
         throw new CorruptedInputException("XZ Stream Footer does not match Stream Header");
      }
   }
}
