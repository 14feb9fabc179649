/*
 * Adapts the network wrapper interface to static calls on PlayLicenseManager. Each method
 * delegates one to one, so every state and the license number come from that manager.
 */
package unnamed;

public final class PlayLicenseBridge implements PlayNetworkWrapper {

    @Override
    public boolean isActive() {
        return PlayLicenseManager.hasPlayLicenseNumber();
    }

    @Override
    public boolean isEnabled() {
        return PlayLicenseManager.isSupportedCarrier();
    }

    @Override
    public String getLicenseNumber() {
        return PlayLicenseManager.resolvePlayLicenseNumber();
    }

    @Override
    public void setConfig(String number) {
        PlayLicenseManager.storePlayPhoneNumber(number);
    }

    @Override
    public boolean isReady() {
        return PlayLicenseManager.isPlayEnabled();
    }
}
