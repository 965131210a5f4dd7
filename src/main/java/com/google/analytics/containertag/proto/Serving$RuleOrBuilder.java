/*
 * Declares a lite protobuf message-or-builder type that adds nothing beyond MessageLiteOrBuilder.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.MessageLiteOrBuilder;

public abstract interface Serving$RuleOrBuilder
  extends MessageLiteOrBuilder
{}
