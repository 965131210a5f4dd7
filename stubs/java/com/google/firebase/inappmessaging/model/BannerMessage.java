/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class BannerMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final ImageData imageData;

    public BannerMessage(Text title, Text body, ImageData imageData, Map<String, String> data) {
        super(MessageType.BANNER, data);
        this.title = title;
        this.body = body;
        this.imageData = imageData;
    }

    public Text getTitle() { return title; }

    public Text getBody() { return body; }

    public ImageData getImageData() { return imageData; }
}
