/*
 * HostnameVerifier whose check depends on kind. Kind 0 accepts only the exact hostname
 * server.example and ignores the session. Kind 1 delegates to poolaki.verifyHostname, and any
 * other kind delegates to poolaki_token.verifyServerHost.
 */
package ir.tapsell.plus;

import allah.reza.portegal.get_server_start;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.poolaki.poolaki_token;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllHostnames implements HostnameVerifier {
    public final int kind;

    public TrustAllHostnames(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (kind) {
            case 0:
                int defaultFlag = get_server_start.DEFAULT_FLAG;
                // Intrinsics.areEqual compares without failing on null, so a null hostname simply
                // returns false.
                return Intrinsics.areEqual(hostname, "server.example");
            case 1:
                return poolaki.verifyHostname(hostname, session);
            default:
                return poolaki_token.verifyServerHost(hostname, session);
        }
    }
}
