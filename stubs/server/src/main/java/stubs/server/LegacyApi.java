// Stand-in for the fortune app's API servers (tests and the start command run it on localhost).
package stubs.server;

final class LegacyApi {
    static void register(FortuneServer s) {}
}
