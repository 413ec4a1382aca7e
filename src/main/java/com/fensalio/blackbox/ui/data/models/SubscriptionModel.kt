/*
 * Plan fields, prices included, are kept as strings; isSelected is mutable and starts false.
 */
package com.fensalio.blackbox.ui.data.models

data class SubscriptionModel(val planName:String,val charges:String,val smsLimit:String,val total :String, var isSelected : Boolean = false)
