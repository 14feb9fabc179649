/*
 * Declares object identifier constants as a tree. A few roots are built from full dotted strings,
 * and every other constant calls branch on an earlier constant with a one- or two-part suffix. As
 * interface fields they are implicitly public, static and final and are initialized in declaration
 * order. A parent must therefore stay above its children, because using a child before its parent
 * is an illegal forward reference that does not compile.
 */
package unnamed;

public interface ObjectIdentifiers {
    /**
     * Root of every branch down to EC_CURVE_TYPE_NEW, so changing it changes all of those
     * constants.
     */
    ObjectIdentifier ANSI_X962_OID = new ObjectIdentifier("1.2.840.10045");
    ObjectIdentifier ANSI_X962_FIELD_TYPE = ANSI_X962_OID.branch("1");
    ObjectIdentifier ANSI_X962_PRIME_FIELD = ANSI_X962_FIELD_TYPE.branch("1");
    ObjectIdentifier ANSI_X962_CHARACTERISTIC_TWO = ANSI_X962_FIELD_TYPE.branch("2");
    /**
     * These three constants pass two-part suffixes to a single branch call under
     * ANSI_X962_CHARACTERISTIC_TWO.
     */
    ObjectIdentifier C2_PRIME_CURVE = ANSI_X962_CHARACTERISTIC_TWO.branch("3.1");
    ObjectIdentifier C2_TPBASIS = ANSI_X962_CHARACTERISTIC_TWO.branch("3.2");
    ObjectIdentifier C2_PPBASIS = ANSI_X962_CHARACTERISTIC_TWO.branch("3.3");
    ObjectIdentifier ANSI_X962_PUBLIC_KEY_TYPE = ANSI_X962_OID.branch("4");
    ObjectIdentifier ID_PUBLIC_KEY_ECDSA = ANSI_X962_PUBLIC_KEY_TYPE.branch("1");
    ObjectIdentifier ANSI_X962_SIGNATURE_TYPE = ANSI_X962_OID.branch("2");
    ObjectIdentifier ECDSA_SIGNATURE_TYPE = ANSI_X962_SIGNATURE_TYPE.branch("1");
    /**
     * ECDSA_SIGNATURES hangs under ANSI_X962_PUBLIC_KEY_TYPE, as ID_PUBLIC_KEY_ECDSA does.
     * ECDSA_WITH_SHA1 to ECDSA_WITH_SHA384 therefore derive through ECDSA_SIGNATURES,
     * ANSI_X962_PUBLIC_KEY_TYPE and ANSI_X962_OID, and not through ANSI_X962_SIGNATURE_TYPE.
     */
    ObjectIdentifier ECDSA_SIGNATURES = ANSI_X962_PUBLIC_KEY_TYPE.branch("3");
    ObjectIdentifier ECDSA_WITH_SHA1 = ECDSA_SIGNATURES.branch("1");
    ObjectIdentifier ECDSA_WITH_SHA224 = ECDSA_SIGNATURES.branch("2");
    ObjectIdentifier ECDSA_WITH_SHA256 = ECDSA_SIGNATURES.branch("3");
    ObjectIdentifier ECDSA_WITH_SHA384 = ECDSA_SIGNATURES.branch("4");
    ObjectIdentifier ANSI_X962_CURVES = ANSI_X962_OID.branch("3");
    /**
     * PRIME_CURVES has children with suffixes 1 to 20. The first seven are named, and the rest are
     * named after their suffix.
     */
    ObjectIdentifier PRIME_CURVES = ANSI_X962_CURVES.branch("0");
    ObjectIdentifier PRIME192V1 = PRIME_CURVES.branch("1");
    ObjectIdentifier PRIME192V2 = PRIME_CURVES.branch("2");
    ObjectIdentifier PRIME192V3 = PRIME_CURVES.branch("3");
    ObjectIdentifier PRIME239V1 = PRIME_CURVES.branch("4");
    ObjectIdentifier PRIME239V2 = PRIME_CURVES.branch("5");
    ObjectIdentifier PRIME239V3 = PRIME_CURVES.branch("6");
    ObjectIdentifier PRIME256V1 = PRIME_CURVES.branch("7");
    ObjectIdentifier PRIME_CURVE_8 = PRIME_CURVES.branch("8");
    ObjectIdentifier PRIME_CURVE_9 = PRIME_CURVES.branch("9");
    ObjectIdentifier PRIME_CURVE_10 = PRIME_CURVES.branch("10");
    ObjectIdentifier PRIME_CURVE_11 = PRIME_CURVES.branch("11");
    ObjectIdentifier PRIME_CURVE_12 = PRIME_CURVES.branch("12");
    ObjectIdentifier PRIME_CURVE_13 = PRIME_CURVES.branch("13");
    ObjectIdentifier PRIME_CURVE_14 = PRIME_CURVES.branch("14");
    ObjectIdentifier PRIME_CURVE_15 = PRIME_CURVES.branch("15");
    ObjectIdentifier PRIME_CURVE_16 = PRIME_CURVES.branch("16");
    ObjectIdentifier PRIME_CURVE_17 = PRIME_CURVES.branch("17");
    ObjectIdentifier PRIME_CURVE_18 = PRIME_CURVES.branch("18");
    ObjectIdentifier PRIME_CURVE_19 = PRIME_CURVES.branch("19");
    ObjectIdentifier PRIME_CURVE_20 = PRIME_CURVES.branch("20");
    /**
     * A sibling of PRIME_CURVES under ANSI_X962_CURVES, with children for suffixes 1 to 7.
     */
    ObjectIdentifier EC_CURVE_TYPE = ANSI_X962_CURVES.branch("1");
    ObjectIdentifier EC_CURVE_TYPE_PRIME = EC_CURVE_TYPE.branch("1");
    ObjectIdentifier EC_CURVE_TYPE_CHARACTERISTIC_TWO = EC_CURVE_TYPE.branch("2");
    ObjectIdentifier EC_CURVE_TYPE_SPECIFIED = EC_CURVE_TYPE.branch("3");
    ObjectIdentifier EC_CURVE_TYPE_IMPLICIT = EC_CURVE_TYPE.branch("4");
    ObjectIdentifier EC_CURVE_TYPE_EXPLICIT = EC_CURVE_TYPE.branch("5");
    ObjectIdentifier EC_CURVE_TYPE_OTHER = EC_CURVE_TYPE.branch("6");
    ObjectIdentifier EC_CURVE_TYPE_NEW = EC_CURVE_TYPE.branch("7");
    /**
     * These two DSA constants are separate roots built from full strings, so changes to other
     * roots do not affect them.
     */
    ObjectIdentifier DSA_ALGORITHM = new ObjectIdentifier("1.2.840.10040.4.1");
    ObjectIdentifier DSA_WITH_SHA1 = new ObjectIdentifier("1.2.840.10040.4.3");
    /**
     * A root of its own, whose children use suffixes 2, 3 and 16.
     */
    ObjectIdentifier OIW_SECSIG = new ObjectIdentifier("1.3.133.16.840.63.0");
    ObjectIdentifier OIW_SECSIG_ALGORITHM = OIW_SECSIG.branch("2");
    ObjectIdentifier OIW_SECSIG_SHA = OIW_SECSIG.branch("3");
    ObjectIdentifier OIW_SECSIG_OTHER = OIW_SECSIG.branch("16");
    ObjectIdentifier ANSI_X942_OID = new ObjectIdentifier("1.2.840.10046");
    /**
     * The only ANSI_X942 child built with a two-part suffix; the others hang under
     * ANSI_X942_ALGORITHMS with suffixes 1 to 8.
     */
    ObjectIdentifier ANSI_X942_DH_PUBLIC_NUMBER = ANSI_X942_OID.branch("2.1");
    ObjectIdentifier ANSI_X942_ALGORITHMS = ANSI_X942_OID.branch("3");
    ObjectIdentifier ANSI_X942_DH_PUBLIC_KEY = ANSI_X942_ALGORITHMS.branch("1");
    ObjectIdentifier ANSI_X942_DH_KEY_AGREEMENT = ANSI_X942_ALGORITHMS.branch("2");
    ObjectIdentifier ANSI_X942_DH_STATIC = ANSI_X942_ALGORITHMS.branch("3");
    ObjectIdentifier ANSI_X942_DH_EPHEMERAL = ANSI_X942_ALGORITHMS.branch("4");
    ObjectIdentifier ANSI_X942_DH_HYBRID = ANSI_X942_ALGORITHMS.branch("5");
    ObjectIdentifier ANSI_X942_DH_MQV = ANSI_X942_ALGORITHMS.branch("6");
    ObjectIdentifier ANSI_X942_DH_PARAMS = ANSI_X942_ALGORITHMS.branch("7");
    ObjectIdentifier ANSI_X942_DH_KEY_WRAP = ANSI_X942_ALGORITHMS.branch("8");
    /**
     * TELETRUST_ECC_CURVE and TELETRUST_ECC_CURVE_PARAMS sit two levels below this root, through
     * TELETRUST_ECC.
     */
    ObjectIdentifier TELETRUST_OID = new ObjectIdentifier("1.3.133.16.840.9.44");
    ObjectIdentifier TELETRUST_ECC = TELETRUST_OID.branch("1");
    ObjectIdentifier TELETRUST_ECC_CURVE = TELETRUST_ECC.branch("1");
    ObjectIdentifier TELETRUST_ECC_CURVE_PARAMS = TELETRUST_ECC.branch("2");
}
