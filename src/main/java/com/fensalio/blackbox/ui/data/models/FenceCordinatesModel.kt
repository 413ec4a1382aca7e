/*
 * Gives a mutable ArrayList of fence coordinate items its own class name and adds no members.
 */
package com.fensalio.blackbox.ui.data.models

class FenceCordinatesModel : ArrayList<FenceCordinatesModelItem>()
