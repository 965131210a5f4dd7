/*
 * Looks up and shows support-library fragments. Dialogs are added with commitAllowingStateLoss, so
 * the add goes through even after the activity saved its state, but it is then not kept in that
 * saved state.
 */
package jp.quatenex.linefortune.android.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Reads the class's static TAG field by reflection and uses it as the fragment tag.
     * getDeclaredField sees only fields declared on that exact class, not inherited ones. If the
     * field is missing or inaccessible, the method returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragmentByClass(FragmentActivity activity, Class<T> fragmentClass) {
        T fragment = null;
        try {
            String TAG = (String) fragmentClass.getDeclaredField("TAG").get(fragmentClass);
            fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return fragment;
    }

    public static void showDialog(FragmentManager fm, android.support.v4.app.DialogFragment dialog) {
        FragmentTransaction ft = fm.beginTransaction();
        // With a null tag the dialog can't be found later through findFragmentByTag or
        // hasFragment.
        ft.add(dialog, null);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);

        ft.commitAllowingStateLoss();
    }

    public static void showDialogWithTag(FragmentManager fm, DialogFragment dialog, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);

        ft.commitAllowingStateLoss();
    }

    public static boolean hasFragment(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null;
    }
}
