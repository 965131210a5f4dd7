/** The my-page, daily and bonus job tests draw their screens as the host does (real text sizes, pictures). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package jp.quatenex.linefortune.android.page.my;

import org.robolectric.annotation.GraphicsMode;
