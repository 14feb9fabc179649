/*
 * Stateless singleton comparing sequence numbers.
 */
package unnamed;

public final class SequenceComparator
{
   public static final SequenceComparator INSTANCE = new SequenceComparator();

   public final boolean isAfter(long s1, long s2)
   {
      if (s1 == 0L || s2 == 0L)
      {
         return true;
      }
      else
      {
         // A zero on either side counts as after. Otherwise only the low 32 bits are compared with
         // wrapping subtraction, so isAfter(1, 4294967295) is true because the second value
         // becomes -1 and 1 - (-1) = 2.
         return (int) s1 - (int) s2 > 0;
      }
   }
}
