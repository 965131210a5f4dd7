/*
 * PKCE code challenge methods, each carrying the exact string sent on the wire.
 */
package app.pkce;

public enum CodeChallengeMethod {
    PLAIN("plain"),
    S256("S256");

    private final String value;

    CodeChallengeMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
