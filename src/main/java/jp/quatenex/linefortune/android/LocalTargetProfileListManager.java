/*
 * Keeps an ordered list of target profiles, loaded from and saved to "TargetProfileList.dat"
 * through the application object, behind a lazily created singleton. Profiles are addressed by
 * list position, and the newest is inserted at index 0. ForumEntryContentStore keeps image indices
 * tied to these positions, so adding and removing profiles also adjusts that store.
 * migrateLegacyList converts a stored list of LegacyTargetProfileItem to TargetProfileItem once,
 * guarded by a boolean preference.
 */
package jp.quatenex.linefortune.android;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.model.LFMemberParam;

public class LocalTargetProfileListManager {
    private static LocalTargetProfileListManager instance;

    private ArrayList<TargetProfileItem> profiles;

    private LocalTargetProfileListManager() {
        // Raw, unchecked cast of whatever was stored. A null result is replaced by an empty list.
        profiles = (ArrayList) LFApplication.getInstance().loadObject("TargetProfileList.dat");
        if (profiles == null) {
            profiles = new ArrayList<TargetProfileItem>();
        }
    }

    /**
     * Creation is lazy and not synchronized.
     */
    public static LocalTargetProfileListManager getInstance() {
        if (instance == null) {
            instance = new LocalTargetProfileListManager();
        }
        return instance;
    }

    public static void migrateLegacyList() {
        LFApplication app = LFApplication.getInstance();
        // Runs at most once per preference store, because the flag is set at the end whether or
        // not anything was converted.
        if (app.getBooleanPref("IsCheckedLocalTargetProfileList", false) == false) {
            ArrayList legacyList = (ArrayList) app.loadObject("TargetProfileList.dat");
            if (legacyList != null) {
                ArrayList<TargetProfileItem> newList = new ArrayList<TargetProfileItem>();
                for (Object obj : legacyList) {
                    // Stops at the first element that is not a legacy item, so a list already in
                    // the new format gives an empty newList and the file is left untouched. Only
                    // param is carried over, so selected and checked reset to false.
                    if (obj instanceof LegacyTargetProfileItem) {
                        newList.add(new TargetProfileItem(((LegacyTargetProfileItem)obj).getParam()));
                    } else {
                        break;
                    }
                }
                if (newList.size() > 0) {
                    app.saveObject(newList, "TargetProfileList.dat");
                }
            }
            app.putBooleanPref("IsCheckedLocalTargetProfileList", true);
        }
    }

    private void save() {
        LFApplication.getInstance().saveObject(profiles, "TargetProfileList.dat");
    }

    /**
     * -1 clears every selection. Unlike markProfileChecked, this does not call save(), so
     * selection is not written to the file here.
     */
    public final void selectProfile(int index) {
        for (TargetProfileItem item : profiles) {
            item.setSelected(false);
        }
        if (index != -1) {
            profiles.get(index).setSelected(true);
        }
    }

    public final void updateProfile(int index, LFMemberParam param) {
        profiles.get(index).setParam(param);
        save();
    }

    /**
     * Indices refer to positions before removal. All items are collected first, so removing one
     * does not shift the others; for example, [0, 2] on [A, B, C] leaves [B]. The same indices are
     * then passed to the image store.
     */
    public final void removeProfiles(List<Integer> indices) {
        ArrayList<TargetProfileItem> removeItems = new ArrayList<TargetProfileItem>();
        for(Integer index : indices) {
            removeItems.add(profiles.get(index));
        }
        profiles.removeAll(removeItems);
        save();

        ForumEntryContentStore.getInstance().removeImages(indices);
    }

    public final void addProfile(LFMemberParam param) {
        // add top of list and save
        profiles.add(0, new TargetProfileItem(param));
        save();

        ForumEntryContentStore store = ForumEntryContentStore.getInstance();
        ForumEntryContent saved = store.load();
        if (saved != null && saved.hasImageIndices()) {
            // Each stored image index is raised by one so it still points at the same profile; for
            // example, 2 becomes 3.
            for (int i = 0; i < saved.imageIndices.length; i++) {
                saved.imageIndices[i] = saved.imageIndices[i] + 1;
            }
            saved.save();
        }
    }

    public final void markProfileChecked(int index) {
        for (TargetProfileItem item : profiles) {
            item.setChecked(false);
        }
        if (index != -1) {
            profiles.get(index).setChecked(true);
        }
        save();
    }

    /**
     * Ten entries count as full. addProfile does not check this itself.
     */
    public final boolean isFull() {
        return profiles.size() >= 10;
    }

    // Getter
    public final List<TargetProfileItem> getProfiles() {
        // Returns the live list, so edits made through it are not saved until another method calls
        // save().
        return profiles;
    }

    /**
     * Returns the first selected position, or -1 when none is selected.
     */
    public final int getSelectedIndex() {
        for (int i = 0; i < profiles.size(); ++i) {
            if (profiles.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public final int getCheckedIndex() {
        for (int i = 0; i < profiles.size(); ++i) {
            if (profiles.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }
}
