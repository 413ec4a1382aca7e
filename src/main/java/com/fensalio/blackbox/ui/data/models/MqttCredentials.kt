/*
 * Bundles the five MQTT_* settings into one read-only data class, with only MQTT_PORT as Int.
 */
package com.fensalio.blackbox.ui.data.models

data class MqttCredentials(
    val MQTT_HOST : String,
    val MQTT_PASSWORD : String,
    val MQTT_PORT : Int,
    val MQTT_TOPIC : String,
    val MQTT_USERNAME : String,
)
