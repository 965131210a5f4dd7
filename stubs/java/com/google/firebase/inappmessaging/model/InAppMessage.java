/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final MessageType messageType;
    private final Map<String, String> data;

    protected InAppMessage(MessageType messageType, Map<String, String> data) {
        this.messageType = messageType;
        this.data = data;
    }

    public MessageType getMessageType() { return messageType; }

    public Map<String, String> getData() { return data; }
}
