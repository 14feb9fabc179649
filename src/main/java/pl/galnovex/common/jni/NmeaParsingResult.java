package pl.galnovex.common.jni;

/**
 * What the engine made of one NMEA sample; the engine fills the fields.
 */
public class NmeaParsingResult {

    /** The sample brought the first position fix. */
    public boolean firstFix;
}
