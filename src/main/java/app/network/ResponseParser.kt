/*
 * Base class for parsers that turn a raw response string into a typed value, with a shared helper
 * that reads a whole stream as UTF-8 text.
 */
package app.network

import org.json.JSONException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

abstract class ResponseParser<out T> {

	@Throws(JSONException::class)
	abstract fun parse(rawString: String): T

	companion object {
		@Throws(IOException::class)
		fun readText(inputStream: InputStream): String {
			// Lines are concatenated without any separator.
			return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8.name())).use { reader ->
				val sb = StringBuilder()
				// use closes the reader, and with it the stream, even when readLine throws
				// IOException.
				while (true) {
					val line = reader.readLine() ?: break
					sb.append(line)
				}
				sb.toString()
			}
		}
	}
}
