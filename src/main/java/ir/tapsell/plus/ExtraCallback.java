/*
 * IInterface with one method taking a string and a Bundle that may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExtraCallback extends IInterface {
    void onExtraCallback(String str, Bundle bundle) throws RemoteException;
}
