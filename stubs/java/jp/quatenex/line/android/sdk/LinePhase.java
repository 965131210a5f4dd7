// Stand-in for the old sign-in SDK's server phases (the sign-in service can't be had; sign-in is not rebuilt).
package jp.quatenex.line.android.sdk;

public enum LinePhase {
  REAL, BETA, ALPHA
}
