/*
 * Immutable range of Comparable values between two RangeBound objects. The constructor rejects
 * bounds that are out of order or that sit at the wrong extreme. contains checks a non-null value
 * against both bounds with isLessThan, and apply forwards to contains. ALL spans belowAll to
 * aboveAll, and readResolve maps deserialized copies equal to it back to the shared instance.
 */
package unnamed;

import java.io.Serializable;

/**
 * <p>由下界和上界限定的 {@link Comparable} 区间，它不能包含 {@code null} 值。</p>
 *
 * @param <C> 与此 {@code ComparableRange} 关联的 {@link Comparable} 类型.
 */
public final class ComparableRange<C extends Comparable> extends RangeBase implements Predicate2<C>, Serializable {
   public static final ComparableRange<Comparable> ALL;
   public final RangeBound<C> lowerBound;
   public final RangeBound<C> upperBound;

   public ComparableRange(RangeBound<C> lower, RangeBound<C> upper) {
      this.lowerBound = Preconditions3.requireNonNull(lower);
      this.upperBound = Preconditions3.requireNonNull(upper);
      // The range is accepted only if lower doesn't compare after upper, lower isn't aboveAll and
      // upper isn't belowAll.
      if (lower.compareTo(upper) <= 0 && lower != RangeBound.aboveAll() && upper != RangeBound.belowAll()) {
         return;
      }

      // The message shows the rejected bounds in the same lower..upper text form that toString
      // uses.
      throw new IllegalArgumentException("Invalid range: " + formatRange(lower, upper));
   }

   public static <C extends Comparable<?>> ComparableRange<C> create(RangeBound<C> lowerBound, RangeBound<C> upperBound) {
      return new ComparableRange(lowerBound, upperBound);
   }

   /**
    * Delegates to compareTo of the first argument, so a null first argument throws.
    */
   public static int compareValues(Comparable lowerBound, Comparable upperBound) {
      return lowerBound.compareTo(upperBound);
   }

   public static <C extends Comparable<?>> ComparableRange<C> all() {
      return (ComparableRange<C>) (ComparableRange) ALL;
   }

   public static <C extends Comparable<?>> ComparableRange<C> closed(C a, C b) {
      return create(RangeBound.belowValue(a), RangeBound.aboveValue(b));
   }

   public static String formatRange(RangeBound<?> lowerBound, RangeBound<?> upperBound) {
      // Each bound writes its own text, joined by "..".
      StringBuilder sb = new StringBuilder(16);
      lowerBound.describeAsLowerBound(sb);
      sb.append("..");
      upperBound.describeAsUpperBound(sb);
      return sb.toString();
   }

   @Override
   public boolean equals(Object object) {
      if (object instanceof ComparableRange) {
         ComparableRange<?> other = (ComparableRange)object;
         // Equal only when both bounds are equal, which matches hashCode below.
         return this.lowerBound.equals(other.lowerBound) && this.upperBound.equals(other.upperBound);
      } else {
         return false;
      }
   }

   @Override
   @Deprecated
   public boolean apply(C input) {
      return this.contains(input);
   }

   @Override
   public int hashCode() {
      // Combines the two bound hashes as lower * 31 + upper.
      return this.lowerBound.hashCode() * 31 + this.upperBound.hashCode();
   }

   public boolean contains(C value) {
      // A null value throws here before either bound is consulted.
      Preconditions3.requireNonNull(value);
      // A value is inside when lowerBound.isLessThan(value) holds and upperBound.isLessThan(value)
      // does not.
      return this.lowerBound.isLessThan(value) && !this.upperBound.isLessThan(value);
   }

   public Object readResolve() {
      // Keeps one shared ALL instance after deserialization.
      return this.equals(ALL) ? all() : this;
   }

   @Override
   public String toString() {
      return formatRange(this.lowerBound, this.upperBound);
   }

   static {
      // Built in the static initializer so that all() and readResolve can return it.
      ALL = new ComparableRange(RangeBound.belowAll(), RangeBound.aboveAll());
   }
}
