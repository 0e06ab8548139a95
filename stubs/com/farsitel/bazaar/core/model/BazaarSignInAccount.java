package com.farsitel.bazaar.core.model;

/**
 * Stand-in for the Bazaar sign-in SDK's BazaarSignInAccount (the SDK is not served here): the
 * signed-in user, known by its account id.
 */
public final class BazaarSignInAccount {
    private final String accountId;

    public BazaarSignInAccount(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
