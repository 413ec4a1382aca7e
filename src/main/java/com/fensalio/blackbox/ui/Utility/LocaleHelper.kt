package com.fensalio.blackbox.ui.Utility

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language the screens read from preferences "settings"/"language".
 */
object LocaleHelper {

    /** Returns a context whose resources are in the given language. */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // This also changes the process default, which any formatting without an explicit locale
        // then uses.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The given context is unchanged; only the returned one uses the new language.
        return context.createConfigurationContext(config)
    }
}
