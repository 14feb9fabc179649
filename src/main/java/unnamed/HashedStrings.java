package unnamed;

/*
 * The app stores some link hosts hidden (hashed); the decoder is not part of this build and none
 * is written: decode hands the stored text back unchanged.
 */
public final class HashedStrings {

    private HashedStrings() {
    }

    public static String decode(String stored) {
        return stored;
    }
}
