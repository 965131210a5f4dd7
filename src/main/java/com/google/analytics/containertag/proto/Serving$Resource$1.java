/*
 * Parser that builds a Serving$Resource from a CodedInputStream and an extension registry by
 * calling its package-visible parsing constructor with an extra zero byte argument.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

final class Serving$Resource$1 extends AbstractParser {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return new Serving$Resource(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
