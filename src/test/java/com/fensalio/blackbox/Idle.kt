package com.fensalio.blackbox

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper's tasks until [condition] holds: the results of Retrofit, Rx and coroutine
 * calls to the stand-in server are posted there from other threads. Fails after [timeoutMs].
 */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle() runs only what is queued now. Results posted later by other threads need another
        // pass, hence the 10 ms sleep and the loop.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked after the condition, so a result that arrives in the last pass
        // still counts.
        check(System.currentTimeMillis() < deadline) { "Condition still false after $timeoutMs ms" }
        Thread.sleep(10)
    }
}
