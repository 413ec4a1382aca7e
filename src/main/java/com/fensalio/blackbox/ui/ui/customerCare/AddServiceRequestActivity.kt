package com.fensalio.blackbox.ui.ui.customerCare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensalio.blackbox.databinding.ActivityAddServiceRequestBinding

/** The service request screen that customer care opens; only opened here, not built out. */
class AddServiceRequestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only shows the layout. The binding is not kept because nothing in it is used.
        setContentView(ActivityAddServiceRequestBinding.inflate(layoutInflater).root)
    }
}
