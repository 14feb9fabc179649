package unnamed;

/**
 * A functional interface (callback) that computes a value based on five given parameters and may throw an exception.
 *
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <T3> the third value type
 * @param <T4> the fourth value type
 * @param <T5> the fifth value type
 * @param <R> the result value type
 */
public interface QuintFunction<T1, T2, T3, T4, T5, R> {
  /**
   * Checked exceptions from the implementation reach the caller without wrapping.
   */
  R apply(T1 s1, T2 s2, T3 s3, T4 s4, T5 s5) throws Exception;
}
