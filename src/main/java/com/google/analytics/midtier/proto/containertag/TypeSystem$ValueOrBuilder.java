/*
 * Shared type for Value messages and builders, adding nothing to extendable-message access.
 */
package com.google.analytics.midtier.proto.containertag;

import com.google.tagmanager.protobuf.GeneratedMessageLite$ExtendableMessageOrBuilder;

public interface TypeSystem$ValueOrBuilder extends GeneratedMessageLite$ExtendableMessageOrBuilder {
}
