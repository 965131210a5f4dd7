/*
 * Cache levels with their wire numbers 1 to 3. a returns a constant's number, and forNumber maps a
 * number back to its constant.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

public enum Serving$CacheOption$CacheLevel
    implements Internal$EnumLite {
  NO_CACHE(1),
  PRIVATE(2),
  PUBLIC(3),
  ;

  private static Internal$EnumLiteMap<Serving$CacheOption$CacheLevel> valueMap = new Serving$CacheOption$CacheLevel$1();

  @Override
  public final int a() { return value; }

  public static Serving$CacheOption$CacheLevel forNumber(int value) {
    switch (value) {
      case 1: return NO_CACHE;
      case 2: return PRIVATE;
      case 3: return PUBLIC;
      // Any other number, such as 0 or 4, yields null, which the CacheOption parser treats as an
      // unknown value.
      default: return null;
    }
  }

  private final int value;

  private Serving$CacheOption$CacheLevel(int value) {
    this.value = value;
  }
}
