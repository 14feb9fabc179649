package unnamed;

/**
 * The map versions this build reads (MapFileUtils.isSupportedVersion; listed as "sup[i]" in the
 * about screen's debug text): SUPPORTED_MAP_VERSIONS[i] is an edition and SUPPORTED_MAP_PATTERNS[i]
 * its version in MapVersion2's format (E<edition>.h<hubnet>.s<speeds>.e<events>., ".air" for
 * streamed maps); a -1 part of an installed map matches any value of the pattern.
 * The tree holds no table of the engine's editions: these are the map versions its own comments
 * name - the MapVersion2 format example E12.h1.s1.e6, the version.info example PL_2014_01.1_E13
 * (no parts named) and the toString example E017.e2.s1.h3.
 */
public final class MapConstants {

    public static final int[] SUPPORTED_MAP_VERSIONS = {12, 13, 17};

    public static final String[] SUPPORTED_MAP_PATTERNS = {"E12.h1.s1.e6.", "E13.", "E17.h3.s1.e2."};
}
