/*
 * Acts as a mutable list of VehMakeModelItem entries, where remove_2 returns whatever removeAt
 * takes out.
 */
package com.fensalio.blackbox.ui.data.models

class VehMakeModel : ArrayList<VehMakeModelItem>(){

        fun remove_2(position: Int): VehMakeModelItem {
                return removeAt(position)
        }

}
