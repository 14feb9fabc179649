/*
 * Observer that receives values, a lifecycle owner on subscription, and updates.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface ValueObserver<T> {
    void onValue(T value);

    void onSubscribe(LifecycleOwner lifecycleOwner);

    void onUpdate(T t);
}
