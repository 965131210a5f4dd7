/*
 * Empty final class; the Serving$ message types are named under it.
 */
package com.google.analytics.containertag.proto;

public final class Serving {}
