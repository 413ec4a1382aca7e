package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import androidx.appcompat.app.AppCompatActivity

/** The CAN consolidated reports screen: only opened here, its code is not part of this program. */
class ConsolidateReportsActivity : AppCompatActivity()
