/*
 * Immutable value of three int ids, a description colour and two logo ids. Its equality, hash and
 * text form are all built from the three fields.
 */
package unnamed;

public final class AutoMapaEditionRuleConfig {
    public final int descriptionColorId;
    public final int dhlLogoId;
    public final int dpdLogoId;

    /**
     * Arguments go to description colour, then DPD logo, then DHL logo. This is not the field
     * declaration order, so the DPD id must be passed second.
     */
    public AutoMapaEditionRuleConfig(int i, int i2, int i3) {
        this.descriptionColorId = i;
        this.dpdLogoId = i2;
        this.dhlLogoId = i3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AutoMapaEditionRuleConfig)) {
                return false;
            }
            AutoMapaEditionRuleConfig autoMapaEditionRuleConfig = (AutoMapaEditionRuleConfig) obj;
            // Reached only for another instance; a single differing id makes the two unequal.
            if (this.descriptionColorId != autoMapaEditionRuleConfig.descriptionColorId || this.dpdLogoId != autoMapaEditionRuleConfig.dpdLogoId || this.dhlLogoId != autoMapaEditionRuleConfig.dhlLogoId) {
                return false;
            }
        }
        return true;
    }

    public final int getDescriptionColorId() {
        return this.descriptionColorId;
    }

    public final int getDhlLogoId() {
        return this.dhlLogoId;
    }

    public final int getDpdLogoId() {
        return this.dpdLogoId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so ids (1, 2, 3) give (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.descriptionColorId) * 31 + Integer.hashCode(this.dpdLogoId)) * 31 + Integer.hashCode(this.dhlLogoId);
    }

    @Override
    public String toString() {
        return "AutoMapaEditionRuleConfig(descriptionColorId=" + this.descriptionColorId + ", dpdLogoId=" + this.dpdLogoId + ", dhlLogoId=" + this.dhlLogoId + ")";
    }
}
