/*
 * Holds static, mutable settings: a LinePhase and a ChannelType, readable and writable only within
 * this package. Defaults are REAL and LINE_DRAW. There is no synchronization, so changes made on
 * one thread are not guaranteed to be seen on another.
 */
package jp.quatenex.line.android.sdk.auth.test;

import jp.quatenex.line.android.sdk.LinePhase;

/**
 * 本処理はLINESDK開発時に使用する設定クラスです。
 * LINESDKのデバッグ時以外は呼び出さないでください。
 */
public class TestConfig {

    /**
     * Changes here affect every later reader, because the value is static.
     */
    static LinePhase phase = LinePhase.REAL;
    static ChannelType channelType = ChannelType.LINE_DRAW;

    static LinePhase getPhase() {
        return phase;
    }

    static void setPhase(final LinePhase phase) {
        TestConfig.phase = phase;
    }

    static void setChannelType(final ChannelType channelType) {
        TestConfig.channelType = channelType;
    }

    static ChannelType getChannelType() {
        return TestConfig.channelType;
    }
    public static String testToken = "";
    public static String testSecret = "";

}
