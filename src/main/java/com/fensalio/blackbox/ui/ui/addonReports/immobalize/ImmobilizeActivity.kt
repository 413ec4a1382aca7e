package com.fensalio.blackbox.ui.ui.addonReports.immobalize

import androidx.appcompat.app.AppCompatActivity

/** The add-on hub's immobilizer screen: only opened here, its code is not part of this program. */
class ImmobilizeActivity : AppCompatActivity()
