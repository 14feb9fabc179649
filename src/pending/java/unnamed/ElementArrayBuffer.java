/*
 * Growable, append-only array of non-null Producer2 elements with copy-on-write sharing. toArray
 * hands out the backing array itself when it is exactly full and sets elementsShared, so the next
 * add copies into a fresh array instead of writing into the returned one. Otherwise toArray
 * returns a trimmed copy, and empty buffers use the shared EMPTY array.
 */
package unnamed;

public class ElementArrayBuffer {
    public static final Producer2[] EMPTY = new Producer2[0];
    public Producer2[] elements;
    public boolean elementsShared;
    public int size;

    public ElementArrayBuffer(int initialCapacity) {
        // A zero capacity reuses EMPTY, and a negative capacity throws IllegalArgumentException.
        if (initialCapacity >= 0) {
            this.elements = initialCapacity == 0 ? EMPTY : new Producer2[initialCapacity];
            this.size = 0;
            this.elementsShared = false;
            return;
        }
        throw new IllegalArgumentException("'initialCapacity' must not be negative");
    }

    public static Producer2[] cloneOrEmpty(Producer2[] producer2Arr) {
        // A zero-length input maps to the shared EMPTY array instead of being cloned.
        if (producer2Arr.length < 1) {
            return EMPTY;
        }
        return (Producer2[]) producer2Arr.clone();
    }

    public final void grow(int minCapacity) {
        // New length is 1.5 times the needed size and never below the current length. For example,
        // minCapacity 5 gives max(length, 5 + 2) = 7.
        Producer2[] producer2Arr = new Producer2[Math.max(this.elements.length, minCapacity + (minCapacity >> 1))];
        System.arraycopy(this.elements, 0, producer2Arr, 0, this.size);
        this.elements = producer2Arr;
        this.elementsShared = false;
    }

    public Producer2[] toArray() {
        int i = this.size;
        if (i == 0) {
            return EMPTY;
        }
        Producer2[] producer2Arr = this.elements;
        if (producer2Arr.length == i) {
            this.elementsShared = true;
            return producer2Arr;
        }
        Producer2[] producer2Arr2 = new Producer2[i];
        System.arraycopy(producer2Arr, 0, producer2Arr2, 0, i);
        return producer2Arr2;
    }

    public void add(Producer2 element) {
        if (element != null) {
            int minCapacity = this.size + 1;
            // Grows when the array is full or when toArray has handed it out, so an array returned
            // earlier is never written to.
            if ((minCapacity > this.elements.length) | this.elementsShared) {
                grow(minCapacity);
            }
            this.elements[this.size] = element;
            this.size = minCapacity;
            return;
        }
        throw new NullPointerException("'element' cannot be null");
    }
}
