package com.fensalio.blackbox.interfaces;

import android.os.Bundle;

/**
 * Callback of network/ServiceCalls: the screen that started a call gets its result Bundle here,
 * on the main thread (keys RESPONSE and MESSAGE of ServiceCalls.ServiceCallReturnType).
 */
public interface ServiceCallInterface {
    /**
     * Runs on the main thread, so it may update views directly.
     */
    void onCallComplete(Bundle data);
}
