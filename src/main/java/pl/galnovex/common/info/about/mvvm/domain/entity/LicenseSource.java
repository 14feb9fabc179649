/*
 * Enumerates ten license sources, with UNKNOWN declared first and so holding ordinal zero.
 */
package pl.galnovex.common.info.about.mvvm.domain.entity;

public enum LicenseSource {
    UNKNOWN,
    DPD,
    DHL,
    F_AND_F,
    HUAWEI,
    GOOGLE_PLAY,
    OPERATOR_PLAY,
    OPERATOR_PLUS,
    OPERATOR_ORANGE,
    OPERATOR_T_MOBILE;
}
