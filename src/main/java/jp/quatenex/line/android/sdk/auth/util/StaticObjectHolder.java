/*
 * Keeps objects in a process-wide static map keyed by their hashCode, so one place can register an
 * object and another can retrieve it by that integer. The map is created on the first put and
 * dropped when it becomes empty or is cleared. All access to it is serialized on the class
 * monitor.
 */
package jp.quatenex.line.android.sdk.auth.util;

import java.util.HashMap;
import java.util.Map;

/**
 * オブジェクトを保持するマネージャークラスです。
 *
 */
public final class StaticObjectHolder {

    /**
     * Null whenever nothing is held, so every access first checks for null.
     */
    private static Map<Integer, Object> objects;

    private StaticObjectHolder() {
    }

    /**
     * オブジェクトを取得し、保持から削除する
     *
     * @param key
     *            オブジェクトのキー
     * @return 取得したオブジェクト
     */
    @SuppressWarnings("unchecked")
    static public <T> T remove(final int key) {
        synchronized (StaticObjectHolder.class) {
            T ret = null;
            if (objects != null) {
                // The caller chooses T; a key holding an object of another type fails with
                // ClassCastException at the caller's assignment, not here.
                ret = (T) objects.remove(key);

                // Dropping the empty map lets a later put start afresh.
                if (objects.isEmpty()) {
                    objects = null;
                }
            }
            return ret;
        }
    }

    static public void clear() {
        synchronized (StaticObjectHolder.class) {
            if (objects != null) {
                objects = null;
            }
        }
    }

    /**
     * オブジェクトを登録する
     *
     * @param object
     *            登録オブジェクト
     */
    public static void put(final Object object) {
        // Null objects are ignored, since hashCode could not be called on them.
        if (object == null) {
            return;
        }
        synchronized (StaticObjectHolder.class) {
            if (objects == null) {
                objects = new HashMap<Integer, Object>();
            }
            // hashCode をキーとして保持する
            objects.put(object.hashCode(), object);
        }
    }

}
