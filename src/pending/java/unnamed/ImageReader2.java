/*
 * Reads image metadata and decodes bitmaps from a parcel file descriptor, an input stream or a
 * byte buffer behind one interface. The stream and buffer variants rewind their source before
 * every query. The descriptor variant rewinds before decoding and hands its rewinder object to the
 * header utilities. Header questions go to ImageHeaderParserUtils with the parser list and
 * byteArrayPool, and decoding goes to BitmapDecoder, which also receives the reader itself.
 * Orientation, alpha, type and decode may therefore be asked repeatedly and in any order on one
 * reader.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageReader2 {
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    boolean hasAlpha() throws IOException;

    ImageHeaderParser.ImageType getType() throws IOException;

    void close();

    final class FileDescriptorImageReader implements ImageReader2 {
        public final ArgBinder byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;
        
        public FileDescriptorImageReader(final ParcelFileDescriptor fileDescriptor, final List<ImageHeaderParser> parsers, final ArgBinder byteArrayPool) {
            // Null parsers or a null pool fail here at construction instead of on the first query.
            this.byteArrayPool = Intrinsics.checkNotNull(byteArrayPool);
            this.parsers = Intrinsics.checkNotNull(parsers);
            this.rewinder = new ParcelFileDescriptorRewinder(fileDescriptor);
        }
        
        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.byteArrayPool);
        }
        
        @Override
        public Bitmap decodeBitmap(final BitmapFactory.Options options) throws IOException {
            // rewindAndGet resets the descriptor before decoding, so an earlier header read does
            // not leave it partway through the file.
            return BitmapDecoder.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), options, this);
        }
        
        @Override
        public boolean hasAlpha() throws IOException {
            // hasAlpha goes through ImageHeaderParserUtils.yio here, import__2 for streams and Yrq
            // for buffers, each given the same parser list.
            return ImageHeaderParserUtils.yio(this.parsers, this.rewinder, this.byteArrayPool);
        }
        
        @Override
        public ImageHeaderParser.ImageType getType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.byteArrayPool);
        }
        
        @Override
        public void close() {
        }
    }
    
    final class StreamImageReader implements ImageReader2
    {
        public final ArgBinder byteArrayPool;
        public final InputStreamRewinder reader;
        public final List<ImageHeaderParser> parsers;
        
        public StreamImageReader(final InputStream inputStream, final List<ImageHeaderParser> parsers, final ArgBinder byteArrayPool) {
            this.byteArrayPool = Intrinsics.checkNotNull(byteArrayPool);
            this.parsers = Intrinsics.checkNotNull(parsers);
            // The stream is wrapped together with the pool so it can be rewound for each later
            // query. close calls jnn on this wrapper.
            this.reader = new InputStreamRewinder(inputStream, byteArrayPool);
        }
        
        @Override
        public int getOrientation() throws IOException {
            // Each query here calls rewindAndGet first, so every parser pass starts from the
            // beginning of the stream no matter what ran before.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.reader.rewindAndGet(), this.byteArrayPool);
        }
        
        @Override
        public Bitmap decodeBitmap(final BitmapFactory.Options options) throws IOException {
            return BitmapDecoder.decodeStream(this.reader.rewindAndGet(), options, this);
        }
        
        @Override
        public boolean hasAlpha() throws IOException {
            return ImageHeaderParserUtils.import__2(this.parsers, this.reader.rewindAndGet(), this.byteArrayPool);
        }
        
        @Override
        public ImageHeaderParser.ImageType getType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.reader.rewindAndGet(), this.byteArrayPool);
        }
        
        @Override
        public void close() {
            // Only this variant does any work on close. The descriptor and buffer variants leave
            // close empty.
            this.reader.jnn();
        }
    }
    
    final class ByteBufferImageReader implements ImageReader2
    {
        public final List<ImageHeaderParser> parsers;
        public final ByteBuffer buffer;
        public final ArgBinder byteArrayPool;
        
        /**
         * Unlike the other two constructors, this one does not check its arguments for null.
         */
        public ByteBufferImageReader(final ByteBuffer buffer, final List<ImageHeaderParser> parsers, final ArgBinder byteArrayPool) {
            this.buffer = buffer;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }
        
        /**
         * Passes the buffer through ByteBuffers.rewind before wrapping it as a stream, the same
         * step every query in this variant takes before reading.
         */
        public final InputStream getInputStream() {
            return ByteBuffers.toStream(ByteBuffers.rewind(this.buffer));
        }
        
        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(this.parsers, ByteBuffers.rewind(this.buffer), this.byteArrayPool);
        }
        
        @Override
        public Bitmap decodeBitmap(final BitmapFactory.Options options) {
            return BitmapDecoder.decodeStream(this.getInputStream(), options, this);
        }
        
        @Override
        public boolean hasAlpha() throws IOException {
            return ImageHeaderParserUtils.Yrq(this.parsers, ByteBuffers.rewind(this.buffer), this.byteArrayPool);
        }
        
        @Override
        public ImageHeaderParser.ImageType getType() throws IOException {
            // getType is the only query in this variant called without byteArrayPool.
            return ImageHeaderParserUtils.getType(this.parsers, ByteBuffers.rewind(this.buffer));
        }
        
        @Override
        public void close() {
        }
    }
}
