/*
 * Declares an app-specific subclass of the LINE SDK environment configuration, overriding nothing.
 */
package app.line

import com.linecorp.linesdk.api.LineEnvConfig

class AppLineEnvConfig : LineEnvConfig()
