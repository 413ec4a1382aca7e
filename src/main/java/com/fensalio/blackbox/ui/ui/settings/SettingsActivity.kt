package com.fensalio.blackbox.ui.ui.settings

import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The app's settings screen, which the SMS recharge screen returns to. Only opened here.
 */
class SettingsActivity : BaseActivity()
