/*
 * Immutable protobuf-lite message with two int fields, code (field 1) and level (field 2), both of
 * which must be present for i() to report completeness. Serving$Property$Builder creates it
 * through the builder constructor, and PARSER creates it through the stream constructor. The
 * stream constructor reads tags until tag 0 or an unhandled tag, and keeps all other data as
 * unknownFields. Presence bits in bitField0_ drive writing, sizing, equality and hashing, and
 * size, completeness and hash are cached after they are first computed.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.ByteString;
import com.google.tagmanager.protobuf.ByteString$Output;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.CodedOutputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite$Builder;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.MessageLite$Builder;
import com.google.tagmanager.protobuf.MutableMessageLite;
import com.google.tagmanager.protobuf.Parser;

import java.io.IOException;

public final class Serving$Property extends GeneratedMessageLite implements Serving$PropertyOrBuilder {
    /**
     * Bit 1 marks code and bit 2 marks level; set by the parser or copied in by the builder.
     */
    int bitField0_;
    int code;
    int level;
    /**
     * -1 means unchecked, 0 means a required field is missing, 1 means complete.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until j() runs and is never recomputed afterwards.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;
    private static volatile MutableMessageLite cachedInstance = null;
    final ByteString unknownFields;

    public static Parser<Serving$Property> PARSER = new Serving$Property$1();
    private static final Serving$Property DEFAULT_INSTANCE;

    private Serving$Property(GeneratedMessageLite$Builder builder) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // code, level and bitField0_ are assigned by Serving$Property$Builder after this
        // constructor returns.
        unknownFields = builder.j();
    }

    Serving$Property(GeneratedMessageLite$Builder builder, byte b) {
        this(builder);
    }

    private Serving$Property(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) {
        try {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            // Defaults are set first, so an absent field reads 0 with its bit clear.
            initFields();
            ByteString$Output newInstance = ByteString.h();
            CodedOutputStream codedOutputStreamF = CodedOutputStream.a(newInstance);

            boolean done = false;
            try {
                while (!done) {
                    int tag = codedInput.a();
                    // Tag 8 is field 1 and tag 16 is field 2, both varints (field number times 8
                    // plus wire type 0).
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 1;
                            code = codedInput.d();
                            break;
                        case 16:
                            bitField0_ |= 2;
                            level = codedInput.d();
                            break;
                        default:
                            // Unhandled tags go to the inherited a call with the unknown-field
                            // stream; a false result ends the loop.
                            if (!a(codedInput, codedOutputStreamF, extensionRegistryLite, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message travels on the exception; the builder's mergeFromStream
                // casts it back and merges it.
                throw e.a(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).a(this);
            } finally {
                // Runs even after a failure, so the final unknownFields field is always assigned.
                try {
                    codedOutputStreamF.b();
                } catch (IOException e) {
                } finally {
                    unknownFields = newInstance.a();
                }
                v();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    Serving$Property(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInput, extensionRegistryLite);
    }

    static {
        // No bits are set, so both has methods return false and i() reports the message
        // incomplete.
        DEFAULT_INSTANCE = new Serving$Property();
        DEFAULT_INSTANCE.initFields();
    }

    private Serving$Property() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.a;
    }

    public static Serving$Property getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void initFields() {
        code = 0;
        level = 0;
    }

    @Override
    public final void a(CodedOutputStream codedOut) throws IOException {
        j();
        if ((bitField0_ & 1) == 1)
            codedOut.a(1, code);
        if ((bitField0_ & 2) == 2)
            codedOut.a(2, level);
        codedOut.c(unknownFields);
    }

    @Override
    public final Parser<Serving$Property> b() {
        return PARSER;
    }

    public final boolean hasCode() {
        return (bitField0_ & 1) == 1;
    }

    public final int getCode() {
        return code;
    }

    public final boolean hasLevel() {
        return (bitField0_ & 2) == 2;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Serving$Property)) {
            return super.equals(obj);
        }
        final Serving$Property serving$Property = (Serving$Property) obj;
        boolean result = true;
        result = (result && hasCode() == serving$Property.hasCode());
        if (hasCode()) {
            result = (result && code == serving$Property.code);
        }
        result = (result && hasLevel() == serving$Property.hasLevel());
        if (hasLevel()) {
            result = (result && level == serving$Property.level);
        }
        result = (result && unknownFields.equals(serving$Property.unknownFields));
        return result;
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public final int hashCode() {
        if (this.b != 0)
            return this.b;
        int hash = 41;
        hash = 19 * hash + Serving$Property.class.hashCode();
        if (hasCode()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + code;
        }
        if (hasLevel()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + level;
        }
        hash = 29 * hash + unknownFields.hashCode();
        this.b = hash;
        return hash;
    }

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        if (!hasCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLevel()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int j() {
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;

        i = 0;
        if ((bitField0_ & 1) == 1)
            i += CodedOutputStream.c(1, code);
        if ((bitField0_ & 2) == 2)
            i += CodedOutputStream.c(2, level);
        i += unknownFields.a();
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final MessageLite$Builder l() {
        // Returns a builder seeded with this message through mergeProperty, so its presence bits
        // carry over.
        return Serving$Property$Builder.newBuilder().mergeProperty(this);
    }

    @Override
    public final MessageLite$Builder m() {
        return Serving$Property$Builder.newBuilder();
    }

    @Override
    public final MessageLite n() {
        // Returns the same shared instance as getDefaultInstance().
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
