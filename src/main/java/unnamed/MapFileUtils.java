package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.rpc.model.MapBase;
import pl.galnovex.common.rpc.model.MapUpdate;

public class MapFileUtils {
	public static final String TAG = LogUtils2.tagFor(MapFileUtils.class);

	/**
	 * Reads the format version from the header of the given file.
	 *
	 * @param file
	 * @return format version or -1 if the file can't be read
	 */
	public static int readFormatVersion(final File file) {
		// A missing or unreadable file returns -1 without being opened.
		if(!file.exists() || !file.canRead()) {
			return -1;
		} try {
			final DataInputStream dfr = new DataInputStream(new FileInputStream(file));
			dfr.skip(136L);
			// Takes the top eight bits of the int at offset 136 and adds 5. For example,
			// 0x03000000 gives 3 + 5 = 8.
			return (dfr.readInt() >>> 24 & 0xff) + 5;
		} catch(final IOException ex){
            
			return -1;
		}
	}

	/**
	 * Returns the map edition value for given map description.
     *
	 * @param rawMapVersion
     *
	 * @return Map edition or -1 if unknown format.
	 */
	public static int parseMapEdition(final String rawMapVersion) {
		if(TextUtils.isEmpty(rawMapVersion)) {
			return -1;
		}
		// Group 5 is the edition after "E" with leading zeros dropped. It must be two digits
		// starting with 1 to 9, so "E13" and "E013" give 13, while "E5" or "E100" do not match and
		// give -1.
		final Matcher m = Pattern.compile(
				"^([a-zA-Z]+)_(\\d+)_(\\d+)\\.(\\d+)_E0*([1-9][0-9])\\s*(.*)\\s*$")
				.matcher(rawMapVersion);
		if(m.matches()) {
			try {
				return Integer.parseInt(m.group(5));
			} catch(final NumberFormatException ex){
				/* ignore */
			}
		} return -1;
	}

	public static MapVersion2 readMapInfo(final String path) {
		// Each field comes from a different file, and any unreadable one becomes -1 on its own.
		// air is always false.
		final int edition = readEditionFromFile(new File(path, "version.info"));
		final int flag = readMapFlag(new File(path, "hubnet.a"));
		final int formatVersion = readFormatVersion(new File(path, "speeds.a"));
		final int mapVersion = readVersionIfValid(new File(path, "events.a"));
		// Argument order: flag becomes hVersion, formatVersion becomes sVersion and mapVersion
		// becomes eVersion.
		return new MapVersion2(false, edition, flag, formatVersion, mapVersion);
	}

	public static MapVersion2 getInstalledMapInfo() {
		final String mapName = AppSettings2.getMapName();
		return readMapInfo(new File(AppSettings2.getMapsRoot(), mapName).getAbsolutePath());
	}


	/**
	 * Returns map version that is currently used by the application. This is the version in the folder with
	 * the '_new' postfix if it can be read, else the version in the regular folder.
	 * <p>
	 * If no map is installed, or there is a problem with both map versions, {@link MapVersion2#UNKNOWN} version
	 * is returned.
	 *
	 * @return active map version
	 */
	public static MapVersion2 getActiveMapInfo() {
		final String mapName = AppSettings2.getMapName();
		final File tempFolder = new File(AppSettings2.getMapsRoot(), mapName + "_new");
		final File currentFolder = new File(AppSettings2.getMapsRoot(), mapName);
		MapVersion2 mapVersion = MapVersion2.UNKNOWN;
		if(tempFolder.exists() && tempFolder.isDirectory()) {
			mapVersion = readMapInfo(tempFolder.getAbsolutePath());
		} if(MapVersion2.UNKNOWN.equals(mapVersion) && currentFolder.exists()
				&& currentFolder.isDirectory()) {
			mapVersion = readMapInfo(currentFolder.getAbsolutePath());
		} return mapVersion;
	}


