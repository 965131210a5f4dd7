/*
 * Remembers, in the older screens' preferences, which one-time guides (the chemistry result guide,
 * the invitation guide) were already shown, so each appears once.
 */
package jp.quatenex.linefortune.android;

public final class GuidePopupManager {
    private static final String CHEMISTRY_GUIDE_SHOWN = "guide_chemistry_shown";
    private static final String INVITATION_GUIDE_SHOWN = "guide_invitation_shown";
    private static GuidePopupManager instance;

    private GuidePopupManager() {
    }

    public static synchronized GuidePopupManager getInstance() {
        if (instance == null) {
            instance = new GuidePopupManager();
        }
        return instance;
    }

    public boolean isChemistryGuideNeeded() {
        return !LFApplication.getInstance().getBooleanPref(CHEMISTRY_GUIDE_SHOWN, false);
    }

    public void markChemistryGuideShown() {
        LFApplication.getInstance().putBooleanPref(CHEMISTRY_GUIDE_SHOWN, true);
    }

    public boolean isInvitationGuideNeeded() {
        return !LFApplication.getInstance().getBooleanPref(INVITATION_GUIDE_SHOWN, false);
    }

    public void markInvitationGuideShown() {
        LFApplication.getInstance().putBooleanPref(INVITATION_GUIDE_SHOWN, true);
    }
}
