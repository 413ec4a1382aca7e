package com.fensalio.blackbox.testotpappnew;

/**
 * Callback pair passing either a data string or a selected action to its implementer.
 */
public interface Communicator {
    void respond(String data);
    void actionSelected(String obj);
}
