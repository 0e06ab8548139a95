/*
 * Asks for READ_PHONE_STATE each time the fragment creates its view, then returns the base
 * Fragment's view.
 */
package allah.reza.portegal;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both results are discarded, so the request below runs even when the permission is
        // already granted.
        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE);
        // Request code 100 identifies this request in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
