package unnamed;

/**
 * The first part of the range helpers (like Kotlin's RangesKt__RangesKt under RangesKt):
 * RangeUtilsKt extends it; the app calls none of its own helpers, so it holds none.
 */
public class RangeUtilsBase {
}
