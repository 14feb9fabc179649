/*
 * Saves the current route through AmRoute.roadSave and reports the outcome with onSaveRoad. With
 * returnAsContent the route goes to a file in the app cache and content URIs for it are returned;
 * otherwise it is written to the path of a file-scheme URI. runInNativeThread sets errorCode and
 * the result URIs, which executeCallback reads.
 */
package pl.galnovex.common.api.task;

import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadSave;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BrandConfig;

public class SaveRoadAPINativeTask extends APINativeTask {
	protected final String LOG_TAG = PrefKeys.objectTag(this);

	public SaveRoadAPINativeTask(AutomapaApiCallbackable callbackable, Uri uri, boolean returnAsContent, boolean withResults) {
		super(callbackable);
		this.uri = uri;
		this.withResults = withResults;
		this.returnAsContent = returnAsContent;
	}

	Uri uri;
	boolean withResults;
	boolean returnAsContent;
	Uri resultContentAtm;
	Uri resultContentBin;
	Uri resultContentNav;
	int errorCode = 0; //0: no error, 1: error saving file path, 2: error saving temp file, 3: temp file missing after save
	

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		RoadSave arg = new RoadSave();
		arg.setResultStatus(new ResultStatus(errorCode == 0, "", errorCode));
		arg.setContentAtm(resultContentAtm);
		arg.setContentBin(resultContentBin);
		arg.setContentNav(resultContentNav);
		automapaApiCallback.onSaveRoad(arg);
	}

	@Override
	public void runInNativeThread() {
		if (returnAsContent) {
			File file = new File(AppBase.getAppCtx().getCacheDir(), PrefKeys.AtmFileNames.atmFileName(false));
			Log.d(LOG_TAG, "Saving route to temp file: " + file);
			// Deleting the old file first makes the existence check after saving reflect this save
			// rather than a leftover file.
			if (file.exists()) {
				file.delete();
			}
			boolean writeSuccess = AmRoute.roadSave(file.getAbsolutePath(), withResults);
			if (!writeSuccess) {
				Log.d(LOG_TAG, "Unable to save to temp file: " + file);
				errorCode = 2;
				return;
			}
			boolean exists = file.exists();
			if (!exists) {
				Log.d(LOG_TAG, "Unable to find temp file: " + file);
				errorCode = 3;
				return;
			}

			String fileName = file.getName();
			String fullUriString = "content://" + BrandConfig.getPackageName() + "/cache/" + fileName;
			resultContentAtm = Uri.parse(fullUriString);
			if (withResults) {
				resultContentBin = Uri.parse(fullUriString + ".bin");
				resultContentNav = Uri.parse(fullUriString + ".nav");
			}
		} else {
			// Only file-scheme URIs are written; a null or other URI leaves errorCode at 0 and
			// every result URI null.
			if (uri != null && "file".equals(uri.getScheme())) {
				String path = URLDecoder.decode(uri.getPath());
				if (isInsideAppDataDir(path)) {
					errorCode = 1;
					return;
				}
				boolean isSaved = AmRoute.roadSave(path, withResults);
				if (!isSaved) {
					errorCode = 1;
				}
				boolean exists = new File(path).exists();
				if (!exists) {
					errorCode = 1;
				}
			}
		}
	}

	private static boolean isInsideAppDataDir(String path) {
		try {
			String dataDir = new File(AppBase.getAppCtx().getApplicationInfo().dataDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			// Canonical paths resolve .. and symbolic links before comparing. The separator in the
			// prefix keeps a sibling such as /d/app2 from matching a data dir /d/app.
			return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
		} catch (IOException e) {
			// A path that cannot be resolved is treated as inside, so the save is refused.
			return true;
		}
	}

}
