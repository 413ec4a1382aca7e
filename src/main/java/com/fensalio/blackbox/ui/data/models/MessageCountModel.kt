/*
 * Makes a mutable ArrayList of MessageCountModelItem entries usable under its own type name.
 */
package com.fensalio.blackbox.ui.data.models

class MessageCountModel : ArrayList<MessageCountModelItem>()
