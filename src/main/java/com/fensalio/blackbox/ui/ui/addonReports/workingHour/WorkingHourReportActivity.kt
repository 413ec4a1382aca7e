package com.fensalio.blackbox.ui.ui.addonReports.workingHour

import androidx.appcompat.app.AppCompatActivity

/** The add-on hub's working hour report screen: only opened here, its code is not part of this program. */
class WorkingHourReportActivity : AppCompatActivity()
