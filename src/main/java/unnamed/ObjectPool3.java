/*
 * A fixed-capacity stack of reusable objects. acquire pops the most recently released instance, or
 * returns null when empty. release pushes one unless the pool is full. fill pushes up to i items
 * from an array and drops any that do not fit.
 */
package unnamed;

public class ObjectPool3<T> implements ReusablePool<T> {
    public final Object[] pool;
    public int size;

    public ObjectPool3(int maxSize) {
        if (maxSize > 0) {
            this.pool = new Object[maxSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }

    @Override
    public T acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        T t = (T) this.pool[i2];
        // Clears the slot so the pool keeps no reference to an object it has handed out.
        this.pool[i2] = null;
        this.size--;
        return t;
    }

    @Override
    public boolean release(T instance) {
        int i = this.size;
        if (i >= this.pool.length) {
            return false;
        }
        this.pool[i] = instance;
        this.size = i + 1;
        return true;
    }

    @Override
    public void fill(T[] array, int i) {
        if (i > array.length) {
            i = array.length;
        }
        for (int i2 = 0; i2 < i; i2++) {
            T t = array[i2];
            int i3 = this.size;
            if (i3 < this.pool.length) {
                this.pool[i3] = t;
                this.size = i3 + 1;
            }
        }
    }
}
