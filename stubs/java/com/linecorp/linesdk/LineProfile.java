// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): a user's profile.
package com.linecorp.linesdk;

public class LineProfile {
}
