package unnamed;

import io.reactivex.Observer;

/**
 * Append-only list kept in fixed-size arrays; the extra last slot of each array links to the next one.
 */
public class ChunkedList<T> {
    /**
     * Index used to store the first free index.
     */
    public int tailIndex;
    /**
     * Size of new arrays.
     */
    public final int capacity;
    /**
     * Pointer to first array.
     */
    public final Object[] head;
    /**
     * Pointer to last array.
     */
    public Object[] tail;

    public ChunkedList(int capacity) {
        this.capacity = capacity;
        this.tail = head = new Object[this.capacity + 1];
    }

    public <U> boolean anyMatch(Observer<? super U> predicate) {
        Observer<? super U> observer = predicate;

        Object[] chunk = head;
        int capacity = this.capacity;
        while (chunk != null) {
            int i = 0;
            while (i < capacity) {
                Object item = chunk[i];
                if (item != null) {
                    if (Notifications.accept(item, observer)) {
                        return true;
                    }
                    i++;
                } else {
                    i = capacity;
                }
            }
            chunk = (Object[]) chunk[capacity];
        }
        return false;
    }

    public void add(T t) {
        int capacity = this.capacity;
        int next = tailIndex;
        if (next == capacity) {
            Object[] chunk = new Object[(capacity + 1)];
            tail[capacity] = chunk;
            tail = chunk;
            next = 0;
        }
        tail[next] = t;
        tailIndex = next + 1;
    }

    public void forEach(Visitor<? super T> visitor) {
        Object[] chunk = head;
        int capacity = this.capacity;
        while (chunk != null) {
            int i = 0;
            while (i < capacity) {
                Object item = chunk[i];
                if (item != null) {
                    if (visitor.test((T) item)) {
                        return;
                    } else {
                        i++;
                    }
                } else {
                    i = capacity;
                }
            }
            chunk = (Object[]) chunk[capacity];
        }
    }

    public void setFirst(T t) {
        this.head[0] = t;
    }


    /**
     * Iteration stops as soon as test returns true.
     */
    public interface Visitor<T> extends Predicate<T> {
        @Override
        boolean test(T v);
    }
}
