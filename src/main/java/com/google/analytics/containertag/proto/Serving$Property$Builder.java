/*
 * Mutable builder for Serving$Property that collects code and level, each with its own presence
 * bit, and turns them into an immutable message. Values arrive either by merging another message
 * or by parsing a stream through PARSER and merging the result. After a parse failure, the partial
 * message is still merged. f() builds and refuses incomplete data, e() builds whatever is present,
 * and the copy methods snapshot the builder through a partial build.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractMessageLite$Builder;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite$Builder;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.MessageLite$Builder;
import com.google.tagmanager.protobuf.UninitializedMessageException;

public final class Serving$Property$Builder extends GeneratedMessageLite$Builder
        implements Serving$PropertyOrBuilder {
    /**
     * Bit 1 marks code as set and bit 2 marks level; both are needed for f() to succeed.
     */
    private int bitField0_;
    private int code;
    private int level;

    Serving$Property$Builder() {
    }

    static Serving$Property$Builder newBuilder() {
        return new Serving$Property$Builder();
    }

    private Serving$Property$Builder copyBuilder() {
        // Copies by building a partial message and merging it, so only fields marked present carry
        // over to the new builder.
        return new Serving$Property$Builder().mergeProperty(buildPartialInternal());
    }

    private Serving$Property$Builder mergeFromStream(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Serving$Property property = null;

            try {
                // On success the parsed message is merged; fields already set here stay unless the
                // input sets them again.
                return mergeProperty(Serving$Property.PARSER.a(codedInput, extensionRegistryLite));
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                property = (Serving$Property) e.a();
                throw e;
            } finally {
                // property is assigned only on the failure path, so a successful parse is never
                // merged twice.
                if (property != null)
                    mergeProperty(property);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final AbstractMessageLite$Builder a(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) {
        return mergeFromStream(codedInput, extensionRegistryLite);
    }

    private Serving$Property buildPartialInternal() {
        int to_bitField0_ = 0;
        int from_bitField0_ = bitField0_;
        // The constructor takes unknownFields from this builder. code and level are then copied
        // unconditionally, but their presence bits are copied only when set.
        Serving$Property resultProperty = new Serving$Property(this, (byte) 0);
        if ((from_bitField0_ & 1) == 1)
            to_bitField0_ |= 1;
        resultProperty.code = code;
        if ((from_bitField0_ & 2) == 2)
            to_bitField0_ |= 2;
        resultProperty.level = level;
        resultProperty.bitField0_ = to_bitField0_;
        return resultProperty;
    }

    @Override
    public final boolean i() {
        // Requires both bits, matching the rule in Serving$Property.i().
        return (bitField0_ & 1) == 1 && (bitField0_ & 2) == 2;
    }

    @Override
    public final GeneratedMessageLite$Builder c() {
        return copyBuilder();
    }

    @Override
    public final GeneratedMessageLite b() {
        return Serving$Property.getDefaultInstance();
    }

    @Override
    public final MessageLite n() {
        return Serving$Property.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite$Builder a(GeneratedMessageLite generatedMessageLite) {
        return mergeProperty((Serving$Property) generatedMessageLite);
    }

    @Override
    public final MessageLite$Builder b(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) {
        return mergeFromStream(codedInput, extensionRegistryLite);
    }

    @Override
    public final MessageLite f() {
        Serving$Property property = buildPartialInternal();
        // Incomplete data raises UninitializedMessageException; e() returns the same partial
        // message without this check.
        if (property.i())
            return property;
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageLite e() {
        return buildPartialInternal();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final AbstractMessageLite$Builder d() {
        return copyBuilder();
    }

    public final Serving$Property$Builder mergeProperty(Serving$Property property) {
        // Identity check, so merging the shared default instance changes nothing.
        if (property != Serving$Property.getDefaultInstance()) {
            if (property.hasCode()) {
                int code = property.getCode();
                bitField0_ |= 1;
                this.code = code;
            }
            if (property.hasLevel()) {
                int level = property.getLevel();
                bitField0_ |= 2;
                this.level = level;
            }

            // Runs whenever the source is not the default instance, even if none of its known
            // fields is present, passing its unknownFields through the inherited j and a calls.
            a(j().a(property.unknownFields));
        }
        return this;
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
