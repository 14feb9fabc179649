package unnamed;

public class TimeExtrapolator {
    public static long extrapolateTime(long anchorTime, long deltaTime, long referenceTime, int round) {
        // The difference is wrapped to 32 bits before being scaled.
        long dv = 4294967295L;
        // E.g. delta 5 and reference 10 wrap to 4294967291 before division by 1000000.
        return anchorTime + Util2.divideRounded((deltaTime - referenceTime) & dv, 1000000L, round);
    }
}
