/*
 * Parser for Serving$FunctionCall. Its a method reads one message by handing the stream and
 * extension registry to the message's stream constructor.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class Serving$FunctionCall$1 extends AbstractParser {
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new Serving$FunctionCall(input, extensionRegistry, (byte) 0);
    }
}
