package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/*
 * Exposes virtual accessibility nodes through a platform AccessibilityNodeProvider
 * that delegates to the overridable methods of this class.
 *
 * @see android.view.accessibility.AccessibilityNodeProvider
 */
public class ExploreByTouchCompat {
    /**
     * The platform provider built by the no-argument constructor, or the object given to the other
     * constructor.
     */
    public final Object impl;

    /**
     * Adapts platform provider callbacks to the owner's overridable methods, unwrapping compat
     * nodes. A null from the owner is passed on as null.
     */
    public static class BaseImpl extends AccessibilityNodeProvider {
        public final ExploreByTouchCompat owner;

        public BaseImpl(ExploreByTouchCompat owner) {
            this.owner = owner;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat compat = owner.createVirtualNode(virtualViewId);
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                                                                            int virtualViewId) {
            List<AccessibilityNodeInfoCompat> compatInfos =
                    owner.findByText(text, virtualViewId);
            if (compatInfos == null) {
                return null;
            }
            // Builds a new platform list on each call; the owner's list is only read.
            List<AccessibilityNodeInfo> infos = new ArrayList<AccessibilityNodeInfo>();
            final int infoCount = compatInfos.size();
            for (int i = 0; i < infoCount; i++) {
                AccessibilityNodeInfoCompat compat = compatInfos.get(i);
                infos.add(compat.unwrap());
            }
            return infos;
        }

        @Override
        public boolean performAction(
                int virtualViewId, int action, Bundle arguments) {
            return owner.performAction2(virtualViewId, action, arguments);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focusType) {
            AccessibilityNodeInfoCompat compat = owner.findFocus2(focusType);
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }
    }

    /**
     * Adds the extra-data callback; the no-argument constructor uses this class only on API 26 and
     * above.
     */
    public static class Api26Impl extends BaseImpl {

        public Api26Impl(ExploreByTouchCompat owner) {
            super(owner);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId,
                                                        AccessibilityNodeInfo info, String extraDataKey,
                                                        Bundle arguments) {
            // Wraps the platform node so overrides can fill it through the compat type.
            owner.addExtraData(virtualViewId,
                    AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
        }

    }

    /*
     * Returns the node representing the virtual view with the given {@code virtualViewId}.
     * Returns null by default.
     *
     * @param virtualViewId The virtual view id
     * @return The node for the given {@code virtualViewId}, or null.
     */
    public AccessibilityNodeInfoCompat createVirtualNode(int virtualViewId) {
        // Null tells the platform that no node exists for this id.
        return null;
    }

    /*
     * Performs the specified accessibility action on the given virtual view.
     * Returns false by default.
     *
     * @param virtualViewId The virtual view id
     * @param action The action to perform
     * @param arguments Optional action arguments
     * @return Whether the action was performed.
     */
    public boolean performAction2(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /*
     * Finds virtual views that contain the given {@code text}. Returns null by default.
     *
     * @param text The searched text.
     * @param virtualViewId The id of the node from which to begin the search
     * @return A list of nodes for virtual views that contain the text, or null.
     */
    public List<AccessibilityNodeInfoCompat> findByText(String text, int virtualViewId) {
        return null;
    }

    /*
     * Finds the virtual view that has the given kind of focus. Returns null by default.
     * @param focusType The kind of focus
     * @return The node of the focused virtual view, or null.
     */
    public AccessibilityNodeInfoCompat findFocus2(int focusType) {
        return null;
    }

    /*
     * Adds extra data to a node. Does nothing by default.
     * @param virtualViewId The virtual view id.
     * @param info The node to which to add extra data.
     * @param extraDataKey A key specifying the type of extra data to add to the info.
     * @param arguments A {@link Bundle} holding any arguments relevant for this request.
     * @see android.view.accessibility.AccessibilityNodeProvider#addExtraDataToAccessibilityNodeInfo(int,
     * android.view.accessibility.AccessibilityNodeInfo, String, Bundle)
     */
    public void addExtraData(int virtualViewId,
                             AccessibilityNodeInfoCompat info,
                             String extraDataKey, Bundle arguments) { }

    /**
     * Uses the given object as is; no provider is created, so the overridable methods are only
     * called if that object calls them.
     */
    public ExploreByTouchCompat(Object impl) {
        this.impl = impl;
    }

    /**
     * Returns the platform provider created by the no-argument constructor, or the object
     * passed to the other constructor.
     */
    public Object getImpl() {
        return impl;
    }

    public ExploreByTouchCompat() {
        // On API 26 and above the provider also forwards extra-data requests to addExtraData;
        // older versions get BaseImpl.
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new Api26Impl(this);
        } else {
            this.impl = new BaseImpl(this);
        }
    }

}
