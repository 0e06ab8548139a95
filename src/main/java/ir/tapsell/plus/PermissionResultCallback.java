package ir.tapsell.plus;

import allah.reza.portegal.permissions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the permissions screen's activity launcher; hands the result to
 * permissions.handleActivityResult.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final permissions owner;

    public PermissionResultCallback(permissions owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        permissions.handleActivityResult(this.owner, result);
    }
}
