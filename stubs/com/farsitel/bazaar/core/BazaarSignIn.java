package com.farsitel.bazaar.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.farsitel.bazaar.BazaarResponse;
import com.farsitel.bazaar.core.callback.BazaarSignInCallback;
import com.farsitel.bazaar.core.model.BazaarSignInAccount;

import java.util.UUID;

/**
 * Stand-in for the Bazaar sign-in SDK (the SDK and the Bazaar app it talks to are not served
 * here). It signs in a local account without any network: the account id is made at the first
 * sign-in of this install and kept in the install's own preferences, so two installs are two
 * users. The account comes to the callback later, on the main thread.
 */
public final class BazaarSignIn {
    private BazaarSignIn() {
    }

    public static void signIn(Context context, final BazaarSignInCallback callback) {
        SharedPreferences account = context.getSharedPreferences("bazaar_sign_in", Context.MODE_PRIVATE);
        String id = account.getString("account_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            account.edit().putString("account_id", id).apply();
        }
        final BazaarSignInAccount signedIn = new BazaarSignInAccount(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAccountReceived(new BazaarResponse(signedIn));
            }
        });
    }
}
