package com.fensalio.blackbox.ui.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One driving-behaviour violation. Parcelable, as the list goes to the detail screen in a Bundle.
 */
data class ConsolidatedViolationSub(
    val drName: String?,
    val violationType: String?,
    val sDate: String?,
    val location: String?
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order; reordering one side alone swaps values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drName)
        dest.writeString(violationType)
        dest.writeString(sDate)
        dest.writeString(location)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsolidatedViolationSub> {
            override fun createFromParcel(source: Parcel) = ConsolidatedViolationSub(
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ConsolidatedViolationSub>(size)
        }
    }
}