	/**
	 * Returns the map name prefix from the version.info file in the given folder, e.g. PL for
	 * PL_2014_01.1_E13
	 *
	 * @param mapsFolder
	 * @return map name prefix
	 */
	public static String readMapName(final File mapsFolder) {
		final String firstLine = readFirstLine(new File(mapsFolder, "version.info"));
		if(TextUtils.isEmpty(firstLine)) {
			return null;
		} else {
			// "PL_2014_01.1_E13" gives "PL". A line without "_" is returned whole.
			final String[] split = firstLine.split("_");
			if(split.length == 0) {
				return null;
			} else {
				return split[0];
			}
		}
	}

	/**
	 * Returns the edition of the map in the active map directory.
	 *
	 * @return map edition or -1 if unknown
	 */
	public static int readCurrentMapVersion() {
		final String dir = AppSettings2.getActiveMapDirectory();
		if(dir == null) {
			return -1;
		}
		// Matches any name ending in "version.info". With several matches, the first in listFiles
		// order is used, and that order is not guaranteed.
		final File[] versionFiles = new File(dir).listFiles(new FileFilter() {
			@Override
			public boolean accept(final File pathname) { return pathname.getName().endsWith("version.info"); }
		});
		// listFiles returns null when the path is missing, is not a directory, or cannot be
		// listed.
		if(versionFiles == null) {
			return -1;
		} if(versionFiles.length == 0) {
			return -1;
		} return readEditionFromFile(versionFiles[0]);
	}


	/**
	 * Opens provided map geographic data file and reads the single integer map version form it.
	 *
	 * @param file
	 * @return map version or -1 if the file can't be read or has an unexpected header
	 */
	public static int readVersionIfValid(final File file) {
		if(!file.exists() || !file.canRead()) {
			return -1;
		} try {
			final DataInputStream fwds = new DataInputStream(new FileInputStream(file));
			// skip initial data
			fwds.skip(136L);
			// read map file version
			final int version = fwds.readInt();
			// The int at offset 136 must be 1. The map version is the int after it, and any other
			// marker gives -1.
			return (version == 1) ? fwds.readInt() : -1;
		} catch(final IOException ex){

			return -1;
		}
	}

	/**
	 * Returns the map edition for given map version file.
	 *
	 * @param versionFile file whose first line is in form PL_2014_01.1_E13
	 * @return Map edition or -1 if unknown
	 */
	public static int readEditionFromFile(final File versionFile) {
		return parseMapEdition(readFirstLine(versionFile));
	}


	public static String readFirstLine(final File file) {
		BufferedReader bis = null;
		try {
			bis = new BufferedReader(new FileReader(file));
			final String line = bis.readLine();
			// The first line is trimmed. An empty file gives null.
			return (line != null) ? line.trim() : line;
		} catch(final FileNotFoundException e) {

			return null;
		} catch(final IOException e) {

			return null;
		} finally {
			if(bis != null) {
				try {
					bis.close();
				} catch(final IOException e) {

				}
			}
		}
	}

