/*
 * An abstract source of long readings. systemTicker returns one shared instance whose read returns
 * System.nanoTime.
 */
package unnamed;

public abstract class Ticker {
    private static final Ticker SYSTEM_TICKER = new Ticker() {
        @Override
        public long read() {
            return System.nanoTime();
        }
    };

    public Ticker() {
    }

    public static Ticker systemTicker() {
        return SYSTEM_TICKER;
    }

    public abstract long read();
}
