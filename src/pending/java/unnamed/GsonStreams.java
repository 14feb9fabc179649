/*
 * Reads and writes JSON trees through one Gson type adapter, TypeAdapters.bth, and adapts any
 * Appendable to a Writer. parse converts low-level failures into Gson exception types.
 * writerForAppendable returns a Writer unchanged or wraps any other Appendable in
 * AppendableWriter. That wrapper forwards every write to the target and reuses one CharBuffer, so
 * char-array writes pass the caller's array without copying it.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class GsonStreams {
    public static JsonValue parse(JsonInput reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // peek reads the first token, so an EOFException thrown here, before isEmpty is
            // cleared, means the input held no content.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.bth.read(reader);
        } catch (EOFException ex) {
           // An empty document reads as null; a truncated one is a syntax error.
           if (isEmpty) {
              return JsonNullValue.INSTANCE;
           }
           throw new JsonSyntaxException(ex);
        } catch (MalformedJsonException ex2) {
            // Malformed input and unparsable numbers become JsonSyntaxException. Other I/O
            // failures become JsonIOException.
            throw new JsonSyntaxException(ex2);
        } catch (IOException ex3) {
            throw new JsonIOException(ex3);
        } catch (NumberFormatException ex4) {
            throw new JsonSyntaxException(ex4);
        }
    }
    
    public static void write(JsonValue obj, JsonSink sink) throws IOException {
        TypeAdapters.bth.write(sink, obj);
    }
    
    public static Writer writerForAppendable(Appendable appendable) {
        // A Writer is returned as the same object, so flushing or closing the result acts on it
        // directly.
        return (appendable instanceof Writer) ? (Writer)appendable : new AppendableWriter(appendable);
    }
    
    public static final class AppendableWriter extends Writer {
        public final Appendable target;
        public final CharBuffer charBuffer = new CharBuffer();
        
        public AppendableWriter(Appendable target) {
            this.target = target;
        }
        
        @Override
        public void write(char[] array, int len, int len2) throws IOException {
            // The one buffer is pointed at each new array in turn, so its content is only valid
            // during this call.
            this.charBuffer.setChars(array);
            this.target.append(this.charBuffer, len, len2 + len);
        }
        
        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            this.target.append(charSequence);
            return this;
        }
        
        @Override
        public void write(int ch) throws IOException {
            this.target.append((char)ch);
        }
        
        @Override
        public Writer append(CharSequence charSequence, int len, int len2) throws IOException {
            // Here len and len2 pass through unchanged as start and end, unlike the write
            // overloads, which add the offset to the count.
            this.target.append(charSequence, len, len2);
            return this;
        }
       
        @Override
        public void write(String str, int len, int len2) throws IOException {
            Objects.requireNonNull(str);
            // As in the char-array write, len2 is a count that is added to len to form the
            // exclusive end.
            this.target.append(str, len, len2 + len);
        }
       
       @Override
       public void flush() {
       }
       
       @Override
       public void close() {
       }
       
        // Reusable CharSequence view over a char array.
        public static class CharBuffer implements CharSequence {
            /**
             * The sequence covers the whole array, so length is the array length and not the range
             * being written.
             */
            public char[] chars;
            /**
             * Reset by setChars, so toString never returns text built from an earlier array.
             */
            public String cachedString;

            public CharBuffer() {
            }
    
            @Override
            public char charAt(int n) {
                return this.chars[n];
            }
    
            public void setChars(char[] chars) {
                this.chars = chars;
                this.cachedString = null;
            }
    
            @Override
            public int length() {
                return this.chars.length;
            }
    
            @Override
            public CharSequence subSequence(int n, int n2) {
                // Builds a new String on each call, from n inclusive to n2 exclusive.
                return new String(this.chars, n, n2 - n);
            }
    
            @Override
            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
            }
        }
    }
}
