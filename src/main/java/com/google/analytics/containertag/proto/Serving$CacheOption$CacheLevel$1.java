/*
 * Lookup from a wire number to a CacheLevel constant. It defers to forNumber, so unmatched numbers
 * yield null.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.Internal$EnumLite;
import com.google.tagmanager.protobuf.Internal$EnumLiteMap;

final class Serving$CacheOption$CacheLevel$1 implements Internal$EnumLiteMap {
  @Override
  public final Internal$EnumLite a(int number) {
    return Serving$CacheOption$CacheLevel.forNumber(number);
  }
}
