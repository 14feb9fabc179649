package pl.galnovex.common.download.model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.AddonUpdate;
import pl.galnovex.common.rpc.model.Version;

import unnamed.AppSettings2;

/**
 * Wraps one addon update (voice, color or smart routes). mapName picks the smart routes folder.
 */
public class DownloadAddonWrapper extends DownloadItemWrapper {

	public final String mapName;

	public DownloadAddonWrapper(AddonUpdate update, String mapName) throws DownloadException {

		this.mapName = mapName;

		// Matching is exact and case-sensitive. A null update.type makes fromWebServiceType throw
		// NullPointerException.
		AddonType addonType = AddonType.fromWebServiceType(update.type);

		if (addonType == null) {
			throw new DownloadException("Unknown type of addon!");
		}

		title = update.name;

		StringBuilder sb = new StringBuilder();
		sb.append(AppBase.getStringByResId(R.string.s_about_v1)).append(": ").append(update.version.major).append(".").append(update.version.minor)
						.append(".").append(update.version.build).append(".").append(update.version.revision).append(" ");
		// A missing update data or release date only leaves the date out of the version text, and
		// releaseDate stays "".
		try {
			releaseDate = update.updateData.releaseDate.toString();
			sb.append(releaseDate);
		} catch (Exception ignored) {
			/* no date */
		}
		updateInfos = buildAddonUpdateInfos(update, addonType);
		size += totalSize(updateInfos);
		versionInfo = sb.toString();
		sizeText = formatFilesSize(size);
	}

	/**
	 * Maps the map name to the name of its smart routes folder.
	 *
	 * @return folder name of the map
	 * @throws DownloadException if the map name is neither Polska nor Europe
	 */
	private String resolveMapName() throws DownloadException {

		// Case-insensitive match that returns the fixed folder spelling, e.g. "POLSKA" gives
		// "Polska".
		if (mapName.toLowerCase().equals("Polska".toLowerCase())) {
			return "Polska";
		} else if (mapName.toLowerCase().equals("Europe".toLowerCase())) {
			return "Europe";
		} else {
			// The bad name is recorded to Crashlytics as well as thrown.
			FirebaseCrashlytics.getInstance().recordException(new Exception("Wrong map name: [" + mapName + "]"));
			throw new DownloadException("Wrong map name: [" + mapName + "]");
		}
	}

	/**
	 * @return true if it's a known addon type
	 * @param webServiceType addon type sent by the web service
	 */
	public static boolean isKnownAddonType(String webServiceType) {
		return AddonType.hasWebServiceType(webServiceType);
	}

	public final ArrayList<UpdateInfo> buildAddonUpdateInfos(AddonUpdate update, AddonType addonType) throws DownloadException {

		String dest, root;

		// type has to be set in this switch before buildUpdateInfos runs, because that call uses
		// isVoice() to pick private downloads.
		switch (addonType) {
			case SMART_ROUTES:
				// Smart routes go into a folder for each map under the data directory, e.g.
				// <data>/Europe.
				dest = AppSettings2.getDataDirectory() + "/" + resolveMapName();
				root = dest;
				type = DownloadItemWrapperType.SMART_ROUTES;
				break;
			case COLOR:
				dest = AppSettings2.getColorDirectory();
				root = new File(dest).getAbsolutePath();
				type = DownloadItemWrapperType.COLOR;
				break;
			case VOICE:
				dest = AppSettings2.getVoiceDirectory();
				root = new File(dest).getAbsolutePath();
				type = DownloadItemWrapperType.VOICE;
				break;
			default:
				throw new DownloadException("Unknown type of addon!");
		}
		URL url = buildUrl(update.links);

		String md5Path = AppSettings2.getDownloadDirectory();
		String version = Version.parseVersion(update.version);

		ArrayList<UpdateInfo> updateInfos = buildUpdateInfos(update.filesNames, root, md5Path, url, version);

		// Smart route files are built like the others and then marked unchecked.
		if (DownloadItemWrapperType.SMART_ROUTES.equals(type)) {
			for (UpdateInfo info : updateInfos) {
				info.markAsUnchecked();
			}
		}
		return updateInfos;
	}

	public enum AddonType {

		VOICE(R.string.am_download_type_voice, "Voice"),
		COLOR(R.string.am_download_type_color, "Color"),
		SMART_ROUTES(R.string.am_download_type_speeds, "speeds_aam");

		private final int stringId;
		private final String webServiceTypeName;

		AddonType(int stringId, String webServiceTypeName) {
			this.stringId = stringId;
			this.webServiceTypeName = webServiceTypeName;
		}

		/**
		 * @return type name used by the web service
		 */
		public String getWebServiceTypeName() {
			return webServiceTypeName;
		}

		/**
		 * @param webServiceType Tested AddOn type.
		 * @return true if it's known addon type
		 */
		public static boolean hasWebServiceType(String webServiceType) {

			// A null argument gives false here, because equals is called on the constant's name.
			AddonType[] types = AddonType.values();

			for (AddonType t : types)
				if (t.webServiceTypeName.equals(webServiceType))
					return true;

			return false;
		}

		public static AddonType[] allTypes() {
			return new AddonType[]{
							VOICE, COLOR, SMART_ROUTES
			};
		}

		/**
		 * @param webServiceType addon type sent by the web service
		 * @return addon type or null if web service type is invalid
		 */
		public static AddonType fromWebServiceType(String webServiceType) {

			AddonType[] types = AddonType.values();

			if (types != null) {
				for (AddonType t : types) {
					// Unlike hasWebServiceType, a null argument throws NullPointerException here.
					if (webServiceType.equals(t.getWebServiceTypeName())) {
						return t;
					}
				}
			}
			return null;
		}
	}
}
