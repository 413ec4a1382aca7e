package com.fensalio.blackbox.ui.ui

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's screens: holds the Rx calls a screen starts, cleared when it is destroyed.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Renames the generated getter so it does not clash on the JVM with getCompositeDisposable()
     * below.
     */
    @get:JvmName("compositeDisposableValue")
    val compositeDisposable = CompositeDisposable()

    fun getCompositeDisposable(): CompositeDisposable = compositeDisposable

    override fun onDestroy() {
        // clear() disposes the screen's calls but, unlike dispose(), leaves the composite able to
        // take new ones.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
