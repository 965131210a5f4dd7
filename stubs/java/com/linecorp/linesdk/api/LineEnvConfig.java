// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the SDK's server environment settings.
package com.linecorp.linesdk.api;

public class LineEnvConfig {
}
