/*
 * Shows in-app products, subscriptions and purchases for a Poolakey Payment and routes each
 * billing or HTTP result to a callback object built from this activity and a numeric kind.
 * onCreate reads a stored user id, starts a server fetch for it, and sends a signed request for
 * key material. initPayment turns a payload into the Payment and connects, and billing calls that
 * need a connection return early until paymentConnection is set. Every HTTPS call goes through a
 * client that trusts only the bundled raw certificate and one exact host name. Purchase results
 * can be posted back to the server together with the user id and package name.
 */
package allah.reza.portegal.poolaki

import allah.reza.portegal.R
import allah.reza.portegal._01_start
import allah.reza.portegal.yyy
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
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
import ir.tapsell.plus.HttpTaskHandler
import ir.tapsell.plus.KeyMaterialSource
import ir.tapsell.plus.KeySource
import ir.tapsell.plus.PoolakiAction
import ir.tapsell.plus.PurchaseAction
import ir.tapsell.plus.ResponseDispatcher
import ir.tapsell.plus.ResponseDispatcher2
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class poolaki : AppCompatActivity() {

    /**
     * Assigned only in initPayment, so consumePurchasedProduct or any purchase method called
     * before initPayment throws UninitializedPropertyAccessException.
     */
    private lateinit var payment: Payment // پرداخت
    lateinit var productAdapter: ProductAdapter
    val productList = ArrayList<SkuDetails>()
    /**
     * Maps a product id to a status number; updatePurchasesUI lists only the ids whose value is
     * exactly 1.
     */
    @JvmField val purchasedItems = mutableMapOf<String, Int>()
    /**
     * Read once from preferences in onCreate; sendPurchaseDataToServer refuses to send while it is
     * null or empty.
     */
    var userId: String? = null

    companion object {
        /**
         * fetchData appends the user id right after this prefix without URL-encoding, so an id
         * holding '&' or spaces would change the query.
         */
        const val API_BASE_URL = "https://storefront.example/00_Faz_1/get_data.php?user_id="

        // The host check of getSecureOkHttpClient; TrustAllHostnames kind 1 calls it too
        @JvmStatic
        fun verifyHostname(hostname: String, session: SSLSession?): Boolean = hostname == "storefront.example"

        /**
         * Static form that lets code holding only an activity reference show a toast; it goes
         * through showToast, so any thread may call it.
         */
        @JvmStatic
        fun showToastMessage(activity: poolaki, msg: String) = activity.showToast(msg)
    }

    lateinit var txtMagham: TextView
    lateinit var txtSticker: TextView
    lateinit var txtColor: TextView
    private lateinit var txtEshterak: TextView
    private lateinit var txtPurchases: TextView

    private lateinit var foroshgah: TextView
    private lateinit var peygiri: TextView

    /**
     * Passed to getInAppSkuDetails; fetchDiscountTokenAndPurchase sends these same ids to
     * purchaseOrSubscribePay.
     */
    private val SKU_PRODUCTS = listOf("7.Daemi_B", "4.Masrafi_A", "5.Masrafi_B",
        "05_kife_pool")

    /**
     * JvmField exposes this as a plain field to callers outside Kotlin.
     */
    @JvmField val subscribedItems = mutableSetOf<String>()

    /**
     * Non-null means connect was already called; connectToBazaar uses it to avoid a second
     * connection, and disconnectFromBazaar resets it.
     */
    @JvmField var paymentConnection: Connection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poolaki)

        txtMagham = findViewById(R.id.magham)
        txtSticker = findViewById(R.id.sticker)
        txtColor = findViewById(R.id.color)
        txtEshterak = findViewById(R.id.eshterak)
        txtPurchases = findViewById(R.id.txtPurchases)

        foroshgah = findViewById(R.id.foroshgah)
        peygiri = findViewById(R.id.peygiri)


        val myCustomFont: Typeface = Typeface.createFromAsset(assets, "Fonts/f2.ttf")

        foroshgah.typeface = myCustomFont
        peygiri.typeface = myCustomFont

        // دریافت userId از حافظه
        val sharedPref = getSharedPreferences("PREF_NAME", MODE_PRIVATE)
        userId = sharedPref.getString("KEY_USER_ID", null)
        // fetchSubscriptionsFromBazaar does nothing unless paymentConnection is already set, which
        // happens only through initPayment.
        userId?.let { fetchData(it);
                fetchSubscriptionsFromBazaar() }
            ?: run { Toast.makeText(this, "User ID not found!", Toast.LENGTH_SHORT).show() }

        fetchPublicKeyAndInitPayment() // دریافت کلید و راه‌اندازی پرداخت

        findViewById<Button>(R.id.get_token).setOnClickListener {
            // تبدیل مبلغ ریالی وارد شده به تومان و نمایش آن
            val input = findViewById<EditText>(R.id.input_token).text.toString()
            // Removes a fixed suffix text, spaces at the ends and commas before parsing; any other
            // leftover character makes toLongOrNull return null and no toast is shown.
            val amount = input.replace("\u0631\u06cc\u0627\u0644", "").trim().replace(",", "").toLongOrNull()
            if (amount != null) {
                // Integer division drops the last digit, e.g. 25005 becomes 2500.
                val toman = amount / 10
                // At 1000 or more the value is shown in whole thousands, e.g. 2500 / 1000 = 2, so
                // the remaining 500 is dropped from the text.
                val text = if (toman >= 1000) {
                    "${toman / 1000} \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646"
                } else {
                    "$toman \u062a\u0648\u0645\u0627\u0646"
                }
                showToast(text)
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewProducts)
        // The adapter holds this same productList instance, so items added to productList later
        // appear in the list once the adapter is notified.
        productAdapter = ProductAdapter(productList, PoolakiAction(this, 10))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = productAdapter

        peygiri.setOnClickListener {

            val intent = Intent(this, yyy::class.java)
            startActivity(intent)

        }


    }

    override fun onDestroy() {
        // Releases the billing connection before the superclass finishes tearing down the
        // activity.
        disconnectFromBazaar()
        super.onDestroy()
    }

    // --- متد اتصال به کافه بازار ---
    private fun connectToBazaar() {
        // Prevents a second connection, and refuses to connect once destroyed, because onDestroy
        // has already run its disconnect by then.
        if (paymentConnection != null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        paymentConnection = payment.connect(PoolakiAction(this, 1))
    }

    // --- متد قطع ارتباط با کافه بازار ---
    fun disconnectFromBazaar() {
        paymentConnection?.disconnect()
        // Clearing the field lets a later connectToBazaar open a new connection.
        paymentConnection = null
    }

    // مرحله اول: دریافت کلید عمومی و رمزگشایی
    private fun fetchPublicKeyAndInitPayment() {

        val packageName = applicationContext.packageName
        // The endpoint path includes this app's package name, so each package gets its own key
        // script.
        val url = "https://storefront.example/00_Faz_1/RSA-$packageName.php" // مسیر API با نام پکیج

        val deviceId = getAndroidId()


        val url2 = "$url?device_id=$deviceId";

        val secretKey = "YOUR_SECRET_KEY" // یک کلید مخفی بین کلاینت و سرور توافق کنید
        val signature = generateSignature(deviceId, secretKey)

        val request = Request.Builder().url(url2  + "&signature=" +   signature  ).get().build()

        // The call is asynchronous; the response is handled by ResponseDispatcher kind 15, not
        // here.
        getSecureOkHttpClient(this).newCall(request).enqueue(ResponseDispatcher(this, 15))



    }

    // تولید امضا
    private fun generateSignature(deviceId: String, secretKey: String): String {

        // Joining with '|' separates the two inputs in the hashed text.
        val input = "$deviceId|$secretKey"
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        val signature = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xFF removes sign extension, e.g. byte -1 becomes 255, which gives "ff"
            // rather than "ffffffff".
            val hex = Integer.toHexString(0xFF and byte.toInt())
            // Pads single digits, e.g. byte 0x0A gives "a" and becomes "0a", so the result is
            // always 64 lowercase hex characters.
            if (hex.length == 1) {
                signature.append('0')
            }
            signature.append(hex)
        }
        return signature.toString()
    }

    fun decryptPublicKey(base64Key:  String): String {
        // Only Base64-decodes and builds a String with the platform default charset; no cipher is
        // applied.
        val decodedBytes =  Base64.decode(base64Key, Base64.DEFAULT)
        return String(decodedBytes)
    }

    fun onBackPressed2() {
        // Unlike onBackPressed, this opens _01_start before closing this screen.
        startActivity(Intent(this, _01_start::class.java))
        finish()
    }

    // Override the onBackPressed method
    override fun onBackPressed() {

        // Only finishes this activity and does not call the superclass.
        finish()
    }

    // محصول مصرفی را مصرف می کنیم
    fun consumePurchasedProduct(purchaseToken: String) {

        val callback = PoolakiAction(this, 3)
        // The consumption result is reported to PoolakiAction kind 3.
        payment.consumeProduct(purchaseToken, callback)

    }

    fun fetchSubscriptionsFromBazaar() {

        // Without a connection none of the three queries below is issued.
        if (paymentConnection == null) return

        // These three requests are sent back to back, and each reports to its own PoolakiAction
        // kind: 6, 7 and 9.
        payment.getInAppSkuDetails(SKU_PRODUCTS, PoolakiAction(this, 6))

        payment.getSubscribedProducts(PoolakiAction(this, 7))
        payment.getPurchasedProducts(PoolakiAction(this, 9))


    }

    fun updatePurchasesUI() {
        runOnUiThread {

            // E.g. {A=1, B=0, C=1} gives "A, C"; an empty result shows "---".
            val purchasedItemsList = purchasedItems.filterValues { it == 1 }.keys
            txtPurchases.text = if(purchasedItemsList.isNotEmpty()) purchasedItemsList.joinToString() else "---" // اگر وقتی خرید نداریم
        }
    }

    fun fetchData(userId: String) {
        val packageName = applicationContext.packageName
        val url = "$API_BASE_URL$userId&PN=$packageName"

        val secureOkHttpClient = getSecureOkHttpClient(this)
        val request = Request.Builder().url(url).build()
        // Handled asynchronously by ResponseDispatcher2 kind 13.
        secureOkHttpClient.newCall(request).enqueue(ResponseDispatcher2(this, 13))
    }

    /**
     * Builds a new client on every call from the raw certificate; only server chains that validate
     * against that one certificate are accepted.
     */
    private fun getSecureOkHttpClient(context:   Context): OkHttpClient {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = context.resources.openRawResource(R.raw.cert)
            val certificateObj = certificateFactory.generateCertificate(certificate)
            certificate.close() // بستن جریان

            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with nulls creates an empty keystore; setCertificateEntry would throw on an
            // uninitialized one.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("self_signed_cert", certificateObj)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.getTrustManagers()

            // Create an SSLContext that uses our TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // The cast takes the first trust manager as X509TrustManager, which is what the
            // default PKIX factory returns for certificates.
            return OkHttpClient.Builder().sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
                // اگر هاست من با این هاست قابل اعتماد (مورد قبول) بود انجام شود
                .hostnameVerifier { hostname, session ->
                    verifyHostname(hostname, session)
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

                .retryOnConnectionFailure(true)
                .build()
        } catch (e: Exception) {
            // Any setup failure is rethrown as a RuntimeException with the original exception as
            // its cause.
            throw RuntimeException("\u26a0\ufe0f \u062e\u0637\u0627 \u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 OkHttpClient \u0627\u0645\u0646", e)
        }
    }


    /**
     * The token may be null; only the else branch of fetchDiscountTokenAndPurchase passes null.
     */
    private fun purchaseOrSubscribe(productId: String, token: String?) {

        val str  = "purchase_payload2"
        payment.purchaseProduct(
            activityResultRegistry, PurchaseRequest(productId, str, token), PurchaseAction(this, productId, 1)
        )


    }

    /**
     * Uses subscribeProduct instead of purchaseProduct and reports to PurchaseAction kind 3.
     */
    private fun purchaseOrSubscribeE(productId: String, tk: String) {

        val str  = "purchase_payload1"
        payment.subscribeProduct(
            activityResultRegistry, PurchaseRequest(productId, str, tk), PurchaseAction(this, productId, 3)
        )

    }

    /**
     * Same purchase call as purchaseOrSubscribe but with its own payload and PurchaseAction kind
     * 5, and the token is never null.
     */
    private fun purchaseOrSubscribePay(productId: String, tk: String) {

        val str  = "purchase_payload4"
        payment.purchaseProduct(
            activityResultRegistry, PurchaseRequest(productId, str, tk), PurchaseAction(this, productId, 5)
        )

    }

    /**
     * A second call replaces payment but keeps the existing connection, because connectToBazaar
     * returns early while paymentConnection is set.
     */
    fun initPayment(productPayload: String) {
        val keyMaterial  = KeyMaterialSource(productPayload)
        payment = Payment(this, KeySource(keyMaterial))
        connectToBazaar()

    }

    fun fetchDiscountTokenAndPurchase(productId: String) {

        // The raw text of the input_token field is passed on as the request token.
        val s = findViewById<EditText>(R.id.input_token).text.toString()


        // E.g. "2.Haftegi" goes to subscribeProduct; an unknown id buys with a null token when the
        // field is empty, while the named groups pass even an empty string.
        when (productId) {


            "6.Daemi_A", "8.Daemi_C","10.Daemi_E","7.Daemi_B","9.Daemi_D"->{ purchaseOrSubscribe(productId, s)}
            "3.Mahiane", "2.Haftegi", "1.Roozane2" -> {
                purchaseOrSubscribeE(productId, s)
            }
            "4.Masrafi_A","5.Masrafi_B","05_kife_pool" -> {purchaseOrSubscribePay(productId, s)}
            else -> {purchaseOrSubscribe(productId, s.takeIf { it.isNotEmpty() })}


        }

    }


    // تابع گرفتن Android ID
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }



    fun sendPurchaseDataToServer(productId: String, purchaseToken: String, subscriptionType: String) {
        // Stops here before any request is built, so no server call is made without a user id.
        if (userId.isNullOrEmpty()) {
            showToast("\u274c \u062e\u0637\u0627: \u0634\u0646\u0627\u0633\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a!")
            return
        }

        val jsonObject = JSONObject().apply {
            put("user_id", userId)
            put("product_id", productId)
            put("purchase_token", purchaseToken)
            put("purchase_type", subscriptionType)
            put("PN", applicationContext.packageName)



        }

        // The JSON is sent as the POST body; the reply goes to HttpTaskHandler kind 14.
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val url = "https://storefront.example/00_Faz_1/get_update.php"

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        val secureOkHttpClient =  getSecureOkHttpClient(this)
        secureOkHttpClient.newCall(request).enqueue(HttpTaskHandler(this, 14))


    }

    fun updateSubscriptionType(activeSubscriptions: List<String>) {

        // An empty list, or one with no known id, keeps this default label.
        var subscriptionType = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u062f\u0627\u0631\u06cc\u062f"

        for (item in activeSubscriptions) {
            // Each known id overwrites the label, so the last match in list order wins, e.g.
            // ["3.Mahiane", "1.Roozane2"] ends with the label for 1.Roozane2.
            when (item) {
                "3.Mahiane" -> subscriptionType = "\u0645\u0627\u0647\u0627\u0646\u0647"
                "2.Haftegi" -> subscriptionType = "\u0647\u0641\u062a\u06af\u06cc"
                "1.Roozane2" -> subscriptionType = "\u0631\u0648\u0632\u0627\u0646\u0647"
            }
        }

        // Set directly rather than through runOnUiThread, so callers must already be on the main
        // thread.
        txtEshterak.text = subscriptionType

    }

    fun showToast(msg: String) {
        // Posting to the UI thread lets network and billing callbacks call this from any thread.
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

}// poolaki
