/*
 * Abstract base for a page adapter in which each ViewGroup-taking entry point forwards to an older
 * View-taking method. Subclasses must supply the page count and isViewFromObject. Before
 * instantiateItem or destroyItemInGroup is called, a subclass must override either that method or
 * its View-taking target, because those defaults throw. Observers are kept in a DataSetObservable,
 * while setDataSetObserver stores one separate observer under the instance lock. The remaining
 * methods return neutral defaults: no title, width 1.0, no saved state and position -1.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {
     public final DataSetObservable dataSetObservable = new DataSetObservable();
     public DataSetObserver dataSetObserver;
    public abstract int getCount();

    public void startUpdate2(ViewGroup container) {
        startUpdate((View) container);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.registerObserver(observer);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1.0F;
    }

    @Deprecated
    public void destroyItemLegacy(View container, int position, Object object) {
    }

    /**
     * Unlike destroyItemInGroup, this path ends in an empty method, so calling it without an
     * override does nothing instead of throwing.
     */
    public void destroyItemCompat(ViewGroup container, int position, Object object) {
        this.destroyItemLegacy(container, position, object);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.unregisterObserver(observer);
    }

    @Deprecated
    public void finishUpdate(View container) {
    }

    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        // Reached through destroyItemInGroup whenever neither of the two methods is overridden.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void destroyItemInGroup(ViewGroup container, int position, Object object) {
        this.destroyItem(container, position, object);
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public void finishUpdate2(ViewGroup container) {
        finishUpdate((View) container);
    }

    @Deprecated
    public Object instantiateItemView(View container, int position) {
        // Reached through instantiateItem when neither of the two methods is overridden.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void startUpdate(View container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return this.instantiateItemView(container, position);
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public Parcelable saveState() {
        return null;
    }

    /**
     * Synchronized on this instance. This observer is kept apart from the list held by
     * dataSetObservable.
     */
    public void setDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
            this.dataSetObserver = observer;
        }
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
