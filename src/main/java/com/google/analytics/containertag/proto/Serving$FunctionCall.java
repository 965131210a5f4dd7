/*
 * Immutable protobuf-lite message with four optional scalar fields and one repeated int list. It
 * is built either from a builder or by parsing a CodedInputStream. The parsing constructor reads
 * tags until tag 0 or an unhandled tag stops it. It records each scalar it reads in bitField0_ and
 * sends every other tag through the inherited a call, which feeds unknownFields. Writing, sizing,
 * equality and hashing all consult the same presence bits, and size, completeness and hash are
 * cached after first use. PARSER and DEFAULT_INSTANCE are the shared entry points for decoding and
 * for the empty message.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.ByteString;
import com.google.tagmanager.protobuf.ByteString$Output;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.CodedOutputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite$Builder;
import com.google.tagmanager.protobuf.Internal;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.MessageLite$Builder;
import com.google.tagmanager.protobuf.MutableMessageLite;
import com.google.tagmanager.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Serving$FunctionCall extends GeneratedMessageLite implements Serving$FunctionCallOrBuilder {
    /**
     * Presence bits: 1 functionId, 2 priority, 4 negated, 8 flagValue. The bit order does not
     * follow field numbers: flagValue is field 1 on the wire yet uses bit 8.
     */
    int bitField0_;
    /**
     * Repeated field 3. It holds the shared empty list until a parse adds an element, and then an
     * unmodifiable ArrayList.
     */
    List<Integer> values;
    boolean flagValue;
    int functionId;
    int priority;
    boolean negated;
    /**
     * -1 means not yet checked, 0 means functionId is missing, 1 means complete; set by i().
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until j() first runs; afterwards the stored byte count is returned and never
     * recomputed, so fields must not change once j() has run.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;
    private static volatile MutableMessageLite cachedInstance = null;
    /**
     * Bytes from tags the parser did not handle, written back as-is at the end of
     * a(CodedOutputStream) and counted in j().
     */
    final ByteString unknownFields;

    public static Parser<Serving$FunctionCall> PARSER = new Serving$FunctionCall$1();
    private static final Serving$FunctionCall DEFAULT_INSTANCE;

    private Serving$FunctionCall(GeneratedMessageLite$Builder builder) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Only unknownFields comes from the builder in this constructor; every other field keeps
        // its Java default until assigned.
        unknownFields = builder.j();
    }

    /**
     * Package-visible overload; the unused byte parameter only tells it apart from the private
     * constructor.
     */
    Serving$FunctionCall(GeneratedMessageLite$Builder builder, byte b) {
        this(builder);
    }

    private Serving$FunctionCall(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) {
        try {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            // Defaults are set before the loop so that fields absent from the input read as 0,
            // false or the empty list.
            initFields();
            ByteString$Output newInstance = ByteString.h();
            CodedOutputStream codedOutputStreamF = CodedOutputStream.a(newInstance);
            // Bit 1 records that values was replaced by a new ArrayList during this parse, so the
            // finally block wraps only a list this parse created.
            int mutable_bitField0_ = 0;

            boolean done = false;
            try {
                while (!done) {
                    int tag = codedInput.a();
                    // A tag is the field number times 8 plus the wire type: 8 is field 1 varint,
                    // 16 field 2, 24 field 3, 26 field 3 length-delimited, 32 field 4, and 48
                    // field 6.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 8;
                            flagValue = codedInput.e();
                            break;
                        case 16:
                            bitField0_ |= 1;
                            functionId = codedInput.d();
                            break;
                        case 24:
                            // The first element of field 3 swaps the shared empty list for a
                            // growable one; later elements reuse it.
                            if ((mutable_bitField0_ & 1) != 1) {
                                values = new ArrayList<Integer>();
                                mutable_bitField0_ |= 1;
                            }
                            values.add(codedInput.d());
                            break;
                        case 26: {
                            // packed encoding of the repeated values
                            int limit = codedInput.b(codedInput.i());
                            // Elements are read while codedInput.m() stays positive, and the limit
                            // returned by b is handed back to c once the block is done. A new list
                            // is created only if none exists yet and at least one element will be
                            // read, so an empty packed block leaves the empty list.
                            if ((mutable_bitField0_ & 1) != 1 && codedInput.m() > 0) {
                                values = new ArrayList<Integer>();
                                mutable_bitField0_ |= 1;
                            }
                            while (codedInput.m() > 0) {
                                values.add(codedInput.d());
                            }
                            codedInput.c(limit);
                            break;
                        }
                        case 32:
                            bitField0_ |= 2;
                            priority = codedInput.d();
                            break;
                        case 48:
                            bitField0_ |= 4;
                            negated = codedInput.e();
                            break;
                        default:
                            // Any other tag goes to the inherited a call together with the
                            // unknown-field stream; a false result stops the loop without an
                            // error.
                            if (!a(codedInput, codedOutputStreamF, extensionRegistryLite, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly built message is attached to the exception, so callers can reach the
                // fields parsed before the failure.
                throw e.a(this);
            } catch (IOException e) {
                // Plain I/O errors become InvalidProtocolBufferException, so callers see one
                // exception type, again carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).a(this);
            } finally {
                // Runs on success and failure alike, so even a partly parsed message never exposes
                // a growable list.
                if ((mutable_bitField0_ & 1) == 1)
                    values = Collections.unmodifiableList(values);
                try {
                    // An IOException while finishing the stream is swallowed, and the inner
                    // finally still assigns the final unknownFields field.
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

    Serving$FunctionCall(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInput, extensionRegistryLite);
    }

    static {
        // Built with the no-argument constructor, so no presence bit is set and every has method
        // returns false.
        DEFAULT_INSTANCE = new Serving$FunctionCall();
        DEFAULT_INSTANCE.initFields();
    }

    private Serving$FunctionCall() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.a;
    }

    public static Serving$FunctionCall getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resets values to field defaults without touching bitField0_; presence is tracked only by the
     * bits.
     */
    private void initFields() {
        values = Collections.emptyList();
        functionId = 0;
        priority = 0;
        negated = false;
        flagValue = false;
    }

    @Override
    public final void a(CodedOutputStream codedOut) throws IOException {
        // Called so that memoizedSerializedSize is filled before any output is written.
        j();
        if ((bitField0_ & 8) == 8) {
            codedOut.a(1, flagValue);
        }
        if ((bitField0_ & 1) == 1) {
            codedOut.a(2, functionId);
        }
        for (int i = 0; i < values.size(); i++) {
            codedOut.a(3, values.get(i));
        }
        if ((bitField0_ & 2) == 2) {
            codedOut.a(4, priority);
        }
        if ((bitField0_ & 4) == 4) {
            codedOut.a(6, negated);
        }
        codedOut.c(unknownFields);
    }

    @Override
    public final Parser<Serving$FunctionCall> b() {
        return PARSER;
    }

    public final boolean hasFunctionId() {
        return (bitField0_ & 1) == 1;
    }

    public final int getFunctionId() {
        return functionId;
    }

    public final boolean hasPriority() {
        return (bitField0_ & 2) == 2;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Serving$FunctionCall)) {
            return super.equals(obj);
        }
        final Serving$FunctionCall serving$FunctionCall = (Serving$FunctionCall) obj;
        boolean result = true;
        result = (result && values.equals(serving$FunctionCall.values));
        result = (result && hasFunctionId() == serving$FunctionCall.hasFunctionId());
        if (hasFunctionId()) {
            result = (result && functionId == serving$FunctionCall.functionId);
        }
        result = (result && hasPriority() == serving$FunctionCall.hasPriority());
        if (hasPriority()) {
            result = (result && priority == serving$FunctionCall.priority);
        }
        result = (result && hasNegated() == serving$FunctionCall.hasNegated());
        if (hasNegated()) {
            result = (result && negated == serving$FunctionCall.negated);
        }
        result = (result && hasFlagValue() == serving$FunctionCall.hasFlagValue());
        if (hasFlagValue()) {
            result = (result && flagValue == serving$FunctionCall.flagValue);
        }
        return result;
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean hasNegated() {
        return (bitField0_ & 4) == 4;
    }

    public final boolean getNegated() {
        return negated;
    }

    @Override
    public final int hashCode() {
        // A stored non-zero hash is reused; a hash that works out to 0 is recomputed on every
        // call.
        if (this.b != 0)
            return this.b;
        int hash = 41;
        hash = 19 * hash + Serving$FunctionCall.class.hashCode();
        // An empty list adds nothing, so a message with no values hashes the same whether or not a
        // parse ever touched the list.
        if (values.size() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + values.hashCode();
        }
        if (hasFunctionId()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + functionId;
        }
        if (hasPriority()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + priority;
        }
        if (hasNegated()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.a(negated);
        }
        if (hasFlagValue()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.a(flagValue);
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
        if (!hasFunctionId()) {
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
        if ((bitField0_ & 8) == 8)
            i += CodedOutputStream.e(1);
        if ((bitField0_ & 1) == 1)
            i += CodedOutputStream.c(2, functionId);
        int dataSize = 0;
        for (int i2 = 0; i2 < values.size(); i2++)
            dataSize += CodedOutputStream.g(values.get(i2));
        i += dataSize;
        // Each list element carries its own tag 24, which fits in one byte, so one byte is added
        // per element; three elements add 3 bytes on top of dataSize.
        i += 1 * values.size();
        if ((bitField0_ & 2) == 2)
            i += CodedOutputStream.c(4, priority);
        if ((bitField0_ & 4) == 4)
            i += CodedOutputStream.e(6);
        i += unknownFields.a();
        memoizedSerializedSize = i;
        return i;
    }

    public final boolean hasFlagValue() {
        return (bitField0_ & 8) == 8;
    }

    @Override
    public final MessageLite$Builder l() {
        // Returns a new builder preloaded with this message's fields.
        return Serving$FunctionCall$Builder.newBuilder().mergeFrom(this);
    }

    @Override
    public final MessageLite$Builder m() {
        // Returns an empty builder with no field marked present.
        return Serving$FunctionCall$Builder.newBuilder();
    }

    @Override
    public final MessageLite n() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getFlagValue() {
        return flagValue;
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
