package unnamed;

import androidx.databinding.DataBindingComponent;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

/**
 * The entry point class for data bound views. It inflates views or binds existing views.
 */
public class DataBindingUtil {
    /**
     * Resolves a layout id to its generated binding class. It is public and non-final, so it can
     * be swapped out; every bind call reads it at call time.
     */
    public static DataBinderMapper mapper = new DataBinderMapperImpl();
    /**
     * Starts as null. The overloads without a component argument pass whatever this holds when
     * they are called.
     */
    public static DataBindingComponent defaultComponent = null;

    /**
     * Returns the default component that is used to create the binding for Views when
     * {@link DataBindingUtil#setContentView(Activity, int)} or
     * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
     * is used.
     *
     * @return The default {@link DataBindingComponent}.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    /**
     * Maps an already inflated view hierarchy and returns the binding for it.
     *
     * @param bindingComponent The binding component to provide binding adapters and converters.
     * @param view             The view hierarchy to bind to.
     * @param layoutId         The layout id used for finding the proper mapping to
     *                         determine the binding.
     * @return The binding for the view hierarchy in view.
     */
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent,
                                                     View view, int layoutId) {
        // Unchecked cast. The caller's T must be the binding type the mapper builds for layoutId,
        // or a ClassCastException is thrown at the caller's assignment.
        return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    /**
     * Maps existing View hierarchies reachable from roots and returns the binding for them.
     *
     * @param bindingComponent The binding component to provide binding adapters and converters.
     * @param roots            The View hierarchy roots to bind to.
     * @param layoutId         The layout id used for finding the proper mapping to
     *                         determine the binding.
     * @return The binding for the view hierarchy reachable from roots.
     */
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent,
                                                     View[] roots, int layoutId) {
        // Same unchecked cast as the single-view form, used when one layout yields several root
        // views.
        return (T) mapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    /**
     * Inflates a new view hierarchy from inflater and parent and binds the views.
     *
     * @param inflater        The LayoutInflater that is be used to inflate the view.
     * @param layoutId        The layout resource id of the layout to inflate.
     * @param parent          The parent that the resulting view hierarchy will be attached to.
     * @param attachToParent  True to attach the resulting views to the parent. False otherwise.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The instance of the binding for the inflated views
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent,
                                                        DataBindingComponent bindingComponent) {
        // Only an attached inflate into a real parent needs child counting. Otherwise inflate
        // returns the new root itself.
        final boolean useChildren = parent != null && attachToParent;
        // The count must be taken before inflating so the new children can be told apart from ones
        // the parent already had.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // When attached, inflate returns the parent rather than the new root, so the new views
            // are found by index instead.
            return bindChildren(bindingComponent, parent, startChildren, layoutId);
        } else {
            return bind(bindingComponent, view, layoutId);
        }
    }

    /**
     * Inflates a new view hierarchy from inflater and parent and binds the views.
     *
     * @param inflater        The LayoutInflater that is be used to inflate the view.
     * @param layoutId        The layout resource id of the layout to inflate.
     * @param parent          The parent that the resulting view hierarchy will be attached to.
     * @param attachToParent  True to attach the resulting views to the parent. False otherwise.
     * @return The instance of the binding for the inflated views
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    /**
     * Binds the children added at or after index startChildren. Example: 2 children before and 5
     * after gives 3 added, at indices 2, 3 and 4.
     */
    public static <T extends ViewDataBinding> T bindChildren(
            DataBindingComponent bindingComponent, ViewGroup parent,
            int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        // A single new root uses the single-view mapping. Any other count, including zero, goes
        // through the array form.
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(bindingComponent, childView, layoutId);
        } else {
            final View[] children = new View[childrenAdded];

            for (int i = 0; i < childrenAdded; i++) {
                // Offset by startChildren so children present before inflation are left out.
                children[i] = parent.getChildAt(i + startChildren);
            }
            return bind(bindingComponent, children, layoutId);
        }
    }

    /**
     * Sets the content view in the activity and binds the contentView.
     *
     * @param activity         The activity to set the content view.
     * @param layoutId         The layout resource ID to inflate in activity.
     * @param bindingComponent The DataBindingComponent to be used for the binding.
     * @return The binding for the layout.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
                                                               DataBindingComponent bindingComponent) {
        // Activity.setContentView replaces the content container's children, so counting from
        // index 0 below covers only this layout.
        activity.setContentView(layoutId);
        // The cast assumes android.R.id.content resolves to a ViewGroup in the decor view.
        final ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        return bindChildren(bindingComponent, contentView, 0, layoutId);
    }

    /**
     * Sets the content view in the activity and binds the contentView.
     *
     * @param activity The activity to set the content view.
     * @param layoutId The layout resource ID to inflate in activity.
     * @return The binding for the layout.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, defaultComponent);
    }

}
