package ir.tapsell.plus;

import allah.reza.portegal.bazaar_login.AuthResultHandler;

/**
 * Holds the handler that BazaarCallbacks hands the sign-in and storage results to.
 */
public final class BazaarLoginHolder {
    public final AuthResultHandler handler;

    public BazaarLoginHolder(AuthResultHandler handler) {
        this.handler = handler;
    }
}
