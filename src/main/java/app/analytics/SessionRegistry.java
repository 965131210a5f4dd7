/*
 * Holds one SessionInfo per UserIdType in an array indexed by the type's getIndex, and forwards
 * each per-type call to the matching entry. init must run before any other method, since they all
 * read the array it creates.
 */
package app.analytics;

import android.content.Context;

import app.analytics.events.UserIdType;

import java.util.Map;

public class SessionRegistry {
    private SessionInfo[] sessionInfos;

    public int decrementSequence(UserIdType userIdType) {
        return sessionInfos[userIdType.getIndex()].decrementSequence();
    }

    public String getAnonymousSessionId() {
        return sessionInfos[UserIdType.ANONYMOUS.getIndex()].getTemporaryId();
    }

    public String getSessionId(UserIdType userIdType) {
        return sessionInfos[userIdType.getIndex()].getSessionId();
    }

    public Map<String, String> getParams(UserIdType userIdType) {
        return sessionInfos[userIdType.getIndex()].getParams();
    }

    public int incrementSequence(UserIdType userIdType) {
        return sessionInfos[userIdType.getIndex()].incrementSequence();
    }

    public void init(Context context) {
        UserIdType[] values = UserIdType.values();
        // Sized by the number of types, so each getIndex must be distinct and below that count; an
        // out-of-range index fails inside the try and is rethrown as IllegalArgumentException.
        sessionInfos = new SessionInfo[values.length];
        try {
            for (UserIdType userIdType : values) {
                // The type's name serves as the app key, so each type persists to its own
                // preferences file.
                sessionInfos[userIdType.getIndex()] = new SessionInfo(userIdType.getName());
                sessionInfos[userIdType.getIndex()].init(context);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("mSessionInfos", e);
        }
    }

    public void loadSessions() {
        for (SessionInfo sessionInfo : sessionInfos) {
            sessionInfo.loadSession();
        }
    }

    public void startNewSessions() {
        for (SessionInfo sessionInfo : sessionInfos) {
            sessionInfo.startNewSession();
        }
    }

    public SessionInfo.SessionState tryRefreshSession(UserIdType userIdType) {
        return sessionInfos[userIdType.getIndex()].tryRefreshSession();
    }
}
