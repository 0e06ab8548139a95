/*
 * Base type that stores an ad network zone identifier, set once in the constructor and exposed
 * through a getter.
 */
package ir.tapsell.plus;

public abstract class AdNetworkZone {
    private final String adNetworkZoneId;

    public AdNetworkZone(String adNetworkZoneId) {
        this.adNetworkZoneId = adNetworkZoneId;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }
}
