package unnamed;

/**
 * Who distributed the licence, as the Map Cloud licence source codes name it (DistributorParser).
 */
public enum Distributor {
    DHL,
    DPD,
    F_AND_F,
    HUAWEI,
    GOOGLE_PLAY,
    OPERATOR_PLAY,
    OPERATOR_PLUS,
    OPERATOR_ORANGE,
    OPERATOR_T_MOBILE,
    UNKNOWN
}
