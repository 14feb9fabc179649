package unnamed;

/**
 * Whether the registration dialog may be offered: a registration goes to the licence server, so it
 * is blocked while the last licence request found that server unreachable (the state that also
 * stops the billing launcher and the Targeo sync).
 */
public final class RegistrationGate {

    private RegistrationGate() {
    }

    public static boolean isRegistrationBlocked() {
        return LicenceChecker.getInstance().getState().isServerUnreachable();
    }
}
