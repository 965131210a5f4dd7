/*
 * Marker type implemented by Serving$CacheOption and its builder; it declares no methods.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.MessageLiteOrBuilder;

public interface Serving$CacheOptionOrBuilder extends  MessageLiteOrBuilder {}
