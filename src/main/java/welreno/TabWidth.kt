/*
 * Gives each tab an equal share of the screen width; 1081 pixels over four tabs gives 270.
 */
package welreno

import app.toolbox.StringResolver

fun tabWidth(): Int {
	val screenWidthPixels = (StringResolver.getResources2()).displayMetrics.widthPixels
	val tabCount = MissionType2.entries.size
	return (screenWidthPixels / tabCount)
}
