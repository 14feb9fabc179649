/*
 * Maps int keys to values with two parallel arrays kept sorted by key, so lookups are binary
 * searches. Slots holding SparseArrays.tombstone count as deleted, and while garbage is set,
 * valueAt, keyAt, count and indexOfValue call SparseArrays.compact2 first so that indexes match
 * live entries. put inserts by shifting the tail, and append takes a fast path for keys larger
 * than the last one. Both grow the two arrays together through ContainerArrays.idealIntArraySize.
 */
package unnamed

open class SparseArrayCompat<E> @JvmOverloads constructor(
  initialCapacity: Int = 10) : Cloneable {
  @JvmField
  var garbage = false
  @JvmField
  var keys: IntArray = if (initialCapacity == 0) {
    ContainerArrays.EMPTY_INTS
  } else {
    IntArray(ContainerArrays.idealIntArraySize(initialCapacity))
  }
  @JvmField
  var values: Array<Any?> = if (initialCapacity == 0) {
    ContainerArrays.EMPTY_OBJECTS
  } else {
    arrayOfNulls(ContainerArrays.idealIntArraySize(initialCapacity))
  }
  @JvmField
  var size = 0

  public override fun clone(): SparseArrayCompat<E> {
    // super.clone copies fields shallowly, so both arrays are cloned to keep the copy's slots
    // independent, while the stored values stay shared.
    val cloned = super.clone() as SparseArrayCompat<E>
    cloned.keys = keys.clone()
    cloned.values = values.clone()
    return cloned
  }

  open fun clear() {
    val n = size
    val array =  values
    // Only the first size slots are nulled to drop references, and keys are left alone because
    // size bounds every read.
    for (i in 0..n - 1) {
      array[i] = null
    }
    size = 0
    garbage = false
  }

  open fun put(key: Int, value: E) {

    val i = ContainerArrays.binarySearchInts(keys, size, key)
    if (i >= 0) {
      values[i] = value
    } else {
      // A missing key comes back as the complement of its insertion point, so for example -3
      // becomes index 2.
      var i2 = i.inv()
      // reuse a deleted slot at the insertion point
      if (i2 < size && values[i2] === SparseArrays.tombstone) {
        keys[i2] = key
        values[i2] = value
      } else {
        if (garbage && size >= keys.size) {
          SparseArrays.compact2(this)
          // Compaction moves entries, so the insertion point has to be found again.
          i2 = ContainerArrays.binarySearchInts(keys, size, key).inv()
        }
        if (size >= keys.size) {
          val n = ContainerArrays.idealIntArraySize(size + 1)
          keys = keys.copyOf(n)
          values = values.copyOf(n)
        }
        if (size - i2 != 0) {
          // Opens index i2 by shifting the tail one slot right in both arrays.
          ArrayCopier.copyInts(keys, keys, i2 + 1, i2, size)
          ArrayCopier.copyObjects( values,  values, i2 + 1, i2, size)
        }
        keys[i2] = key
        values[i2] = value
        size += 1
      }
    }
  }

  open fun append(key: Int, value: E) {
    // A key not above the last one would break the sort order at the end, so it goes through put;
    // with keys [2, 5], key 5 replaces its value and key 3 is inserted.
    if (size != 0 && key <= keys[size - 1]) {
      put(key, value)
    } else {
      if (garbage && size >= keys.size) {
        SparseArrays.compact2(this)
      }
      val n = size
      if (n >= keys.size) {
        val n2 = ContainerArrays.idealIntArraySize(n + 1)
        keys = keys.copyOf(n2)
        values = values.copyOf(n2)
      }
      keys[n] = key
      values[n] = value
      size = n + 1
    }
  }

  open fun get(key: Int) : E? {
    return SparseArrays.getAt2(this, key)
  }

  open fun valueAt(index: Int): E? {
    if (garbage) {
      SparseArrays.compact2(this)
    }
    return values[index] as E?
  }

  override fun toString(): String {
    if (count() <= 0) {
      return "{}"
    }
    val buffer = StringBuilder(size * 28)
    buffer.append('{')
    for (i in 0 .. size - 1) {
      if (i > 0) {
        buffer.append(", ")
      }
      val key = keyAt(i)
      buffer.append(key)
      buffer.append('=')
      val value = valueAt(i)
      // Prints a placeholder when the map holds itself, which would otherwise recurse without end.
      if (value !== this) {
        buffer.append(value)
      } else {
        buffer.append("(this Map)")
      }
    }
    buffer.append('}')
    return buffer.toString()
  }

  open fun indexOfValue(value: E?): Int {
    if (garbage) {
      SparseArrays.compact2(this)
    }
    for (i in 0..size - 1) {
      // Compares by identity, not equals, so an equal but distinct object gives -1.
      if (values[i] === value) {
        return i
      }
    }
    return -1
  }

  open fun count(): Int {
    if (garbage) {
      SparseArrays.compact2(this)
    }
    return size
  }

  open fun keyAt(index: Int) : Int {
    if (garbage) {
      SparseArrays.compact2(this)
    }
    return keys[index]
  }
}
