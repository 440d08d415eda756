/*
 * Holds app-wide stored settings as read-only properties, each delegated to
 * PreferenceStore.preference with a type, a storage key and a trailing lambda. The one setter,
 * setTotalDurationFgEvent, writes straight to preferences, and getInstance hands out one shared
 * instance.
 */
package app.settings

import android.content.Context

class AppPreferences(context: Context) : PreferenceStore(context) {
    /**
     * These are val, so they cannot be assigned through the delegate; the key string ties each
     * property to its stored entry.
     */
    val isFirstOpen: Boolean? by PreferenceStore.preference(this, Boolean::class, "is_first_open") { true }

    // 事件计数
    val eventCountAll: Int? by PreferenceStore.preference(this, Int::class, "event_count_all") { 0 }
    val eventCountDeleted: Int? by PreferenceStore.preference(this, Int::class, "event_count_deleted") { 0 }
    val eventCountUploaded: Int? by PreferenceStore.preference(this, Int::class, "event_count_uploaded") { 0 }

    val uploadEventBaseUrl: String? by PreferenceStore.preference(this, String::class, "update_event_base_url") { "" }

    // 前台事件总时长
    val totalDurationFgEvent: Long? by PreferenceStore.preference(this, Long::class, "total_duration_fg_event") { 0L }

    val hostAddressJson: String? by PreferenceStore.preference(this, String::class, "host_address") { "" } // 域名地址

    val uploadIpAddressList: String? by PreferenceStore.preference(this, String::class, "upload_ip_address") { "" } //上传事件接口IP地址

    val useCompositeDns: Boolean? by PreferenceStore.preference(this, Boolean::class, "use_composite_dns") { false } // 是否使用组合DNS
    val dnsMode: Int? by PreferenceStore.preference(this, Int::class, "dns_mode") { 0 }

    val firebaseId: String? by PreferenceStore.preference(this, String::class, "firebase_id") { "" }

    val userId: String? by PreferenceStore.preference(this, String::class, "user_id") { "" } // 用户id

    val adjustId: String? by PreferenceStore.preference(this, String::class, "adjust_id") { "" }
    val appsflyerId: String? by PreferenceStore.preference(this, String::class, "appsflyer_id") { "" }
    val deviceId: String? by PreferenceStore.preference(this, String::class, "device_id") { "" }
    val adId: String? by PreferenceStore.preference(this, String::class, "ad_id") { "" }

    val sessionDate: String? by PreferenceStore.preference(this, String::class, "session_date") { "" }
    val sessionCount: Int? by PreferenceStore.preference(this, Int::class, "session_count") { 0 }

    val guruSdkVersion: String? by PreferenceStore.preference(this, String::class, "guru_sdk_version") { "" }

    /** 保存前台事件总时长 */
    fun setTotalDurationFgEvent(ms: Long) {
        // Uses the same key as totalDurationFgEvent, so that property reads what is written here.
        // commit() writes synchronously on the calling thread and its result is dropped, and the
        // !! throws if preferences is null.
        preferences!!.edit().putLong("total_duration_fg_event", ms).commit()
    }

    companion object {
        /**
         * Makes an instance published by one thread visible to other threads before they take the
         * lock.
         */
        @Volatile
        private var INSTANCE: AppPreferences? = null
        
        fun getInstance(context: Context): AppPreferences {
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock means two threads racing past the first check
                // still create only one instance. It keeps applicationContext so the singleton
                // never holds a shorter-lived caller context, and later calls ignore their context
                // argument.
                INSTANCE ?: AppPreferences(context.applicationContext).also { instance ->
                    INSTANCE = instance
                }
            }
        }
    }
}
