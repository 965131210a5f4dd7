/*
 * Loads a Properties file from the app's assets, using defaultValue as the file name when the
 * given name is empty.
 */
package app.notice2;

import jp.quatenex.common.android.notice.commons.StringUtils;

import aldavan.AldaVanConfig;

import java.io.InputStream;
import java.util.Properties;

public final class PropertiesLoader {
    public static Properties loadProperties(String properties, String defaultValue) {
        String fileName = StringUtils.isEmpty(properties)?defaultValue:properties;
        Properties prop = new Properties();

        // The stream is closed by try-with-resources. Any exception, including one from
        // requireContext, yields an empty Properties and never null.
        try (InputStream in = AldaVanConfig.requireContext().getAssets().open(fileName)) {
            prop.load(in);
        } catch (Exception e) {
            // A missing or unreadable asset leaves the properties empty.
        }

        return prop;
    }
}
