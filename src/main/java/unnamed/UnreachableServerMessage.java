/*
 * Toast message whose text is the localized server-unreachable error string from app resources.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public class UnreachableServerMessage extends ToastMessage {
	@Override
	public String getMessage() {
		return AppBase.getStringByResId(R.string.s_mapregister_dlg_err_server_unreachable);
	}
}
