/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class CardMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final ImageData portraitImageData;
    private final Action primaryAction;

    public CardMessage(Text title, Text body, ImageData portraitImageData, Action primaryAction, Map<String, String> data) {
        super(MessageType.CARD, data);
        this.title = title;
        this.body = body;
        this.portraitImageData = portraitImageData;
        this.primaryAction = primaryAction;
    }

    public Text getTitle() { return title; }

    public Text getBody() { return body; }

    public ImageData getPortraitImageData() { return portraitImageData; }

    public Action getPrimaryAction() { return primaryAction; }
}
