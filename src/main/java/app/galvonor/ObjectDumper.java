/*
 * Renders an object's own declared fields as name:value lines between braces, for debug logging.
 */
package app.galvonor;

import android.util.Log;

import java.lang.reflect.Field;

public final class ObjectDumper {

    public final static String dump(Object obj) {
        final StringBuffer sb = new StringBuffer();
        sb.append("\n{\n");
        if (obj != null) {
            final Class<?> clazz = obj.getClass();
            // getDeclaredFields covers the runtime class only, static fields included and
            // inherited ones excluded; a null object yields empty braces.
            final Field[] fields = clazz.getDeclaredFields();
            for (final Field f : fields) {
                final String name = f.getName();
                Object value = null;
                try {
                    f.setAccessible(true);
                    value = f.get(obj);
                } catch (Exception e) {
                    // A field that cannot be read is logged and shown as null.
                    Log.e("ModeToString", "e:" + e);
                }
                sb.append(name).append(":").append(value).append("\n");
            }
        }
        sb.append("}\n");
        return sb.toString();
    }
}
