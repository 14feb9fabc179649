/*
 * Groups four view lookup containers that the constructor creates empty: View to OBu info, String
 * to View, int id to View through a SparseArray, and an Rmr of views.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderCache {

	public final ArrayMap2<View, OBu> viewInfos;
	public final ArrayMap2<String, View> viewsByName;
	public final SparseArray<View> viewsById;
	public final Rmr<View> viewSet;

	public ViewHolderCache()
	{
		this.viewInfos = new ArrayMap2(); 	
		this.viewsById = new SparseArray();
		this.viewSet = new Rmr();
		this.viewsByName = new ArrayMap2();
	}
}
