/*
 * Loads a notice properties file from assets and pushes its values into AldaVanConfig: base URL,
 * server mode, app store, polling and refresh intervals, one BoardListener per category, and the
 * app-info minimum interval. The loaded Properties are held in a static field set by init(String),
 * and every private apply method reads that field. Those methods therefore depend on init having
 * loaded a non-empty file first. Blank interval settings fall back to 60 or 10, while non-numeric
 * ones throw NumberFormatException out of init.
 */
package app.notice2;

import android.content.Context;

import boarddata.BoardListener;

import common.Logger;
import jp.quatenex.common.android.notice.commons.StringUtils;

import model.ServerMode;

import aldavan.AldaVanConfig;

import java.util.Locale;
import java.util.Properties;

public class NoticeConfigManager {
    private static final Logger logger = new Logger("AldaVanConfigManager");
    /**
     * Null until init(String) loads a file; the apply methods dereference it without checking.
     */
    private static Properties properties;
    private static final String[] categories = new String[] {"notice", "help", "terms"};

    public NoticeConfigManager() {
    }

    /**
     * Keys follow "board.category.<name>.<field>", e.g. "board.category.help.title". Missing or
     * empty values keep the BoardListener defaults. A non-numeric listSize or newMarkTerm throws
     * NumberFormatException.
     */
    private static BoardListener loadCategory(String category, Context context) {
        String listSize = String.format("board.category.%s.listSize", category);
        String includeBody = String.format("board.category.%s.includeBody", category);
        String newMarkTerm = String.format("board.category.%s.newMarkTerm", category);
        String title = String.format("board.category.%s.title", category);
        String background = String.format("board.category.%s.background", category);
        BoardListener boardCategory = new BoardListener();
        boardCategory.name = category;
        if(StringUtils.isNotEmpty(properties.getProperty(listSize))) {
            boardCategory.listSize = Long.parseLong(properties.getProperty(listSize));
        }

        if(StringUtils.isNotEmpty(properties.getProperty(includeBody))) {
            boardCategory.includeBody = Boolean.parseBoolean(properties.getProperty(includeBody));
        }

        if(StringUtils.isNotEmpty(properties.getProperty(newMarkTerm))) {
            boardCategory.newMarkTerm = Integer.parseInt(properties.getProperty(newMarkTerm));
        }

        if(StringUtils.isNotEmpty(properties.getProperty(title))) {
            boardCategory.title = properties.getProperty(title);
        }

        if(StringUtils.isNotEmpty(properties.getProperty(background))) {
            // Resolves the name to a drawable in the app's own package; getIdentifier yields 0
            // when no such drawable exists.
            boardCategory.backgroundResId = context.getResources().getIdentifier(properties.getProperty(background), "drawable", context.getPackageName());
        }

        return boardCategory;
    }

    private static void applyAppId() {
        String appId = properties.getProperty("appId");
        if(StringUtils.isNotEmpty(appId)) {
            // The appId value is the argument passed to setBaseUrl.
            AldaVanConfig.setBaseUrl(appId);
        }

    }

    private static void applyAppInfoCache() {
        String appInfoCache = properties.getProperty("appinfo.cache");
        // A missing or empty appinfo.cache means 60; for example "120" sets 120.
        AldaVanConfig.setMinInterval(StringUtils.isNotEmpty(appInfoCache)?Long.parseLong(appInfoCache):60L);
    }

    private static void applyCacheSettings() {
        applyAppInfoCache();
    }

    private static void applyBoardSettings() {
        applyNewCountCache();
        applyCategories();
    }

    /**
     * Registers one BoardListener per fixed name, in the order notice, help, terms.
     */
    private static void applyCategories() {
        Context context = AldaVanConfig.requireContext();
        String[] categoryNames = categories;
        int count = categoryNames.length;

        for(int index = 0; index < count; ++index) {
            String category = categoryNames[index];
            AldaVanConfig.addBoardListener(loadCategory(category, context));
        }

    }

    public static void init() {
        // Uses AldaVanConfig's resource directory value as the properties file name.
        init(AldaVanConfig.getResourceDir());
    }

    public static void init(String propertiesFileName) {
        // An empty name only logs, leaving properties and AldaVanConfig unchanged.
        if(StringUtils.isEmpty(propertiesFileName)) {
            logger.debug("propertiesFileName empty!!");
        } else {
            // An empty name is already handled above, so the asset opened here is always
            // propertiesFileName itself.
            properties = PropertiesLoader.loadProperties(propertiesFileName, "line.notice.properties");
            // An empty result also covers a missing or unreadable asset, since the loader swallows
            // errors; in that case no setting is applied.
            if(properties.isEmpty()) {
                logger.debug("properties is empty!!");
            } else {
                applyAppId();
                applyPhase();
                applyMarket();
                applyNotificationSettings();
                applyBoardSettings();
                applyCacheSettings();
            }
        }
    }

    private static void applyMarket() {
        String market = properties.getProperty("market");
        if(StringUtils.isNotEmpty(market)) {
            AldaVanConfig.setAppStore(market);
        }

    }

    private static void applyNewCountCache() {
        String newCountCache = properties.getProperty("board.newCount.cache");
        // Defaults to 60 when board.newCount.cache is missing or empty.
        AldaVanConfig.setRefreshInterval(StringUtils.isNotEmpty(newCountCache)?Long.parseLong(newCountCache):60L);
    }

    private static void applyNotificationSettings() {
        applyPollingInterval();
    }

    private static void applyPhase() {
        String phase = properties.getProperty("phase");
        if(StringUtils.isNotEmpty(phase)) {
            // The name is upper-cased with the root locale before lookup, so the case used in
            // the file does not matter.
            AldaVanConfig.setServerMode(ServerMode.fromName(phase.toUpperCase(Locale.ROOT)));
        }

    }

    private static void applyPollingInterval() {
        String polling = properties.getProperty("notification.polling");
        // Defaults to 10 when notification.polling is missing or empty.
        AldaVanConfig.setSyncInterval(StringUtils.isNotEmpty(polling)?Long.parseLong(polling):10L);
    }
}
