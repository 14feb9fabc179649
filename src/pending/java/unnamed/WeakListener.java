/*
 * Forwards each property change on a ValueHolder to onChanged with a weakly held target, so
 * registering doesn't keep that target reachable; after it is collected, changes are ignored.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakListener<T, U> {

    public WeakReference<T> ref;

    public WeakListener(T actual, final ValueHolder<U> holder) {
        ref = new WeakReference<T>(actual);
        holder.addCallback(new ChangeObservable.Callback() {
            @Override
            public void onPropertyChanged(ChangeObservable observer, int changeId) {
                T actual = ref.get();
                if(actual != null) {
                    onChanged(actual, holder);
                }
            }
        });
    }

    public abstract void onChanged(T actual, ValueHolder<U> holder);
}