	public static boolean isSupportedVersion(final MapVersion2 mapInfo) {
		for(int i = 0; i < MapConstants.SUPPORTED_MAP_VERSIONS.length; i++) {
			// The wildcard applies to -1 fields of mapInfo, not of the pattern. air and edition
			// must still match exactly.
			if(mapInfo.matchesWildcard(new MapVersion2(MapConstants.SUPPORTED_MAP_PATTERNS[i]))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the region of the active map, read from the prefix of its version info.
	 *
	 * @return map region
	 * @throws Exception if the map is missing or its version info can't be used
	 */
	public static MapRepository.MapType getMapRegion() throws Exception {
		final String dir = AppSettings2.getActiveMapDirectory();
		// Requires a non-null active directory, because File(String) throws NullPointerException
		// on null.
		final File[] versionFiles = new File(dir).listFiles(new FileFilter() {
			@Override
			public boolean accept(final File pathname) { return pathname.getName().endsWith("version.info"); }
		});
		if(versionFiles == null) {
			throw new Exception("Map is not downloaded");
		}
		if(versionFiles.length == 0) {
			throw new Exception("Map is not downloaded");
		}
		final String versionInfo = MapFileUtils.readFirstLine(versionFiles[0]);
		if(TextUtils.isEmpty(versionInfo)) {
			throw new Exception("Version info is empty");
		}
		final int endOfRegion = versionInfo.indexOf("_");
		if(endOfRegion == -1) {
			throw new Exception("Wrong format of version info");
		}
		// Only the first letter decides the region. Upper-casing with Locale.US keeps the check
		// independent of the device locale.
		final String region = versionInfo.substring(0,
				endOfRegion).toUpperCase(Locale.US);
		if(region.startsWith("P")) {
			return MapRepository.MapType.POLAND;
		} else if(region.startsWith("E")) {
			return MapRepository.MapType.EUROPE;
		} else {
			throw new Exception("Wrong map type");
		}
	}


	public static MapBase createMapUpdate(final String mapPath) {
		final String versionPath = mapPath + "/version.info";
		final String firstLine = readFirstLine(new File(versionPath));
		if(TextUtils.isEmpty(firstLine)) {
			return null;
		}
		// Same pattern as parseMapEdition. "PL_2014_01.1_E13" gives "PL", "2014", 1 and 1.
		final Matcher matcher = Pattern.compile("^([a-zA-Z]+)_(\\d+)_(\\d+)\\.(\\d+)_E0*([1-9][0-9])\\s*(.*)\\s*$")
				.matcher(firstLine);
		if(matcher.matches()) {
			final int mapVersion, mapMinorVersion;
			try {
				// Digit runs too long for an int throw here and give null.
				mapVersion = Integer.parseInt(matcher.group(3));
				mapMinorVersion = Integer.parseInt(matcher.group(4));
			} catch(final NumberFormatException ex){
				return null;
			} return new MapUpdate(matcher.group(1), matcher.group(2), mapVersion, mapMinorVersion, null);
		} return null;
	}

	/**
	 * Reads the map flag byte from the header of the given file.
	 * @param file
	 * @return map flag or -1 if the file can't be read
	 */
	public static int readMapFlag(final File file) {
		if(!file.exists() || !file.canRead()) {
			return -1;
		}
		try {
			final DataInputStream dfr = new DataInputStream(new FileInputStream(file));
			dfr.skip(8L);
			// The byte at offset 8 is masked to 0 to 255, so -1 can only mean failure.
			return dfr.readByte() & 0xff;
		} catch(final IOException ex){
            
			return -1;
		}
	}

	/**
	 * Value object that holds a map version.
	 */
	public static class MapVersion2 implements Comparable<MapVersion2> {

		public static final MapVersion2 UNKNOWN = new MapVersion2(false, -1, -1, -1, -1);
		/**
		 * Digits count only when preceded by the letter and followed by ".". In "E12.h1.s1.e6",
		 * the trailing e6 has no dot after it and yields -1, while "E12.h1.s1.e6.air" yields 6.
		 */
		public static final Pattern editionPattern = Pattern.compile("(?<=E)\\d+(?=\\.)");
		public static final Pattern ePattern = Pattern.compile("(?<=e)\\d+(?=\\.)");
		public static final Pattern sPattern = Pattern.compile("(?<=s)\\d+(?=\\.)");
		public static final Pattern hPattern = Pattern.compile("(?<=h)\\d+(?=\\.)");
		public final boolean air;
		public final int edition;
		public final int hVersion;
		public final int sVersion;
		public final int eVersion;


		public MapVersion2(final int edition, final String rawMapVersion) {
			// air depends only on the ".air" suffix.
			this.air = rawMapVersion.endsWith(".air");
			this.edition = edition;
			this.hVersion = extractNumber(hPattern, rawMapVersion);
			this.sVersion = extractNumber(sPattern, rawMapVersion);
			this.eVersion = extractNumber(ePattern, rawMapVersion);
		}

		/**
		 * Parses a map version string.
		 *
		 * @param rawMapVersion is in format ie. E12.h1.s1.e6
		 */
		public MapVersion2(final String rawMapVersion) {
			this.air = rawMapVersion.endsWith(".air");
			this.edition = extractNumber(editionPattern, rawMapVersion);
			this.hVersion = extractNumber(hPattern, rawMapVersion);
			this.sVersion = extractNumber(sPattern, rawMapVersion);
			this.eVersion = extractNumber(ePattern, rawMapVersion);
		}

		/**
		 * formatVersion is stored as sVersion and mapVersion as eVersion.
		 */
		public MapVersion2(final boolean air, final int edition, final int hVersion, final int formatVersion,
									 final int mapVersion) {
			this.air = air;
			this.edition = edition;
			this.hVersion = hVersion;
			this.sVersion = formatVersion;
			this.eVersion = mapVersion;
		}

		public boolean isAir() { return air; }

		@Override
		public boolean equals(final Object o) {
			if(this == o) {return true;} if(o == null || getClass() != o.getClass()) {return false;}

			final MapVersion2 that = (MapVersion2) o;

			// Compares all five fields, matching hashCode. This is matchesWildcard with the
			// wildcard off.
			return air == that.air && edition == that.edition && matchesVersion(that, false);
		}

		public final int extractNumber(final Pattern p, final String rawMapVersion) {
			final Matcher matcher = p.matcher(rawMapVersion);
			try {
				// A missing number or one that overflows an int gives -1.
				return matcher.find() ? Integer.parseInt(matcher.group()) : -1;
			} catch(final NumberFormatException ex){
				return -1;
			}
		}

		@Override
		public int compareTo(final MapVersion2 another) {
			// Orders non-air before air, then by edition, hVersion, sVersion and eVersion.
			if(!this.air && another.air) {
				return -1;
			} if(this.air && !another.air) {
				return 1;
			} if(this.edition < another.edition) {
				return -1;
			} if(this.edition > another.edition) {
				return 1;
			} if(this.hVersion < another.hVersion) {
				return -1;
			} if(this.hVersion > another.hVersion) {
				return 1;
			} if(this.sVersion < another.sVersion) {
				return -1;
			} if(this.sVersion > another.sVersion) {
				return 1;
			} if(this.eVersion < another.eVersion) {
				return -1;
			} if(this.eVersion > another.eVersion) {
				return 1;
			}
			return 0;
		}

		/**
		 * matches only the version identifiers; with wildcardMatch a -1 identifier of this version matches any value
		 *
		 * @param that
		 * @return
		 */
		public final boolean matchesVersion(final MapVersion2 that, final boolean wildcardMatch) {
			// && binds tighter than ||, so each clause means (wildcard and this is -1) or the
			// values are equal.
			return (wildcardMatch && this.hVersion == -1 || this.hVersion == that.hVersion) &&
					(wildcardMatch && this.sVersion == -1 || this.sVersion == that.sVersion) &&
					(wildcardMatch && this.eVersion == -1 || this.eVersion == that.eVersion);
		}

		@Override
		public int hashCode() { return ObjectUtil.hash(air, edition, hVersion, sVersion, eVersion); }

		public int getEdition() { return edition; }

		/**
		 * Like equals, but a -1 version identifier of this version matches any value.
		 */
		public boolean matchesWildcard(final Object o) {
			if(this == o) {return true;} if(o == null || getClass() != o.getClass()) {return false;}
			final MapVersion2 that = (MapVersion2) o;
			return this.air == that.air && this.edition == that.edition
					&& this.matchesVersion(that, true);
		}

		/**
		 * Formats map version as:
		 * E017.e2.s1.h3[.air]
		 */
		@Override
		public String toString() {return String.format(Locale.US, "E%03d.e%d.s%d.h%d%s", edition, eVersion, sVersion, hVersion, air ? ".air" : "");}

	}
}
