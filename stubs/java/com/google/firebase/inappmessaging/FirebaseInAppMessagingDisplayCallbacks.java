/* Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served here): only the members the app calls. No messages are ever delivered. */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

    void impressionDetected();

    void messageClicked(Action action);

    void messageDismissed(InAppMessagingDismissType dismissType);
}
