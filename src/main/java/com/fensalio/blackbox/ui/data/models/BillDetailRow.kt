/*
 * Holds one bill's charges, discounts, payments and balances as immutable values, with equals,
 * hashCode and copy generated from every field.
 */
package com.fensalio.blackbox.ui.data.models

/**
 * Money fields are Double, which cannot represent every decimal cent exactly; billname, billplan
 * and name are typed Any and must be cast before use.
 */
data class BillDetailRow(
    val Adjustment: Double,
    val Balance: Double,
    val BoxCount: Int,
    val Discount: Double,
    val FromDate: String,
    val NetPayableAmnt: Double,
    val OtherCharges: Double,
    val PaymentReceived: Double,
    val PreviousBalance: Double,
    val Reactivation: Double,
    val ServiceCharges: Double,
    val SmsCharges: Double,
    val StandardBill: Boolean,
    val VoiceCharges: Double,
    val actualamount: Double,
    val billname: Any,
    val billno: String,
    val billperiod: String,
    val billperiodid: Int,
    val billplan: Any,
    val custid: String,
    val name: Any
)
