/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging.model;

public class Text {
    private final String text;

    public Text(String text) { this.text = text; }

    public String getText() { return text; }
}
