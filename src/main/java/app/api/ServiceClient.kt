/*
 * A shared BaseApiClient; each API holder builds its service from its retrofit.
 */
package app.api

object ServiceClient : BaseApiClient()
