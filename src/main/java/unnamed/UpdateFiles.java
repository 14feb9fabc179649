/*
 * Manages the on-disk state of map and app updates. The list of UpdateInfo entries is kept as a
 * marshalled Parcel in updates.bin inside the update directory, .md5 sidecar files cache computed
 * hashes, and Parcel-encoded string lists such as .fileList are stored alongside. getUpdateFile
 * locates the list, readUpdateList and saveUpdates load and replace it, and clearUpdates,
 * cleanOrphanFiles and allUpdatesReady all work from what readUpdateList returns. It also
 * assembles the UserData request (device id, app, operating system and map versions) and parses
 * map version strings, turning bad input into DownloadException. Most file errors are swallowed,
 * and a list that fails to parse is deleted and treated as empty.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.rpc.model.App;
import pl.galnovex.common.rpc.model.Map;
import pl.galnovex.common.rpc.model.MapBase;
import pl.galnovex.common.rpc.model.MapUpdate;
import pl.galnovex.common.rpc.model.OperatingSystem;
import pl.galnovex.common.rpc.model.UserData;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.ExternalStorageUtil;

public class UpdateFiles
{
    public static final String TAG = LogUtils2.tagFor( UpdateFiles.class );

    /**
     * Serializes the whole list with Parcel.writeTypedList and writes the marshalled bytes in one
     * go. If writing fails, the partial file is deleted and false is returned. The Parcel is
     * recycled whatever the outcome.
     */
    public static boolean writeUpdateList( File list, List< UpdateInfo > ul ) {
        Parcel p = Parcel.obtain();
        p.writeTypedList( ul );
        boolean writeError = false;
        try( FileOutputStream fileOutputStream = new FileOutputStream( list ) ) {
            fileOutputStream.write( p.marshall() );
        } catch( IOException e ) {
            writeError = true;
        } finally {
            p.recycle();
        }
        if( writeError ) {
            list.delete();
            return false;
        }
        return true;
    }

    /**
     * Writes the given string to path + ".md5", replacing any earlier content. computeMd5 uses
     * this to cache a hash, and readMd5File reads back only the first line. IO errors are ignored,
     * so a failed write just leaves no usable cache.
     */
    public static void writeMd5File( String path, String version ) {
        String md5Path = path + ".md5";

        BufferedWriter writer = null;

        try {
            File md5File = new File( md5Path );
            writer = new BufferedWriter( new FileWriter( md5File ) );
            writer.write( version );
        } catch( IOException e ) {
        }

        if( writer != null ) {
            try {
                writer.close();
            } catch( IOException e ) {
            }
        }
    }

    /**
     * Deletes every entry in the update directory except updates.bin and the files named by
     * getDownloadFileName in the current list. If the list is missing or unreadable,
     * readUpdateList returns empty, so everything except updates.bin is removed.
     */
    public static void cleanOrphanFiles() {
        final String updateDirectoryPath = AppSettings2.getUpdateDirectory();
        ArrayList< UpdateInfo > updateList = readUpdateList();
        Set< String > set = updateList.stream().map( UpdateInfo::getDownloadFileName ).collect( Collectors.toSet() );
        File file = new File( updateDirectoryPath );
        if( file.exists() && file.isDirectory() ) {
            File[] files = file.listFiles();
            if( files != null ) {
                java.util.Arrays.asList( files )
                    .stream()
                    .filter( iteratedFile -> !iteratedFile.getName().equals( "updates.bin" ) )
                    .filter( iteratedFile -> !set.contains( iteratedFile.getName() ) )
                    .peek( iteratedFile -> {
                    } )
                    .forEach( File::delete );
            }
        }
    }


    /**
     * Returns false for a null or empty list, so an empty list never overwrites an existing file.
     */
    public static boolean saveUpdates( List< UpdateInfo > ul ) {
        if( ul == null || ul.isEmpty() ) {
            return false;
        }
        // With no existing list, it is written directly to updates.bin, provided the update
        // directory path is set and is a directory.
        File current = getUpdateFile();
        if( current == null ) {
            String dirPath = AppSettings2.getUpdateDirectory();
            if( TextUtils.isEmpty( dirPath ) ) {
                return false;
            }
            File dir = new File( dirPath );
            if( !dir.isDirectory() ) {
                return false;
            }
            File list = new File( dir, "updates.bin" );
            return writeUpdateList( list, ul );
        }
        // Replacement is two-step. The new list is written to updates.bin.new, the old file is
        // deleted, and then the new one is renamed over it. If writing fails, the old list is left
        // untouched.
        File newList = new File( current.getAbsolutePath() + ".new" );
        if( !writeUpdateList( newList, ul ) || !newList.isFile() ) {
            return false;
        }
        if( current.isFile() ) {
            current.delete();
        }
        return newList.renameTo( current );
    }

    /**
     * Reads the .fileList string list in storageDir; deleteFileList removes the same file.
     */
    public static ArrayList< String > readFileList( String storageDir ) {
        return readStringList( storageDir, ".fileList" );
    }

    /**
     * Both this and isUpdateSupported depend only on network connectivity.
     */
    public static boolean isAppReadyForUpdates() {
        return NetworkUtils.isConnected();
    }

    /**
     * Returns an empty list if there is no update file. If the Parcel contents cannot be decoded,
     * it deletes the file and also returns an empty list. Read IO errors are ignored, and parsing
     * proceeds on whatever bytes were filled.
     */
    public static ArrayList< UpdateInfo > readUpdateList() {
        ArrayList< UpdateInfo > ul = new ArrayList<>();
        final File list = getUpdateFile();
        if( list == null ) {
            return ul;
        }
        final int length = (int)list.length();
        byte[] array = new byte[ length ];
        try( FileInputStream in = new FileInputStream( list ) ) {
            int offset = 0;
            while( offset >= 0 && offset < length ) {
                offset = in.read( array, offset, length - offset );
            }
        } catch( IOException e ) {
        }
        final Parcel p = Parcel.obtain();
        p.unmarshall( array, 0, length );
        p.setDataPosition( 0 );
        boolean errorRead = false;
        try {
            p.readTypedList( ul, UpdateInfo.CREATOR );
        } catch( Exception e ) {
            errorRead = true;
        } finally {
            p.recycle();
        }
        if( errorRead ) {
            list.delete();
            return new ArrayList<>();
        }
        return ul;
    }

    /**
     * Reads a Parcel-encoded string list stored at storageDir/name. A missing file or an IO error
     * yields an empty list and keeps the file. A decoding failure deletes the file and also yields
     * an empty list.
     */
    public static ArrayList< String > readStringList( String storageDir, String name ) {
        ArrayList< String > sl = new ArrayList<>();
        final File list = new File( storageDir + File.separator + name );
        if( !list.isFile() ) {
            return new ArrayList<>();
        }
        final int length = (int)list.length();
        byte[] array = new byte[ length ];
        try( FileInputStream in = new FileInputStream( list ) ) {
            int offset = 0;
            while( offset >= 0 && offset < length ) {
                offset = in.read( array, offset, length - offset );
            }
        } catch( IOException e ) {
            return new ArrayList<>();
        }
        final Parcel p = Parcel.obtain();
        p.unmarshall( array, 0, length );
        p.setDataPosition( 0 );
        boolean errorRead = false;
        try {
            p.readStringList( sl );
        } catch( Exception e ) {
            errorRead = true;
        } finally {
            p.recycle();
        }
        if( errorRead ) {
            list.delete();
            return new ArrayList<>();
        }
        return sl;
    }

    public static void writeFileList( ArrayList< String > files, String storageDir, String name ) {
        File list = new File( storageDir + File.separator + name );
        writeStringListFile( list, files );
    }

    /**
     * Mirror of readStringList: marshals the strings through Parcel.writeStringList and deletes
     * the file if the write fails.
     */
    public static void writeStringListFile( File list, ArrayList< String > sl ) {
        Parcel p = Parcel.obtain();
        p.writeStringList( sl );
        boolean writeError = false;
        try( FileOutputStream fileOutputStream = new FileOutputStream( list ) ) {
            fileOutputStream.write( p.marshall() );
        } catch( IOException e ) {
            writeError = true;
        } finally {
            p.recycle();
        }
        if( writeError ) {
            list.delete();
        }
    }

    public static boolean hasUpdateFile() {
        return getUpdateFile() != null;
    }

    /**
     * Always clears completely, so the list file is deleted afterwards.
     */
    public static void resetUpdates( boolean clearDownloads ) {
        clearUpdates( clearDownloads, true );
    }

    /**
     * When clearDownloads is true, each entry's download file (if it is a regular file) and its
     * .md5 sidecar are deleted. If completely is true, the list file itself is then deleted.
     * Otherwise the list is rewritten with every entry marked not downloaded, though that reset
     * only happens when clearDownloads is also set. Every exception is swallowed.
     */
    public static void clearUpdates( boolean clearDownloads, boolean completely ) {
        try {
            File list = getUpdateFile();
            if( list == null ) {
                return;
            }
            ArrayList< UpdateInfo > ul = readUpdateList();
            if( clearDownloads ) {
                for( UpdateInfo ui : ul ) {
                    if( !completely && ui.isDownloaded() ) {
                        ui.setDownloaded( false );
                    }
                    File uiFile = ui.getDownloadFile();
                    if( uiFile != null ) {
                        if( uiFile.exists() && !uiFile.isDirectory() ) {
                            uiFile.delete();
                        }
                    }
                    if( uiFile != null ) {
                        File md5file = new File( uiFile.getAbsolutePath() + ".md5" );
                        if( md5file.exists() ) {
                            md5file.delete();
                        }
                    }
                }
            }
            if( completely ) {
                list.delete();
            } else {
                writeUpdateList( list, ul );
            }
        } catch( Exception ignored ) {
        }
    }

    /**
     * Creates the update directory if it does not exist. It returns updates.bin only when that
     * path is an existing regular file, and null in every other case, including an unset directory
     * path.
     */
    public static File getUpdateFile() {
        String dirPath = AppSettings2.getUpdateDirectory();
        if( TextUtils.isEmpty( dirPath ) ) {
            return null;
        }
        File dir = new File( dirPath );
        if( !dir.exists() ) {
            dir.mkdirs();
        }
        if( !dir.isDirectory() ) {
            return null;
        }
        File list = new File( dir, "updates.bin" );
        if( !list.isFile() ) {
            return null;
        }
        return list;
    }

    /**
     * Returns true once the directory has been passed to ExternalStorageUtil.deleteRecursively,
     * without checking what was removed. Returns false if the path is unset or not a directory.
     */
    public static boolean prepareStorageDir() {
        String dirPath = AppSettings2.getUpdateDirectory();
        if( TextUtils.isEmpty( dirPath ) ) {
            return false;
        }
        File dir = new File( dirPath );
        if( !dir.isDirectory() ) {
            return false;
        }
        ExternalStorageUtil.deleteRecursively( dir, false );
        return true;
    }

    /**
     * Parses "major.minor" into two ints. For example, "3.12" gives [3, 12]. "3", "3.1.2" and
     * "3.x" throw. A digits-only part too large for an int, such as "99999999999", fails parseInt
     * and is also reported as DownloadException.
     */
    public static int[] parseMajorMinor( String majorMinor ) throws DownloadException {
        if( TextUtils.isEmpty( majorMinor ) ) {
            throw new DownloadException( "Unknown map major minor version!" );
        }
        String[] mm = majorMinor.split( "\\." );
        if( mm.length != 2 ) {
            throw new DownloadException( "Wrong map major or minor version!" );
        }
        String major = mm[ 0 ];
        String minor = mm[ 1 ];
        if( TextUtils.isEmpty( major ) || !TextUtils.isDigitsOnly( major ) ) {
            throw new DownloadException( "Wrong map majorVersion!" );
        }
        if( TextUtils.isEmpty( minor ) || !TextUtils.isDigitsOnly( minor ) ) {
            throw new DownloadException( "Wrong map minorVersion!" );
        }
        int[] mmi = new int[ 2 ];
        try {
            mmi[ 0 ] = Integer.parseInt( major );
        } catch( NumberFormatException nfe ) {
            throw new DownloadException( "Wrong map majorVersion!" );
        }
        try {
            mmi[ 1 ] = Integer.parseInt( minor );
        } catch( NumberFormatException nfe ) {
            throw new DownloadException( "Wrong map minorVersion!" );
        }
        return mmi;
    }

    public static boolean isUpdateSupported() {
        return NetworkUtils.isConnected();
    }

    /**
     * True only when the list exists, is non-empty and every entry reports isDownloaded.
     */
    public static boolean allUpdatesReady() {
        if( !hasUpdateFile() ) {
            return false;
        }
        ArrayList< UpdateInfo > updates = readUpdateList();
        if( updates.isEmpty() ) {
            return false;
        }
        for( UpdateInfo ui : updates ) {
            if( !ui.isDownloaded() ) {
                return false;
            }
        }
        return true;
    }

    public static UserData buildDefaultUserData() throws DownloadException {
        return buildUserData( null );
    }

    /**
     * Chooses the device id by priority. With Play licensing it uses the device key, falling back
     * to AppBase's id when the key is empty. With an operator it uses the device key with no
     * fallback. Otherwise it uses AppBase's id. A null updatedMap means the maps come from the
     * installed map via buildMaps. Otherwise a single Map is built from updatedMap's own version
     * fields.
     */
    public static UserData buildUserData( MapUpdate updatedMap ) throws DownloadException {
        LicenseManager licenseManager = LicenseManager.getOrCreateInstance();
        String deviceId;
        if( PlayLicenseManager.isPlayEnabled() ) {
            deviceId = LicenseManager.buildDeviceKey();
            if( TextUtils.isEmpty( deviceId ) ) {
                deviceId = AppBase.getAutomapaDeviceId();
            }
        } else if( OperatorUtils.isOperatorAvailable() ) {
            deviceId = LicenseManager.buildDeviceKey();
        } else {
            deviceId = AppBase.getAutomapaDeviceId();
        }
        String productId = LicenseManager.getProductId();
        OperatingSystem operatingSystem = getOperatingSystem();
        Version version = getAppVersion();
        App app = new App( productId, operatingSystem, version );
        Map[] maps = ( updatedMap == null ) ? buildMaps( licenseManager ) : new Map[]
                {
                        new Map(
                                updatedMap.subVersion,
                                updatedMap.dataVersion,
                                updatedMap.versionMajor,
                                updatedMap.versionMinor,
                                updatedMap.compMajor,
                                updatedMap.compMinor )
                };
        // The user id appends "_j" and the current millisecond time, for example "abc_j12345", so
        // each call produces a different id.
        String userId = deviceId + "_j" + System.currentTimeMillis();
        return new UserData( userId, app, maps );
    }

    public static OperatingSystem getOperatingSystem() throws DownloadException {
        String versionNumber = Build.VERSION.SDK_INT + ".0.0.0";
        Version version = Version.parseVersion( versionNumber );
        return new OperatingSystem( "AND", version );
    }

    public static Version getAppVersion() throws DownloadException {
        String versionNumber = AppBase.getCanonicalAppVersion();
        return Version.parseVersion( versionNumber );
    }

    /**
     * Returns an empty array when the debug property ignores versions, when there is no license
     * info, or when no map build version is stored. The map info is read before that last check.
     * Otherwise it returns one Map whose compression factor is the active map's edition.
     */
    public static Map[] buildMaps( LicenseManager licenseManager ) throws DownloadException {
        boolean doNotCheckVersion = DebugProperties.getInstance().isUpdateMapIgnoringVersion();
        if( doNotCheckVersion ) {
            return new Map[0];
        }
        LicenseInfo licenseInfo = licenseManager.getLicenseInfoOrLoad();
        String licenseNumber = null;
        if( licenseInfo != null ) {
            licenseNumber = licenseInfo.getNumber();
        }
        Map[] amd = null;
        if( licenseInfo == null || TextUtils.isEmpty( LicenseManager.getStoredMapBuildVersion() ) ) {
            amd = new Map[ 0 ];
        }
        String mapPath = AppSettings2.getActiveMapDirectory();
        int mapCompressionFactor = MapFileUtils.readMapInfo( mapPath ).getEdition();
        if( amd != null ) {
            return amd;
        }
        String mapSubDataVersion = LicenseManager.getStoredMapType();
        // The stored map type holds the sub and data versions separated by a space, for example
        // "EU 2301" gives ["EU", "2301"].
        String[] subDataVersion = parseMapVersions( mapSubDataVersion );
        int[] majorMinorVersion = parseMajorMinor( LicenseManager.getStoredMapBuildVersion() );
        MapBase activeMapUpdate = ( mapPath != null ) ? MapFileUtils.createMapUpdate( mapPath ) : null;
        // When the active map directory's sub version matches the stored one, ignoring case, its
        // data and major/minor versions replace the stored values.
        if( activeMapUpdate != null && subDataVersion[ 0 ].equalsIgnoreCase( activeMapUpdate.subVersion ) ) {
            subDataVersion = new String[]{ activeMapUpdate.subVersion, activeMapUpdate.dataVersion };
            majorMinorVersion = new int[]{ activeMapUpdate.versionMajor, activeMapUpdate.versionMinor };
        }
        licenseNumber = licenseInfo.getNumber();
        // The license number is passed to Map only when it is non-empty; otherwise the constructor
        // without it is used.
        if( TextUtils.isEmpty( licenseInfo.getNumber() ) ) {
            return new Map[]
                    {
                            new Map( subDataVersion[ 0 ], subDataVersion[ 1 ], majorMinorVersion[ 0 ], majorMinorVersion[ 1 ], mapCompressionFactor, 0 )
                    };
        }
        return new Map[]
                {
                        new Map( subDataVersion[ 0 ], subDataVersion[ 1 ], majorMinorVersion[ 0 ], majorMinorVersion[ 1 ], mapCompressionFactor, 0, licenseNumber )
                };
    }

    /**
     * Requires exactly one space-separated pair of non-empty parts. Because splitting on a single
     * space leaves an empty token, double spaces or a leading space are rejected.
     */
    public static String[] parseMapVersions( String subDataVersion ) throws DownloadException {
        if( TextUtils.isEmpty( subDataVersion ) ) {
            throw new DownloadException( "Unknown map sub data version!" );
        }
        String[] parsed = subDataVersion.split( " " );
        if( parsed.length != 2 ) {
            throw new DownloadException( "Wrong map sub or data version!" );
        }
        String subVersion = parsed[ 0 ];
        String dataVersion = parsed[ 1 ];
        if( TextUtils.isEmpty( subVersion ) ) {
            throw new DownloadException( "Empty map subVersion!" );
        }
        if( TextUtils.isEmpty( dataVersion ) ) {
            throw new DownloadException( "Empty map dataVersion!" );
        }
        return parsed;
    }

    /**
     * Returns null when the sidecar is missing or larger than 1024 bytes. Otherwise it returns the
     * first line, or null if reading fails or the file is empty.
     */
    public static String readMd5File( String path ) {
        String md5Path = path + ".md5";
        String version = null;

        File md5File = new File( md5Path );
        if( !md5File.exists() ) {
            return version;
        }
        if( md5File.length() > 1024 ) {
            return version;
        }
        BufferedReader reader = null;

        try {
            reader = new BufferedReader( new FileReader( md5File ) );
            version = reader.readLine();
        } catch( IOException e ) {
        }

        if( reader != null ) {
            try {
                reader.close();
            } catch( IOException e ) {
            }
        }

        return version;
    }

    public static void deleteFileList( File storageDir ) {
        File list = new File( storageDir, ".fileList" );
        if( list.exists() && list.isFile() ) {
            list.delete();
        }
    }

    /**
     * With useFileCached set, a non-empty cached .md5 value is returned without reading the file.
     * Otherwise the file is hashed in 8192-byte chunks and the result is cached through
     * writeMd5File. A missing file throws FileNotFoundException before hashing starts. Failing to
     * close the stream is also reported as DownloadException.
     */
    public static String computeMd5( File file, boolean useFileCached ) throws FileNotFoundException, DownloadException {
        String hashString = null;

        // Try reading hash from the cache
        hashString = ( useFileCached ) ? readMd5File( file.getAbsolutePath() ) : null;

        if( !TextUtils.isEmpty( hashString ) ) {
            return hashString;
        }

        InputStream is = new FileInputStream( file );

        try {
            MessageDigest md = MessageDigest.getInstance( "MD5" );

            byte[] buffer = new byte[ 8192 ];
            int read;
            while( ( read = is.read( buffer ) ) > 0 ) {
                md.update( buffer, 0, read );
            }

            byte[] md5sum = md.digest();
            BigInteger bigInt = new BigInteger( 1, md5sum );
            StringBuilder bigIntHex = new StringBuilder( bigInt.toString( 16 ) );

            // BigInteger drops leading zero digits, so the hex string is left-padded to the full
            // 32 characters. For example, a 30-character result gets two zeros in front.
            while( bigIntHex.length() < 32 ) {
                bigIntHex.insert( 0, "0" );
            }
            hashString = bigIntHex.toString();

            // Save calculated hash to a file for future use
            writeMd5File( file.getAbsolutePath(), hashString );
        } catch( IOException e ) {
            throw new DownloadException( "Unable to process file for MD5 (IOException: " + e.getMessage() + ")", e );
        } catch( NoSuchAlgorithmException e ) {
            throw new DownloadException( "Unable to process file for MD5 (NoSuchAlgorithmException: " + e.getMessage() + ")", e );
        } finally {
            try {
                is.close();
            } catch( IOException e ) {
                throw new DownloadException( "Unable to close input stream for MD5 calculation", e );
            }
        }

        return hashString;
    }

    public static String computeFileMd5( File file ) throws FileNotFoundException, DownloadException {
        return computeMd5( file, true );
    }

    /**
     * The title holds the file path and the subtitle the expected MD5. Returns false whenever the
     * debug property ignores versions, the title is null, or the file is missing. When
     * deleteWhenInvalid is set, a size or hash mismatch deletes the file.
     */
    public static boolean isFileValid( SizedText text, boolean deleteWhenInvalid )
    {
        if( DebugProperties.getInstance().isUpdateMapIgnoringVersion() )
        {
            return false;
        }
        if( text.getTitle() == null )
        {
            return false;
        }
        // replaceAll removes every "_new" occurrence, for example "/maps/a_new.dat" becomes
        // "/maps/a.dat".
        String fullPath = text.getTitle().replaceAll( "_new", "" );
        File file = new File( fullPath );
        if( !file.exists() )
        {
            return false;
        }

        if( text.getLength() != file.length() )
        {
            if( deleteWhenInvalid )
            {
                file.delete();
            }
            return false;
        }
        String md5sum = null;
        try
        {
            md5sum = computeFileMd5( file );
        }
        catch( Exception e )
        {
        }
        // If hashing failed, md5sum is null and the file counts as invalid. The hash may come from
        // a cached .md5 sidecar rather than from reading the file.
        boolean valid = text.getSubtitle().equals( md5sum );
        if( !valid && deleteWhenInvalid )
        {
            file.delete();
        }
        return valid;
    }
}
