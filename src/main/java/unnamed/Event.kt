/*
 * Wraps a value so it can be taken out only once, which lets a value be handled a single time even
 * when it is read again.
 */
package unnamed

open class Event<out T>(private val content: T) {

  private var consumed: Boolean = false

  /**
   * The first call returns the content and marks it consumed. Every later call returns null.
   */
  fun consume(): T? {
    return if (consumed) {
      null
    } else {
      consumed = true
      content
    }
  }

  /**
   * Includes the consumed flag, so an event's hash and equality change once it has been consumed.
   */
  override fun hashCode(): Int {
    var result = content?.hashCode() ?: 0
    result = 31 * result + consumed.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Event<*>

    if (content != other.content) return false
    if (consumed != other.consumed) return false

    return true
  }
}
