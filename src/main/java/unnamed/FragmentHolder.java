/*
 * Wraps either a framework Fragment or an AndroidX Fragment so callers can start activities for
 * results and reach the hosting Activity without knowing which kind they hold. Each constructor
 * sets exactly one of the two fields and leaves the other null. Both operations check the AndroidX
 * fragment first and fall back to the framework one.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

public final class FragmentHolder {
    public Fragment frameworkFragment;
    public androidx.fragment.app.Fragment supportFragment;

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        super();
        this.supportFragment = fragment;
    }

    /**
     * If neither fragment is set, the intent is silently not started.
     */
    public final void startActivityForResult(Intent intent, int requestCode) {
        androidx.fragment.app.Fragment support;
        if(this.supportFragment != null) {
            support = this.supportFragment;
            if(this.supportFragment == null) {
                return;
            }

            support.startActivityForResult(intent, requestCode);
        } else if(this.frameworkFragment != null) {
            Fragment framework = this.frameworkFragment;
            if(framework == null) {
                return;
            }

            framework.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Returns null when neither fragment is held. Otherwise it returns whatever the held fragment
     * reports, which may also be null if the fragment is detached.
     */
    public final Activity getActivity() {
        androidx.fragment.app.Fragment support;
        if(this.supportFragment != null) {
            support = this.supportFragment;
            return support != null?support.getActivity():null;
        } else if(this.frameworkFragment != null) {
            Fragment framework = this.frameworkFragment;
            return framework != null?framework.getActivity():null;
        } else {
            return null;
        }
    }

    public FragmentHolder(Fragment fragment) {
        super();
        this.frameworkFragment = fragment;
    }

    public final Fragment getFrameworkFragment() {
        return this.frameworkFragment;
    }

    public final androidx.fragment.app.Fragment getSupportFragment() {
        return this.supportFragment;
    }
}
