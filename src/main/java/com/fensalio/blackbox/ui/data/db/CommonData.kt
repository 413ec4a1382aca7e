package com.fensalio.blackbox.ui.data.db

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The signed-in customer's data, kept in the default SharedPreferences where sign-in stores it
 * (the older screens read the same keys). Screens use both the property and the getter/setter
 * forms, so each value has both.
 */
object CommonData {

    /**
     * Holds only the application context, so the singleton keeps no activity alive. init must run
     * before any value is read, or the lateinit read throws.
     */
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Missing keys read as "", and a stored null also becomes "".
     */
    private fun get(key: String) = prefs.getString(key, "") ?: ""

    /**
     * apply writes to disk in the background, but a read straight after already sees the new
     * value.
     */
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * The JvmName keeps this getter from clashing with getCustIdFromDB below.
     */
    @get:JvmName("custIdFromDBValue")
    val custIdFromDB: String
        get() = get("customer_id")

    fun getCustIdFromDB(): String = custIdFromDB

    val custNameFromDB: String
        get() = get("customer_name")

    /** "yes" once the customer skipped the soft billing banner. */
    @get:JvmName("skipValue")
    var skip: String
        get() = get("skip")
        set(value) = put("skip", value)

    fun getSkip(): String = skip

    /** The account's CAN state from the server: "0" none, "1"/"2" active, "3" trial over. */
    @get:JvmName("canActiveValue")
    @set:JvmName("canActiveValue")
    var isCanActive: String
        get() = get("can_active")
        set(value) = put("can_active", value)

    fun isCanActive(): String = isCanActive

    fun setIsCanActive(value: String) {
        isCanActive = value
    }

    @get:JvmName("aisCountValue")
    @set:JvmName("aisCountValue")
    var aisCount: String
        get() = get("ais_count")
        set(value) = put("ais_count", value)

    fun setAisCount(value: String) {
        aisCount = value
    }

    /**
     * Booleans read false until they are first set.
     */
    @get:JvmName("fuelRodStatusValue")
    @set:JvmName("fuelRodStatusValue")
    var fuelRodStatus: Boolean
        get() = prefs.getBoolean("fuel_rod", false)
        set(value) = prefs.edit().putBoolean("fuel_rod", value).apply()

    fun getFuelRodStatus(): Boolean = fuelRodStatus

    fun setFuelRodStatus(value: Boolean) {
        fuelRodStatus = value
    }

    @get:JvmName("tempRodStatusValue")
    @set:JvmName("tempRodStatusValue")
    var tempRodStatus: Boolean
        get() = prefs.getBoolean("temp_rod", false)
        set(value) = prefs.edit().putBoolean("temp_rod", value).apply()

    fun getTempRodStatus(): Boolean = tempRodStatus

    fun setTempRodStatus(value: Boolean) {
        tempRodStatus = value
    }

    fun getCanContactNumber(): String = get("can_contact_number")

    fun setCanContactNumber(value: String) = put("can_contact_number", value)

    fun CanTrialExpiry(value: Boolean) = prefs.edit().putBoolean("can_trial_expiry", value).apply()
}
