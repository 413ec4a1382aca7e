/*
 * Bundles a tag, an Int image value, a title and a description into one immutable record.
 */
package com.fensalio.blackbox.ui.data.models

data class demoData (
    val tag : String,
    val image : Int,
    val title :String,
    val description : String
    )
