/*
 * Makes a mutable ArrayList of RenewalTypesModelItem entries as its own named type, adding no
 * members.
 */
package com.fensalio.blackbox.ui.data.models

class RenewalTypesModel : ArrayList<RenewalTypesModelItem>()
