package com.fensalio.blackbox.ui.Utility

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.fensalio.blackbox.R

/**
 * The AIS-140 renewal alert: one vehicle's AIS-140 validity, titled by how urgent the renewal is
 * ("justAlert", "attentionAlert", "expiringSoon", "expired", or "" when none applies).
 */
class WhatsNewDialogFragment() : DialogFragment() {

    /**
     * Arguments go in a Bundle rather than fields so the system can rebuild the fragment through
     * the empty constructor after rotation or process death.
     */
    constructor(context: Context, type: String, validity: String?, vehname: String?) : this() {
        arguments = Bundle().apply {
            putString(TYPE, type)
            putString(VALIDITY, validity)
            putString(VEHNAME, vehname)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.ais_140_validity_status, args.getString(VEHNAME), args.getString(VALIDITY)))
            .setPositiveButton(R.string.ok_dialog, null)
        // Any other type, including "", leaves the dialog without a title; the message and OK
        // button still show.
        when (args.getString(TYPE)) {
            "justAlert", "attentionAlert", "expiringSoon" -> builder.setTitle(R.string.ais_140_renewal_reminder)
            "expired" -> builder.setTitle(R.string.ais_140_renewal)
        }
        return builder.create()
    }

    private companion object {
        const val TYPE = "type"
        const val VALIDITY = "validity"
        const val VEHNAME = "vehname"
    }
}
