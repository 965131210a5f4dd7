/*
 * Single shared logger for the package, tagged "LAN".
 */
package aldavan;

import common.Logger;

public class LanLog {
    public static final Logger logger = new Logger("LAN");
}
