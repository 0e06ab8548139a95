package allah.reza.portegal.poolaki

import allah.reza.portegal.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.cafebazaar.poolakey.Connection
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.entity.SkuDetails
import ir.cafebazaar.poolakey.request.PurchaseRequest
import ir.tapsell.plus.DelegatingClickListener
import ir.tapsell.plus.KeyMaterialSource
import ir.tapsell.plus.KeySource
import ir.tapsell.plus.PurchaseFlow
import ir.tapsell.plus.ResponseDispatcher2
import ir.tapsell.plus.TokenDisplayTask
import ir.tapsell.plus.TrustAllHostnames
import java.io.IOException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Store variant of poolaki with a discount-token field: a product click fetches a discount token
 * for that product into the field (TokenDisplayTask), and the button buys the product with the
 * token in the field. Nothing in the app starts it.
 */
class poolaki_token : AppCompatActivity() {

    private lateinit var payment: Payment // پرداخت
    lateinit var productAdapter: ProductAdapter
    @JvmField val productList = ArrayList<SkuDetails>()
    var userId: String? = null

    // Set by ServiceCallAction 5 once connected, cleared by DeferredAction 3 on disconnect
    @JvmField var connection: Connection? = null

    // The product whose token was asked for last; the button buys this one
    var selectedProductId: String? = null

    private lateinit var inputToken: EditText

    private val SKU_PRODUCTS = listOf("7.Daemi_B", "4.Masrafi_A", "5.Masrafi_B",
        "05_kife_pool")

    companion object {
        const val API_BASE_URL = "https://storefront.example/00_Faz_1/"

        // The host check of the OkHttp client (TrustAllHostnames kind 2)
        @JvmStatic
        fun verifyServerHost(hostname: String, session: SSLSession?): Boolean = hostname == "storefront.example"

        // The buy button (DelegatingClickListener kind 1): buys the product picked last with the
        // token in the field; an empty field buys at the normal price.
        @JvmStatic
        fun handleTokenInput(edit: EditText, activity: poolaki_token, view: View) {
            val productId = activity.selectedProductId
            if (productId == null) {
                activity.showToast("ابتدا یک محصول را انتخاب کنید")
                return
            }
            val token = edit.text.toString().trim()
            activity.payment.purchaseProduct(
                activity.activityResultRegistry, PurchaseRequest(productId, "purchase_payload3", token.takeIf { it.isNotEmpty() })
            ) { callback ->
                callback.purchaseSucceed { activity.showToast("✅ خرید انجام شد!") }
                callback.purchaseCanceled { activity.showToast("❌ خرید لغو شد!") }
                callback.purchaseFailed { activity.showToast("❌ خرید ناموفق بود: " + it.message) }
                callback.failedToBeginFlow { activity.showToast("❌ خرید ناموفق بود: " + it.message) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poolaki_token)

        val foroshgah = findViewById<TextView>(R.id.foroshgah)
        foroshgah.typeface = Typeface.createFromAsset(assets, "Fonts/f2.ttf")

        // دریافت userId از حافظه
        val sharedPref = getSharedPreferences("PREF_NAME", MODE_PRIVATE)
        userId = sharedPref.getString("KEY_USER_ID", null)

        inputToken = findViewById(R.id.input_token)
        findViewById<Button>(R.id.get_token).setOnClickListener(DelegatingClickListener(inputToken, this, 1))

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewProducts)
        productAdapter = ProductAdapter(productList, PurchaseFlow(this, 5))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = productAdapter

        fetchPublicKeyAndInitPayment() // دریافت کلید و راه‌اندازی پرداخت
    }

    override fun onDestroy() {
        connection?.disconnect()
        connection = null
        super.onDestroy()
    }

    // The reply (ResponseDispatcher2, OkHttp default branch) calls initPayment
    private fun fetchPublicKeyAndInitPayment() {
        val packageName = applicationContext.packageName
        val deviceId = getAndroidId()
        val signature = generateSignature(deviceId, "YOUR_SECRET_KEY")
        val url = "${API_BASE_URL}RSA-$packageName.php?device_id=$deviceId&signature=$signature"
        val request = Request.Builder().url(url).get().build()
        getSecureOkHttpClient(this).newCall(request).enqueue(ResponseDispatcher2(this, 14))
    }

    // The same signature as poolaki: SHA-256 of "deviceId|secretKey" in lowercase hex
    private fun generateSignature(deviceId: String, secretKey: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest("$deviceId|$secretKey".toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun decryptPublicKey(base64Key: String): String {
        return String(Base64.decode(base64Key, Base64.DEFAULT))
    }

    fun initPayment(productPayload: String) {
        payment = Payment(this, KeySource(KeyMaterialSource(productPayload)))
        if (connection != null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        connection = payment.connect { PurchaseFlow(this, 1).invoke(it) }
    }

    // Called by ServiceCallAction 5 once connected; PurchaseFlow 2 fills the list
    fun getAvailableProducts() {
        payment.getInAppSkuDetails(SKU_PRODUCTS) { PurchaseFlow(this, 4).invoke(it) }
    }

    // Called by PurchaseFlow on a product click: asks the server for a discount token for it and
    // puts the answer into the field (TokenDisplayTask 1)
    fun fetchDiscountToken(productId: String) {
        selectedProductId = productId
        val packageName = applicationContext.packageName
        val url = "${API_BASE_URL}get_token.php?user_id=$userId&product_id=$productId&PN=$packageName"
        val request = Request.Builder().url(url).get().build()
        getSecureOkHttpClient(this).newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showToast("❌ خطا در دریافت توکن: " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: ""
                val token = try {
                    if (response.isSuccessful) JSONObject(body).optString("token", "") else ""
                } catch (e: JSONException) {
                    ""
                }
                runOnUiThread { TokenDisplayTask(token, inputToken, this@poolaki_token, 1).invoke() }
            }
        })
    }

    // تابع گرفتن Android ID
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    // Trusts only R.raw.cert, as poolaki does; the host check is verifyServerHost
    private fun getSecureOkHttpClient(context: Context): OkHttpClient {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = context.resources.openRawResource(R.raw.cert)
            val certificateObj = certificateFactory.generateCertificate(certificate)
            certificate.close()

            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            keyStore.setCertificateEntry("self_signed_cert", certificateObj)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            return OkHttpClient.Builder().sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
                .hostnameVerifier(TrustAllHostnames(2))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        } catch (e: Exception) {
            throw RuntimeException("\u26a0\ufe0f \u062e\u0637\u0627 \u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 OkHttpClient \u0627\u0645\u0646", e)
        }
    }

    fun showToast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

}// poolaki_token
