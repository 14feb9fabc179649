/*
 * Two callbacks, each handed the ModelHandle of a model being added or removed.
 */
package unnamed;

public interface ModelChangeListener {
    void onAdded(ModelHandle modelHandle);

    void onRemoved(ModelHandle modelHandle);
}
