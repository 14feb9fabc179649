/*
 * A single callback that receives a Facebook SDK GraphRequest once it completes.
 */
package unnamed;

import com.facebook.GraphRequest;

public interface GraphRequestCallback {
	void onCompleted(GraphRequest facebookGraphRequest);
}
