/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

public class Button {
    private final Text text;

    public Button(Text text) { this.text = text; }

    public Text getText() { return text; }
}
