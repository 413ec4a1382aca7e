package com.fensalio.blackbox.ui.data.models

/**
 * Holds a single non-null MqttCredentials; the model cannot be built when that value is absent.
 */
data class AIS140CredModel(
    val data: MqttCredentials
)
