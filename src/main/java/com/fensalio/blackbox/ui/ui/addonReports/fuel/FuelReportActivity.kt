package com.fensalio.blackbox.ui.ui.addonReports.fuel

import androidx.appcompat.app.AppCompatActivity

/** The add-on hub's fuel report screen: only opened here, its code is not part of this program. */
class FuelReportActivity : AppCompatActivity()
