/*
 * Parser behind Serving$Property.PARSER. Each call passes the stream and registry to the message's
 * parsing constructor, which returns a new Property holding whatever was read.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class Serving$Property$1 extends AbstractParser {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return new Serving$Property(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
