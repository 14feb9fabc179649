package unnamed;

import java.io.IOException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

public final class Mp4Extractor implements Extractor {
   public ExtractorInput currentInput;
   public final ParsableByteArray atomHeader;
   public ConfigurableSession output;
   public SampleReader sampleReader;
   public int atomType;
   public long atomStart;
   public long atomSize;
   public int atomHeaderBytesRead;
   public int parserState;
   public PositionalReader positionalInput;
   public CounterSnapshot moovAtom;

   /**
    * An atomStart of -1 means no matching box has been found yet; seek to 0 restores this value.
    */
   public Mp4Extractor() {
      this.atomHeader = new ParsableByteArray(16);
      this.atomStart = -1L;
      this.parserState = 0;
   }

   @Override
   public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
      // Loops through states 0 to 2 until one returns: state 3 returns the sample reader's result,
      // while state 4 and a failed header read return -1; any other state value throws.
      while(true) {
         switch (this.parserState) {
            case 0:
               if (!this.readAtomHeader(input)) {
                  this.finishParsing();
                  return -1;
               }
               break;
            case 1:
               this.skipAtomPayload(input);
               break;
            case 2:
               this.readAtomData(input);
               break;
            case 3:
               return readSample(input, seekPosition);
            case 4:
               return -1;
            default:
               throw new IllegalStateException();
         }
      }
   }

   @Override
   public void seek(long position, long timeUs) {
      // Seeking to position 0 restarts box scanning and drops the sample reader; other seeks are
      // forwarded only while samples are being read and are ignored in earlier states.
      if (position == 0L) {
         this.parserState = 0;
         this.atomHeaderBytesRead = 0;
         this.atomStart = -1L;
         if (this.sampleReader != null) {
            this.sampleReader.release();
            this.sampleReader = null;
         }
      } else if (this.parserState == 3) {
         Assertions.checkNotNull(this.sampleReader).seek(position, timeUs);
      }

   }

   @Override
   public void release() {
      if (this.sampleReader != null) {
         this.sampleReader.release();
         this.sampleReader = null;
      }

   }

   @Override
   public void init(ConfigurableSession output) {
      this.output = output;
   }

   @Override
   public boolean probe(ExtractorInput input) throws IOException {
      return Mp4BoxSniffer.sniff(input, true);
   }

   public final boolean readAtomHeader(ExtractorInput input) throws IOException {
      // A zero count means a fresh header, so the 8-byte size and type are fetched and parsed; a
      // nonzero count keeps the size and type already parsed.
      if (this.atomHeaderBytesRead == 0) {
         if (!input.tryPeekFully(this.atomHeader.getData(), 0, 8, true)) {
            return false;
         }

         this.atomHeaderBytesRead = 8;
         this.atomHeader.setPosition(0);
         this.atomSize = this.atomHeader.readUnsignedInt();
         this.atomType = this.atomHeader.readInt();
      }

      // A 32-bit size of 1 means a 64-bit size follows in the next 8 bytes, making the header 16
      // bytes, which fills the 16-byte atomHeader buffer.
      if (this.atomSize == 1L) {
         input.readFully(this.atomHeader.getData(), 8, 8);
         this.atomHeaderBytesRead += 8;
         this.atomSize = this.atomHeader.readLong();
      }

      // 'mpvd' box
      if (this.atomType == 1836086884) {
         // The snapshot start backs up from the current position by the header length: at position
         // 108 with an 8-byte header it gets start 100 and a payload length of atomSize - 8.
         long position = input.getPosition();
         this.atomStart = position;
         long atomStartPosition = position - (long)this.atomHeaderBytesRead;
         long durationUs = -9223372036854775807L;
         this.configureTrack(this.moovAtom = new CounterSnapshot(0L, atomStartPosition, durationUs, position, this.atomSize - (long)this.atomHeaderBytesRead));
         this.parserState = 2;
      } else {
         this.parserState = 1;
      }

      return true;
   }

   public final void readAtomData(ExtractorInput input) throws IOException {
      if (this.sampleReader == null) {
         // Created once and reused until seek to 0 or release drops it.
         this.sampleReader = new SampleReader(RenderOptions.Factory.UNSUPPORTED, 8);
      }

      // The sample reader works relative to atomStart; if its probe rejects the data, parsing ends
      // through finishParsing.
      this.positionalInput = new PositionalReader(input, this.atomStart);
      if (this.sampleReader.probe(this.positionalInput)) {
         this.sampleReader.init(new OffsetPointSource(this.atomStart, Assertions.checkNotNull(this.output)));
         this.parserState = 3;
      } else {
         this.finishParsing();
      }

   }

   public final int readSample(ExtractorInput input, LongHolder seekPosition) throws IOException {
      // Rebuilds the positional wrapper whenever the caller passes a different input object,
      // because the wrapper is bound to the input it was made with.
      if (this.positionalInput == null || input != this.currentInput) {
         this.currentInput = input;
         this.positionalInput = new PositionalReader(input, this.atomStart);
      }

      int result = Assertions.checkNotNull(this.sampleReader).read(this.positionalInput, seekPosition);
      // A result of 1 leaves a seek target in seekPosition relative to the box, so adding
      // atomStart makes it absolute: 40 becomes 1040 when atomStart is 1000.
      if (result == 1) {
         seekPosition.value += this.atomStart;
      }

      return result;
   }

   public final void skipAtomPayload(ExtractorInput input) throws IOException {
      // Skips the payload left after the header, for example 92 bytes of a 100-byte box with an
      // 8-byte header, then resets the header count so state 0 reads the next box.
      input.skipBuffer((int)(this.atomSize - (long)this.atomHeaderBytesRead));
      this.atomHeaderBytesRead = 0;
      this.parserState = 0;
   }

   public final void finishParsing() {
      // Requires init to have set output; it resets the output and configures it with a position
      // sentinel before marking parsing finished.
      Assertions.checkNotNull(this.output).reset();
      this.output.configure(new ConfigRequest.Position(-9223372036854775807L));
      this.parserState = 4;
   }

   public final void configureTrack(CounterSnapshot atom) {
      // Creates one stream whose format carries the container type and the box snapshot as its
      // only metadata entry.
      Assertions.checkNotNull(this.output).createStream(1024, 4)
            .format(new androidx.media3.common.Format.Builder().setContainerMimeType("image/heic")
            .setMetadata(new Metadata(new Metadata.Entry[]{atom})).build());
   }
}
