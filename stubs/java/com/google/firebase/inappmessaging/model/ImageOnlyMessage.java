/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ImageOnlyMessage extends InAppMessage {
    private final ImageData imageData;

    public ImageOnlyMessage(ImageData imageData, Map<String, String> data) {
        super(MessageType.IMAGE_ONLY, data);
        this.imageData = imageData;
    }

    public ImageData getImageData() { return imageData; }
}
