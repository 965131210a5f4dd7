// Stand-in for the Corona engine's activity (the Corona engine is not served): the plain Activity
// that hosts a Corona app and its Lua state.
package com.ansca.corona;

public class CoronaActivity extends android.app.Activity {
}
