/*
 * Two channel kinds that TestConfig can switch between.
 */
package jp.quatenex.line.android.sdk.auth.test;

enum ChannelType {
    LINE_GAME, LINE_DRAW;

}
