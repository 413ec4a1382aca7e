package com.fensalio.blackbox.ui.ui.customerCare.callus

import androidx.appcompat.app.AppCompatActivity

/** The call-us screen that customer care opens; only opened here, its own screen is not built. */
class CallUsActivity : AppCompatActivity()
