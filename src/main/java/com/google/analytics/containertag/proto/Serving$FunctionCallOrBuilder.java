/*
 * Implemented by Serving$FunctionCall; it declares no members beyond those of
 * MessageLiteOrBuilder.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.MessageLiteOrBuilder;

public interface Serving$FunctionCallOrBuilder extends MessageLiteOrBuilder {
}
