package com.fensalio.blackbox.ui.Utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into a mobile number field, at most maxDigits of them.
 */
class PhoneNumberInputFilter(private val maxDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        // The limit minus the text that stays. With max 10, dest length 9 and one char replaced,
        // room is 2.
        val room = maxDigits - (dest.length - (dend - dstart))
        // Non-digits are dropped before the limit, so pasting "98-76" counts as four digits.
        val kept = digits.take(room.coerceAtLeast(0))
        // null keeps the typed text as it is.
        return if (kept.length == end - start) null else kept
    }
}
