/*
 * Entry activity that checks four phone and network permissions before the app starts. When all
 * are granted it opens _01_start and finishes itself. Otherwise it shows a non-cancelable
 * explanation dialog, whose button is handled by DialogClickListener with tag 0. The static
 * helpers let such outside listeners call the private steps that close a dialog and then request
 * permissions or finish. The request result is handled in onRequestPermissionsResult, and a
 * returning activity result re-runs the whole check.
 */
package allah.reza.portegal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.tapsell.plus.DialogClickListener;
import ir.tapsell.plus.Helpers;
import ir.tapsell.plus.PermissionResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class permissions extends AppCompatActivity
{
    /**
     * This request code is the only one onRequestPermissionsResult reacts to.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private permissions mActivity;
    private final ArrayList<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE));
    private Button firstButton;
    private Button secondButton;
    Typeface typeface;
    /**
     * Registering in a field initializer runs before onCreate, which ActivityResultLauncher needs
     * because registration must happen before the activity is started.
     */
    ActivityResultLauncher<Intent> startActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));
    String stateFlag = "n";

    // Static entry points used by the dialog and activity-result listeners.
    public static void finishAfterDialog(permissions permissions1, Dialog dialog, View view)
    {
        permissions1.dismissAndFinish(dialog, view);
    }

    public static void handleActivityResult(permissions permissions1, ActivityResult result)
    {
        permissions1.onPermissionResult(result);
    }

    public static void requestAfterDialog(permissions permissions1, Dialog dialog, View view)
    {
        permissions1.dismissAndRequest(dialog, view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.mActivity = this;

        // Below Android R the check runs before the window and layout are set up. From R onward it
        // runs after setContentView. In both cases it may start _01_start and finish this
        // activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            checkPermissions();

        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            checkPermissions();
    }

    private void checkPermissions()
    {
        // checkPermission has a side effect. When everything is granted it already starts
        // _01_start and finishes, so this block only builds the explanation dialog.
        if (!checkPermission(permissions.toArray(new String[0])))
        {
            for (final String permission : permissions)
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                    break;

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_yes_no);

            TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
            TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
            Button b1 = (Button) dialog.findViewById(R.id.b1);
            Button b2 = (Button) dialog.findViewById(R.id.b2);
            // Shrinking the second button to zero size leaves a single-button dialog from the
            // two-button layout.
            b2.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            Typeface typeFace = Typeface.createFromAsset(getAssets(), "Fonts/h4.ttf");
            tv1.setTypeface(typeFace);
            tv2.setTypeface(typeFace);
            b1.setTypeface(typeFace);

            tv1.setText("اجازه دسترسی");
            tv2.setText("لطفا در پنجره بعدی اجازه دسترسی بفرمایید!");
            b1.setText("باشه");

            // A non-cancelable dialog means back or an outside tap cannot close it, so the user
            // has to press the button.
            dialog.setCancelable(false);

            b1.setOnClickListener(new DialogClickListener(this, dialog, 0));

            // The check keeps a dialog from being attached to an activity that is already
            // finishing, for example when the grant check above has just moved on.
            if (!this.isFinishing())
                dialog.show();
        }
    }

    private void dismissAndRequest(Dialog dialog, View view)
    {
        if (dialog.isShowing())
            dialog.dismiss();
        // All four permissions are requested again, including ones already granted. The answer
        // arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
        ActivityCompat.requestPermissions(mActivity, permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    private boolean checkPermission(final String[] permissions)
    {
        // Every permission is checked with no early exit. If only READ_PHONE_STATE is denied,
        // granted ends false even though the other three pass.
        boolean granted = true;
        for (final String permission : permissions)
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED)
                granted = false;

        if (granted)
        {
            try
            {
                startActivity(new Intent(this, _01_start.class));
                finish();
            }
            catch (final Exception e)
            {
                // If _01_start cannot be launched, this activity stays open and shows the chat_03
                // code.
                Toast.makeText(this, "chat_03", Toast.LENGTH_LONG).show();
            }
        }
        return granted;
    }

    private void onPermissionResult(final ActivityResult result)
    {
        // Any return from a launched activity simply repeats the full check, so the user either
        // moves on or sees the explanation dialog again.
        checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Arrays.toString(permissions);
        Arrays.toString(grantResults);

        switch (requestCode)
        {
            case REQUEST_PERMISSIONS:
                // The first denied entry shows the dialog and returns, so at most one dialog
                // appears. An empty grantResults array skips the loop and goes straight on to
                // _01_start.
                for (int i = 0; i < grantResults.length; i++)
                {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    {
                        final Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.dialog_yes_no);

                        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
                        Button b1 = (Button) dialog.findViewById(R.id.b1);
                        Button b2 = (Button) dialog.findViewById(R.id.b2);
                        b2.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Fonts/h4.ttf");
                        tv1.setTypeface(typeFace);
                        tv2.setTypeface(typeFace);
                        b1.setTypeface(typeFace);

                        tv1.setText("شما اجازه دسترسی ندادید!");
                        tv2.setText("لطفا برنامه را دوباره اجرا بفرمایید و اجازه دسترسی بدهید!");
                        b1.setText("باشه");

                        dialog.setCancelable(false);

                        // Tag 1 separates this dialog from the explanation dialog, which uses tag
                        // 0, inside the shared DialogClickListener.
                        b1.setOnClickListener(new DialogClickListener(this, dialog, 1));
                        dialog.show();
                        return;
                    }
                }

                try
                {
                    startActivity(new Intent(this, _01_start.class));
                    finish();
                }
                catch (final Exception e)
                {
                    Toast.makeText(this, "chat_03", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    private static boolean isRooted() 
    {
        // Only the "su" binary is searched for, using the folder list in findBinary.
        boolean isRooted = findBinary("su");
        return isRooted;
    }

    // Looks for the given binary in the usual system binary folders.
    public static boolean findBinary(String binaryName) 
    {
        boolean found = false;
        // Each folder ends with a slash because the binary name is appended straight after it.
        String[] places = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/","/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String where : places) 
        {
            // The path is built from the folder and the binary name. The check only asks whether a
            // file exists at that path, not whether it can be run.
            if (new File(Helpers.newBuilderTwoStrings(where, binaryName).toString()).exists()) 
            {
                found = true;
                // Stops at the first folder that contains the file.
                break;
            }
        }
        return found;
    }

    private void dismissAndFinish(Dialog dialog, View view)
    {
        if (dialog.isShowing())
            dialog.dismiss();
        // Unlike the granted path, this closes the activity without starting _01_start.
        finish();
    }
}
