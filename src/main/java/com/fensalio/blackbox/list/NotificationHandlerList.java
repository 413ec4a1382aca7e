package com.fensalio.blackbox.list;

/**
 * One alert of the notification history, as NotificationHandlerActivity parsed it.
 */
public class NotificationHandlerList {
    /**
     * notificationRead is text, not a boolean, so compare it as a string.
     */
    private final String mMessageID, mNotificationMessage, mNotificationDate, typeId, notificationRead;

    /**
     * Five unchecked Strings; a swapped argument compiles unnoticed.
     */
    public NotificationHandlerList(String mMessageID, String mNotificationMessage, String mNotificationDate,
                                   String typeId, String notificationRead) {
        this.mMessageID = mMessageID;
        this.mNotificationMessage = mNotificationMessage;
        this.mNotificationDate = mNotificationDate;
        this.typeId = typeId;
        this.notificationRead = notificationRead;
    }

    public String getmMessageID() {
        return mMessageID;
    }

    public String getmNotificationMessage() {
        return mNotificationMessage;
    }

    public String getmNotificationDate() {
        return mNotificationDate;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getNotificationRead() {
        return notificationRead;
    }
}
