/*
 * Lets the user resubmit a purchase for server-side checking by typing a token and picking one of
 * four products from a spinner. Pressing the button validates both inputs and maps the spinner
 * position to a product id. It then reads the stored user id from shared preferences and posts a
 * JSON body through a Volley queue. The server's "message" field, or a fixed error text, is shown
 * as a toast.
 */
package allah.reza.portegal;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;
import ir.tapsell.plus.RetryJsonRequest;
import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class yyy extends AppCompatActivity {

    EditText editToken;
    Spinner spinnerProductId;
    Button btnRetry;

    TextView tvtitr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though it has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before setContentView; calling it after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yyy);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        tvtitr = findViewById(R.id.tvtitr);



        editToken = findViewById(R.id.editToken);
        spinnerProductId = findViewById(R.id.spinnerProductId);
        btnRetry = findViewById(R.id.btnRetry);


        Typeface x1 = Typeface.createFromAsset(getAssets(), "Fonts/f1.ttf");
        tvtitr.setTypeface(x1);


        // داده‌های Spinner including a default "select" option
        String[] products = {"یک گزینه را انتخاب کن", "کیف پول", "افراد آنلاین", "گردونه شانس مینی", "گردونه شانس بزرگ"};
        // Index 0 is a placeholder prompt, so real products occupy positions 1 to 4, matching the
        // switch in handleRetryClick.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, products);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProductId.setAdapter(adapter);



        btnRetry.setOnClickListener(this::onRetryClicked);
    }


    public void onRetryClicked(View v) {
        handleRetryClick(v);
    }


    private void handleRetryClick(View v) {
        // The token is trimmed, so input made only of spaces counts as empty and is rejected.
        String verifyToken = editToken.getText().toString().trim();

        if (verifyToken.isEmpty()) {
            Toast.makeText(this, "لطفا شناسه را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }


        String productId;
        // Position 0 (the placeholder) and any unmapped position reach default and abort with a
        // toast; for example, choosing the second entry (position 1) sends "05_kife_pool".
        switch (spinnerProductId.getSelectedItemPosition()) {
            case 1:
                productId = "05_kife_pool";
                break;
            case 2:
                productId = "7.Daemi_B";
                break;
            case 3:
                productId = "5.Masrafi_B";
                break;
            case 4:
                productId = "4.Masrafi_A";
                break;
            default:
                Toast.makeText(this, "لطفا یک گزینه معتبر انتخاب کنید", Toast.LENGTH_SHORT).show();
                return;
        }

        SharedPreferences prefs = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
        // Yields null when no user id was ever saved under this preference file and key; the
        // request is still sent.
        String userId = prefs.getString("KEY_USER_ID", null);

        // The purchase type is always "inapp" from this screen.
        retryPurchase(userId, productId, verifyToken, "inapp");

    }

    private void retryPurchase(String userId, String productId, String verifyToken, String purchaseType) {
        // Create the JSON request body
        JSONObject requestBody = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing user id leaves
            // "user_id" out of the body rather than sending null.
            requestBody.put("user_id", userId);
            requestBody.put("product_id", productId);
            requestBody.put("purchase_token", verifyToken);
            requestBody.put("purchase_type", purchaseType);
            // The app's own package name travels with each request under "PN".
            requestBody.put("PN", getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در ساخت داده\u200cها", Toast.LENGTH_SHORT).show();
            return;
        }

        // Make the request
        RetryJsonRequest request = new RetryJsonRequest(
                requestBody,
                this::showServerMessage,
                this::onPurchaseError
                );

        // Add request to queue
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    private void showServerMessage(JSONObject response) {
        try {
            // The response must carry a string "message"; if the key is absent, the JSONException
            // branch shows an invalid-response toast instead.
            String message = response.getString("message");
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "پاسخ سرور نامعتبر است", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPurchaseError(VolleyError t) {
        // Handle error
        Toast.makeText(this, "اطلاعات ارسالی اشتباه است!", Toast.LENGTH_SHORT).show();
    }
}
