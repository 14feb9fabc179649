/*
 * Each method passes its arguments unchanged to the delegate and returns its result, including
 * byte counts and end-of-input values. Read, peek and skip positions therefore live entirely in
 * the wrapped input, and this wrapper adds no buffering of its own. A subclass can override single
 * methods to change one behaviour and keep the pass-through for the rest.
 */
package unnamed;

import java.io.IOException;

/** A class that forwards all calls to another extractor input. */
public class ForwardingExtractorInput implements ExtractorInput {

  /**
   * Set once in the constructor; positions and the peek offset all belong to this input.
   */
  public final ExtractorInput delegate;

  /**
   * A null delegate is not checked here, so the first forwarded call would throw
   * NullPointerException.
   */
  public ForwardingExtractorInput(ExtractorInput delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean skipFully(int length, boolean allowEndOfInput)
      throws IOException {
    return delegate.skipFully(length, allowEndOfInput);
  }

  @Override
  public void skip(int length) throws IOException {
    delegate.skip(length);
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    return delegate.peek(target, offset, length);
  }

  @Override
  public boolean trySkip(int length, boolean allowEndOfInput)
      throws IOException {
    return delegate.trySkip(length, allowEndOfInput);
  }

  @Override
  public void peekFully(byte[] target, int offset, int length)
      throws IOException {
    delegate.peekFully(target, offset, length);
  }

  @Override
  public int advancePeekPosition(int length) throws IOException {
    return delegate.advancePeekPosition(length);
  }

  @Override
  public long getLength() {
    return delegate.getLength();
  }

  @Override
  public long getPosition() {
    return delegate.getPosition();
  }

  @Override
  public boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    return delegate.tryReadFully(target, offset, length, allowEndOfInput);
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    return delegate.read(target, offset, length);
  }

  @Override
  public void readFully(byte[] target, int offset, int length)
      throws IOException {
    delegate.readFully(target, offset, length);
  }

  @Override
  public void resetPeekPosition() {
    delegate.resetPeekPosition();
  }

  @Override
  public boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    return delegate.tryPeekFully(target, offset, length, allowEndOfInput);
  }

  @Override
  public long getPeekPosition() {
    return delegate.getPeekPosition();
  }

  @Override
  public void skipBuffer(int length) throws IOException {
    delegate.skipBuffer(length);
  }
}
