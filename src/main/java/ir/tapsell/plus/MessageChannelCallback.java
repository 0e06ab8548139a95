/*
 * Binder IInterface for message channel events, one for channel ready and one per posted message,
 * each carrying an ExtraCallback and an extras Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MessageChannelCallback extends IInterface {
    void onMessageChannelReady(ExtraCallback navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(ExtraCallback navigationEvent, String messageKey, Bundle extras) throws RemoteException;
}
