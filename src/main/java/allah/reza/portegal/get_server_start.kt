/*
 * Checks the user's paid status from two sides, the app's own server and the market billing
 * library, and reports it to the in-process UI through local broadcasts. onStartCommand clears the
 * two completion flags, starts the server lookup through fetchUserData, and sends a signed request
 * whose response handler later leads to onKeyReady, which connects to the market and queries
 * purchases and subscriptions. Failures on either side go through the retry handlers, which share
 * one counter and, once it runs out, save and broadcast a no-plan state. The service stops itself
 * only when both flags are set.
 */
package allah.reza.portegal

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ir.cafebazaar.poolakey.Connection
import ir.cafebazaar.poolakey.ConnectionState
import ir.cafebazaar.poolakey.Payment
import ir.tapsell.plus.HttpTaskHandler
import ir.tapsell.plus.KeyMaterialSource
import ir.tapsell.plus.KeySource
import ir.tapsell.plus.PurchaseListener
import ir.tapsell.plus.ResponseDispatcher2
import ir.tapsell.plus.TrustAllHostnames

import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Request

class get_server_start : Service() {

    lateinit var client: OkHttpClient
    var userId: String? = null
    lateinit var payment: Payment
    lateinit var keyHandler: Payment
    /**
     * Live market connection, or null when none is open; checkPurchaseState and refreshPurchase
     * reuse it, and finishIfDone and onDestroy disconnect and clear it.
     */
    @JvmField var purchaseHandle: Connection? = null
    /**
     * purchasesLoaded is set on the server side (no user id, or server retries used up) and
     * subscriptionsLoaded on the market side; finishIfDone needs both before stopping.
     */
    @JvmField var purchasesLoaded = false
    @JvmField var subscriptionsLoaded = false
    /**
     * One counter for both retry paths: failures 1 and 2 schedule a retry, and failure 3 gives up
     * because ++retryCount then equals maxRetries; server and market failures add up together.
     */
    var retryCount = 0
    val maxRetries = 3
    /**
     * Retries are posted to the main thread; finishIfDone and onDestroy clear it with
     * removeCallbacksAndMessages(null) so no retry runs after the service stops.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    lateinit var sharedPreferences: SharedPreferences

    companion object {
        const val DEFAULT_FLAG = 0

        // Static forms for the Java callbacks, which pass the service first
        @JvmStatic
        fun handlePurchaseRetry(server: get_server_start, message: String) = server.handlePurchaseRetry(message)

        @JvmStatic
        fun handleSubscriptionRetry(server: get_server_start, message: String) = server.handleSubscriptionRetry(message)

        @JvmStatic
        fun savePlanFromList(server: get_server_start, entitlements: List<String>) = server.savePlanFromList(entitlements)

        /**
         * Unlike the retry handlers it sets no flag and does not stop the service.
         */
        @JvmStatic
        fun showError(server: get_server_start, message: String) =
            server.broadcastStatus(message, progressVisible = false, retryButtonVisible = true)
    }

    /**
     * Reset so a repeated start command begins a fresh check; userId is not re-read here, only in
     * onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        purchasesLoaded = false
        subscriptionsLoaded = false
        retryCount = 0

        fetchUserData()

        val baseUrl = "https://server.example/00_Faz_1/RSA-"
        val packageName = applicationContext.packageName
        val url = "$baseUrl$packageName.php"

        val deviceId: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val signatureBase = "$deviceId|your_secret_key_here"
        // Lowercase hex SHA-256 of the device id and key joined by '|': 32 bytes give 64
        // characters, and %02x turns a negative byte such as -1 into ff.
        val signature = MessageDigest.getInstance("SHA-256")
            .digest(signatureBase.toByteArray())
            .joinToString("") { "%02x".format(it) }

        val request = Request.Builder()
            .url("$url?device_id=$deviceId&signature=$signature")
            .get()
            .build()

        client.newCall(request).enqueue(ResponseDispatcher2(this, 12))
        // If the system kills the process, the service is not restarted for this start.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Must run before any other method, since sharedPreferences is lateinit.
        sharedPreferences = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)
        userId = sharedPreferences.getString("KEY_USER_ID", null)

        // The key store holds only the bundled certificate, so the trust manager accepts only
        // server chains that lead to it; any failure here throws and aborts service creation.
        client = try {
            // Step 1: Load self-signed certificate
            val cf = CertificateFactory.getInstance("X.509")
            val caInput = resources.openRawResource(R.raw.cert)
            val ca: Certificate = cf.generateCertificate(caInput)
            caInput.close()

            // Step 2: Create KeyStore
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            keyStore.load(null, null)
            keyStore.setCertificateEntry("self_signed_cert", ca)

            // Step 3: Create TrustManager
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf.init(keyStore)
            val trustManagers = tmf.trustManagers

            // Step 4: Create SSLContext
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // Step 5: Create OkHttpClient
            OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
                .hostnameVerifier(TrustAllHostnames(0))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        } catch (e: Exception) {
            throw RuntimeException("⚠️ خطا در تنظیم OkHttpClient امن", e)
        }

        // سایر initialization ها
        payment = Payment(this, KeySource(KeyMaterialSource("your_rsa_public_key_here")))
    }

    // Set by ResponseDispatcher2 once the market key has come: pay with that key, then connect and query
    fun onKeyReady() {
        // keyHandler must already be assigned or reading the lateinit throws; from here on queries
        // use that Payment instead of the one built in onCreate.
        payment = keyHandler
        checkPurchaseState()
    }

    fun handlePurchaseRetry(message: String) {
        // Re-tries the market connection after 2 s; once retries run out it clears the saved item
        // sets and plan, broadcasts zeros and marks the market side done.
        if (++retryCount < maxRetries) {
            mainHandler.postDelayed({ checkPurchaseState() }, 2000)
        } else {
            val edit = sharedPreferences.edit()
            edit.putStringSet("KEY_PURCHASED_ITEMS", emptySet())
            edit.putStringSet("KEY_SUBSCRIBED_ITEMS", emptySet())
            edit.putString("eshterak", "اشتراک ندارید")
            edit.apply()
            broadcastStatus("$message (تلاش\u200cها تمام شد)", progressVisible = false, retryButtonVisible = true)
            broadcastUpdateData("0", "0", "0", "اشتراک ندارید", emptySet(), emptySet())
            subscriptionsLoaded = true
            finishIfDone()
        }
    }

    fun handleSubscriptionRetry(message: String) {
        if (++retryCount < maxRetries) {
            // Re-runs the server lookup after 2 s; once retries run out it resets the three saved
            // counters, leaving the plan and item sets as they were, and marks the server side
            // done.
            mainHandler.postDelayed({ fetchUserData() }, 2000)
        } else {
            resetSavedStatus()
            broadcastStatus("$message (تلاش\u200cها تمام شد)", progressVisible = false, retryButtonVisible = true)
            broadcastUpdateData("0", "0", "0", "اشتراک ندارید", emptySet(), emptySet())
            purchasesLoaded = true
            finishIfDone()
        }
    }

    fun savePlanFromList(entitlements: List<String>) {
        // The last matching entry in the list decides the saved plan
        var planName = "اشتراک ندارید"
        // Entries other than the three ids are ignored; for example ["3.Mahiane", "x",
        // "1.Roozane2"] saves the text for 1.Roozane2, and an empty list saves the default.
        for (item in entitlements) {
            when (item) {
                "1.Roozane2" -> planName = "روزانه"
                "2.Haftegi" -> planName = "هفتگی"
                "3.Mahiane" -> planName = "ماهانه"
            }
        }
        val edit = sharedPreferences.edit()
        edit.putString("eshterak", planName)
        edit.apply()
    }

    fun finishIfDone() {
        if (purchasesLoaded && subscriptionsLoaded) {
            mainHandler.removeCallbacksAndMessages(null)
            purchaseHandle?.let { it.disconnect() }
            purchaseHandle = null
            // Pending retries are removed first so none fires after stopSelf.
            stopSelf()
        }
    }

    fun checkPurchaseState() {
        // Query at once when connected, wait while connecting, reconnect when disconnected
        purchaseHandle?.let { handle ->
            val connection = handle
            val state = connection.state
            if (state is ConnectionState.Connected) {
                queryPurchases()
                return
            }
            // Any state other than Connected or Disconnected returns without opening a new
            // connection, leaving the pending one to finish.
            if (state !is ConnectionState.Disconnected) return
            connection.disconnect()
            purchaseHandle = null
        }
        // Reached with no handle or after dropping a disconnected one; the listener built with
        // this service receives the connection events.
        purchaseHandle = payment.connect { PurchaseListener(this, 1).invoke(it) }
    }

    fun queryPurchases() {
        broadcastStatus("در حال دریافت اطلاعات از بازار...", progressVisible = true)
        // The two queries report to separate listeners, each built with this service.
        payment.getPurchasedProducts { PurchaseListener(this, 4).invoke(it) }
        payment.getSubscribedProducts { PurchaseListener(this, 7).invoke(it) }
    }

    fun fetchUserData() {
        // With no stored user id there is nothing to ask the server, so the server side is marked
        // done at once; the service still waits for the market side before stopping.
        if (userId.isNullOrEmpty()) {
            resetSavedStatus()
            broadcastUpdateData("0", "0", "0", "اشتراک ندارید", emptySet(), emptySet())
            purchasesLoaded = true
            finishIfDone()
            return
        }

        val url = "https://server.example/00_Faz_1/get_data.php?user_id=$userId"
        val request = Request.Builder().url(url).build()
        broadcastStatus("در حال دریافت اطلاعات از سرور...", progressVisible = true)
        // userId goes into the query string as it is stored.
        client.newCall(request).enqueue(HttpTaskHandler(this, 13))
    }

    fun refreshPurchase() {
        // handled records whether the let block ran, since let is skipped on a null handle; the
        // outcome matches calling checkPurchaseState directly, which makes the same Connected
        // check.
        var handled = false
        purchaseHandle?.let { handle ->
            handled = true
            if (handle.state is ConnectionState.Connected) {
                queryPurchases()
            } else {
                checkPurchaseState()
            }
        }
        if (!handled) checkPurchaseState()
    }

    fun resetSavedStatus() {
        val edit = sharedPreferences.edit()
        // apply writes in the background; the plan text and item sets are not touched here.
        edit.putString("magham", "0")
        edit.putString("sticker", "0")
        edit.putString("color", "0")
        edit.apply()
    }

    fun broadcastUpdateData(
        magham: String,
        sticker: String,
        color: String,
        eshterak: String,
        productIds: Set<String>,
        subscriptionIds: Set<String>
    ) {
        val intent = Intent("allah.reza.portegal.UPDATE_DATA").apply {
            putExtra("magham", magham)
            putExtra("sticker", sticker)
            putExtra("color", color)
            putExtra("eshterak", eshterak)
            // Sets are copied into ArrayLists because the string-list extra takes an ArrayList;
            // element order follows the set's iteration.
            putStringArrayListExtra("purchases", ArrayList(productIds))
            putStringArrayListExtra("subscriptions", ArrayList(subscriptionIds))
        }
        // Only receivers registered with LocalBroadcastManager in this process for this action
        // receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    fun broadcastStatus(
        message: String,
        progressVisible: Boolean,
        retryButtonVisible: Boolean = false
    ) {
        val intent = Intent("allah.reza.portegal.UPDATE_STATUS").apply {
            putExtra("status_message", message)
            putExtra("progress_visible", progressVisible)
            putExtra("retry_button_visible", retryButtonVisible)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onDestroy() {
        // Same cleanup as finishIfDone, for when the system destroys the service before both sides
        // are done.
        mainHandler.removeCallbacksAndMessages(null)
        purchaseHandle?.let { it.disconnect() }
        purchaseHandle = null
        super.onDestroy()
    }
}
