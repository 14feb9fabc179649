package unnamed;

/**
 * An option of a Flutter channel. Its only caller, BarcodeScannerChannel, holds none (NO_OPTION is
 * null), so it has no members.
 */
public final class ChannelOption {
}
