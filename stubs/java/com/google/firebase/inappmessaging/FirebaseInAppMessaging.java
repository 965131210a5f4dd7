/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private FirebaseInAppMessagingDisplay display;
    private boolean suppressed;

    public static FirebaseInAppMessaging getInstance() { return INSTANCE; }

    public void setMessagesSuppressed(Boolean suppressed) { this.suppressed = suppressed; }

    public boolean areMessagesSuppressed() { return suppressed; }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) { this.display = display; }
}
