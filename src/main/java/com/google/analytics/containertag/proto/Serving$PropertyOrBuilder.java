/*
 * Implemented by Serving$Property and its builder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.MessageLiteOrBuilder;

public interface Serving$PropertyOrBuilder extends MessageLiteOrBuilder {
}
