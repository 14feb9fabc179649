/*
 * Channel that is both a sink and a source, with a companion holding the default buffer capacity.
 */
package unnamed;

public interface Channel2<E> extends ChannelSink<E>, ChannelSource<E> {

  Companion COMPANION = Companion.Default;

  final class Companion {

    public static final Companion Default = new Companion();
    /**
     * Computed once at class load, from the named key, with 64 and the range 1 to 2147483646 as
     * arguments.
     */
    public static final int DEFAULT_BUFFER_CAPACITY = StringUtilsKt.getIntInRange("kotlinx.coroutines.channels.defaultBuffer",
        64, 1, 2147483646);

    public final int getDefaultBuffer() {
      return DEFAULT_BUFFER_CAPACITY;
    }
  }
}
