/*
 * Lazily splits a CharSequence into the index ranges that lie between matches found by
 * getNextMatch, which returns a match's start index and length, or null. Each iterator() call
 * creates fresh state, so the sequence can be iterated again.
 */
package unnamed

public class CharSequenceMatcher(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

  override fun iterator(): Iterator<IntRange> {

    class MatchIterator : Iterator<IntRange> {
      // -1: next range not computed yet, 0: no more ranges, 1: next range ready
      private var state: Int = -1

      /**
       * Start of the range being built; an out-of-range startIndex is clamped, e.g. -3 becomes 0.
       */
      private var position: Int = startIndex.coerceIn(0, input.length)
      private var nextSearchPosition: Int = position

      private var nextRange: IntRange? = null

      private var counter: Int = 0

      private fun calculateNext() {
        if (nextSearchPosition < 0) {
          state = 0
          nextRange = null
          return
        } else if (limit > 0 && ++counter >= limit || nextSearchPosition > input.length) {
          nextRange = position..input.lastIndex
          nextSearchPosition = -1
        } else {
          val match = getNextMatch(input, nextSearchPosition)
          if (match == null) {
            nextRange = position..input.lastIndex
            nextSearchPosition = -1
          } else {
            val (index, length) = match
            // For input a,b with a comma match at 1 of length 1, this gives 0..0 and moves
            // position to 2, so the next range is 2..2.
            nextRange = position until index
            position = index + length
            // Next search starts at least at position + 1 to avoid endless loop for zero-length matches
            nextSearchPosition = position + if (length == 0) 1 else 0
          }
        }
        state = 1
      }

      /**
       * Computes the next range if hasNext was not called first, then resets state so each range
       * is returned only once.
       */
      override fun next(): IntRange {
        if (state == -1)
          calculateNext()

        if (state == 0)
          throw NoSuchElementException()
        val result = nextRange
        nextRange = null
        state = -1
        return result!!
      }

      override fun hasNext(): Boolean {
        if (state == -1)
          calculateNext()
        return state == 1
      }
    }

    return MatchIterator()
  }
}
