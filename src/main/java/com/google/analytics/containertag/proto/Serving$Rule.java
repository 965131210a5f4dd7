/*
 * Holds an immutable protobuf message made of ten repeated integer lists, with field numbers 1 to
 * 10, plus any unrecognized fields kept as raw bytes. The parsing constructor, reached through
 * PARSER, reads tags from a CodedInputStream and accepts each field in both single-value and
 * packed wire form. Its finally block then seals the lists as unmodifiable. writeTo and
 * getSerializedSize walk the same ten lists in field order; getSerializedSize caches its result,
 * as hashCode and isInitialized do. A shared all-empty default instance is built once in the
 * static initializer, and builders come from Serving$Rule$Builder.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code Rule}
 */
public final class Serving$Rule extends GeneratedMessageLite
        implements Serving$RuleOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Builds an instance from a builder; only unknownFields is assigned in this constructor, taken
     * from builder.j().
     */
    private Serving$Rule(GeneratedMessageLite$Builder builder) {
        super((byte) 0);
        this.unknownFields = builder.j();
    }

    /**
     * Called only from the static initializer to create the default instance. unknownFields starts
     * as the empty ByteString, and initFields must still run afterwards to give the lists their
     * empty values.
     */
    private Serving$Rule() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared all-empty instance returned by both getDefaultInstance and getDefaultInstanceForType;
     * it is created once in the static block.
     */
    private static final Serving$Rule defaultInstance;

    public static Serving$Rule getDefaultInstance() {
        return defaultInstance;
    }

    private static volatile MutableMessageLite mutableInstance = null;
    /**
     * The ten repeated fields, one per field number, so intValues1 is field 1 and intValues10 is
     * field 10. Each starts as the shared empty list from initFields. Once parsing meets that
     * field, it holds an unmodifiable ArrayList, so callers cannot modify it either way.
     */
    List<Integer> intValues1;
    List<Integer> intValues2;
    List<Integer> intValues3;
    List<Integer> intValues4;
    List<Integer> intValues5;
    List<Integer> intValues6;
    List<Integer> intValues7;
    List<Integer> intValues8;
    List<Integer> intValues9;
    List<Integer> intValues10;

    static {
        // Order matters here: the instance is created first, and initFields then replaces the null
        // lists with empty ones. Only after that can the default instance be serialized, hashed
        // and compared.
        defaultInstance = new Serving$Rule();
        defaultInstance.initFields();
    }

    /**
     * Used in parsing
     */
    private Serving$Rule(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Lists start empty so that fields absent from the input read as empty rather than null.
        initFields();
        // Bit value 1 << (n-1) in mutable_bitField0_ records that intValuesN has been swapped for
        // a private ArrayList during this parse; for example, 4 covers intValues3. Until that bit
        // is set, the field still points at the immutable empty list, which cannot take add calls.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are copied into this in-memory output and become unknownFields at
        // the end, so writeTo can emit them again.
        ByteString$Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
                unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type, so each field has two cases: wire type
                // 0 for a single value and wire type 2 for a packed run. Field 1 gives tags 8 and
                // 10, and field 10 gives 80 and 82. Tag 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag goes to parseUnknownField together with the unknown-field
                        // output; a false result stops the loop just as tag 0 does.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Repeated occurrences of tag 8 append to the same list, so duplicates are
                        // kept in input order; the list is allocated only on the first occurrence.
                        if ((mutable_bitField0_ & 1) != 1) {
                            intValues1 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1;
                        }
                        intValues1.add(input.d());
                        break;
                    }
                    case 10: {
                        // Packed form: the varint length bounds a region via pushLimit, the loop
                        // appends values while getBytesUntilLimit is positive, and popLimit
                        // restores the outer limit returned here. For example, a length of 0 means
                        // the loop body never runs.
                        int length = input.pushLimit(input.readRawVarint32());
                        // The list is allocated only when the packed region is non-empty, so an
                        // empty packed run leaves the field on its empty default with its bit
                        // still clear.
                        if ((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
                            intValues1 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues1.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    // Fields 2 to 10 repeat the field-1 pattern, each with its own tag pair and
                    // mask bit: 2 for field 2, 4 for field 3, and so on up to 512 for field 10.
                    case 16: {
                        if ((mutable_bitField0_ & 2) != 2) {
                            intValues2 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 2;
                        }
                        intValues2.add(input.d());
                        break;
                    }
                    case 18: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 2) != 2 && input.getBytesUntilLimit() > 0) {
                            intValues2 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 2;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues2.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 24: {
                        if ((mutable_bitField0_ & 4) != 4) {
                            intValues3 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 4;
                        }
                        intValues3.add(input.d());
                        break;
                    }
                    case 26: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 4) != 4 && input.getBytesUntilLimit() > 0) {
                            intValues3 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 4;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues3.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 32: {
                        if ((mutable_bitField0_ & 8) != 8) {
                            intValues4 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 8;
                        }
                        intValues4.add(input.d());
                        break;
                    }
                    case 34: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 8) != 8 && input.getBytesUntilLimit() > 0) {
                            intValues4 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 8;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues4.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 40: {
                        if ((mutable_bitField0_ & 16) != 16) {
                            intValues5 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 16;
                        }
                        intValues5.add(input.d());
                        break;
                    }
                    case 42: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 16) != 16 && input.getBytesUntilLimit() > 0) {
                            intValues5 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 16;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues5.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 48: {
                        if ((mutable_bitField0_ & 32) != 32) {
                            intValues6 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 32;
                        }
                        intValues6.add(input.d());
                        break;
                    }
                    case 50: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 32) != 32 && input.getBytesUntilLimit() > 0) {
                            intValues6 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 32;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues6.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 56: {
                        if ((mutable_bitField0_ & 64) != 64) {
                            intValues7 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 64;
                        }
                        intValues7.add(input.d());
                        break;
                    }
                    case 58: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 64) != 64 && input.getBytesUntilLimit() > 0) {
                            intValues7 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 64;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues7.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 64: {
                        if ((mutable_bitField0_ & 128) != 128) {
                            intValues8 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 128;
                        }
                        intValues8.add(input.d());
                        break;
                    }
                    case 66: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 128) != 128 && input.getBytesUntilLimit() > 0) {
                            intValues8 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 128;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues8.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 72: {
                        if ((mutable_bitField0_ & 256) != 256) {
                            intValues9 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 256;
                        }
                        intValues9.add(input.d());
                        break;
                    }
                    case 74: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 256) != 256 && input.getBytesUntilLimit() > 0) {
                            intValues9 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 256;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues9.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 80: {
                        if ((mutable_bitField0_ & 512) != 512) {
                            intValues10 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 512;
                        }
                        intValues10.add(input.d());
                        break;
                    }
                    case 82: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 512) != 512 && input.getBytesUntilLimit() > 0) {
                            intValues10 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 512;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intValues10.add(input.d());
                        }
                        input.popLimit(length);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse errors carry this partially filled message, and the finally block below seals
            // its lists before the exception leaves the constructor.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped as InvalidProtocolBufferException, with the same
            // partial message attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike. Only lists whose bit is set are wrapped, since
            // untouched fields still hold the immutable empty list.
            if ((mutable_bitField0_ & 1) == 1) {
                intValues1 = Collections.unmodifiableList(intValues1);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                intValues2 = Collections.unmodifiableList(intValues2);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                intValues3 = Collections.unmodifiableList(intValues3);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                intValues4 = Collections.unmodifiableList(intValues4);
            }
            if ((mutable_bitField0_ & 16) == 16) {
                intValues5 = Collections.unmodifiableList(intValues5);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                intValues6 = Collections.unmodifiableList(intValues6);
            }
            if ((mutable_bitField0_ & 64) == 64) {
                intValues7 = Collections.unmodifiableList(intValues7);
            }
            if ((mutable_bitField0_ & 128) == 128) {
                intValues8 = Collections.unmodifiableList(intValues8);
            }
            if ((mutable_bitField0_ & 256) == 256) {
                intValues9 = Collections.unmodifiableList(intValues9);
            }
            if ((mutable_bitField0_ & 512) == 512) {
                intValues10 = Collections.unmodifiableList(intValues10);
            }
            // The inner finally assigns unknownFields even if flush throws, so the final field is
            // set before the constructor exits.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            v();
        }
    }

    /**
     * Each call builds a new message through the parsing constructor; getParserForType hands out
     * this same parser object.
     */
    public static Parser<Serving$Rule> PARSER =
            new AbstractParser<Serving$Rule>() {
                public Serving$Rule parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Serving$Rule(input, extensionRegistry);
                }
            };
    /**
     * Raw bytes of unrecognized fields. They are written back unchanged at the end of writeTo and
     * are counted in both getSerializedSize and hashCode.
     */
    final ByteString unknownFields;
    /**
     * -1 means not yet computed; isInitialized stores 1 here after its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores its result here on the first call and
     * returns it on later calls.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Points every list at Collections.emptyList. Both the parsing constructor and the static
     * block call this before anything reads the lists.
     */
    private void initFields() {
        intValues1 = Collections.emptyList();
        intValues2 = Collections.emptyList();
        intValues3 = Collections.emptyList();
        intValues4 = Collections.emptyList();
        intValues5 = Collections.emptyList();
        intValues6 = Collections.emptyList();
        intValues7 = Collections.emptyList();
        intValues8 = Collections.emptyList();
        intValues9 = Collections.emptyList();
        intValues10 = Collections.emptyList();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written; the returned value is not used.
        getSerializedSize();
        // Each element goes out individually through output.a with its field number, one field
        // after another from 1 to 10; an empty list writes nothing.
        for (int i = 0; i < intValues1.size(); i++) {
            output.a(1, intValues1.get(i));
        }
        for (int i = 0; i < intValues2.size(); i++) {
            output.a(2, intValues2.get(i));
        }
        for (int i = 0; i < intValues3.size(); i++) {
            output.a(3, intValues3.get(i));
        }
        for (int i = 0; i < intValues4.size(); i++) {
            output.a(4, intValues4.get(i));
        }
        for (int i = 0; i < intValues5.size(); i++) {
            output.a(5, intValues5.get(i));
        }
        for (int i = 0; i < intValues6.size(); i++) {
            output.a(6, intValues6.get(i));
        }
        for (int i = 0; i < intValues7.size(); i++) {
            output.a(7, intValues7.get(i));
        }
        for (int i = 0; i < intValues8.size(); i++) {
            output.a(8, intValues8.get(i));
        }
        for (int i = 0; i < intValues9.size(); i++) {
            output.a(9, intValues9.get(i));
        }
        for (int i = 0; i < intValues10.size(); i++) {
            output.a(10, intValues10.get(i));
        }
        // Unknown field bytes come last, after all ten lists.
        output.c(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // A cached count is returned directly, so the loops below run only on the first call for
        // an instance.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            // For each field, the size is the sum of CodedOutputStream.g over every value plus one
            // tag byte per element. One byte is enough because the largest tag used, 80 for field
            // 10, is below 128. For example, intValues1 holding three values adds g of each value
            // plus 3.
            int dataSize = 0;
            for (int i = 0; i < intValues1.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues1.get(i));
            }
            size += dataSize;
            size += 1 * intValues1.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues2.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues2.get(i));
            }
            size += dataSize;
            size += 1 * intValues2.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues3.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues3.get(i));
            }
            size += dataSize;
            size += 1 * intValues3.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues4.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues4.get(i));
            }
            size += dataSize;
            size += 1 * intValues4.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues5.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues5.get(i));
            }
            size += dataSize;
            size += 1 * intValues5.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues6.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues6.get(i));
            }
            size += dataSize;
            size += 1 * intValues6.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues7.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues7.get(i));
            }
            size += dataSize;
            size += 1 * intValues7.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues8.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues8.get(i));
            }
            size += dataSize;
            size += 1 * intValues8.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues9.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues9.get(i));
            }
            size += dataSize;
            size += 1 * intValues9.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intValues10.size(); i++) {
                dataSize += CodedOutputStream
                        .g(intValues10.get(i));
            }
            size += dataSize;
            size += 1 * intValues10.size();
        }
        // unknownFields contributes its byte length unchanged, matching the raw copy at the end of
        // writeTo.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        // Delegates to the superclass, which decides what object Java serialization writes in
        // place of this one.
        return super.writeReplace();
    }

    @Override
    public final Parser<Serving$Rule> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Identity short-circuits to true; objects that are not a Serving$Rule fall back to the
        // superclass equals.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Serving$Rule)) {
            return super.equals(obj);
        }
        Serving$Rule other = (Serving$Rule) obj;

        // Two rules match when all ten lists are equal in order under List.equals and their
        // unknownFields are equal; the && chain stops at the first mismatch.
        boolean result = true;
        result = result && intValues1.equals(other.intValues1);

        result = result && intValues2.equals(other.intValues2);

        result = result && intValues3.equals(other.intValues3);

        result = result && intValues4.equals(other.intValues4);

        result = result && intValues5.equals(other.intValues5);

        result = result && intValues6.equals(other.intValues6);

        result = result && intValues7.equals(other.intValues7);

        result = result && intValues8.equals(other.intValues8);

        result = result && intValues9.equals(other.intValues9);

        result = result && intValues10.equals(other.intValues10);

        result = result && unknownFields.equals(other.unknownFields);

        return result;
    }

    @Override
    public final int hashCode() {
        // b holds the cached hash. Zero means not computed yet, so a hash that happens to come out
        // as zero is recomputed on every call.
        if (b != 0) {
            return b;
        }

        // Seeded with 41 and mixed with the class hash. Each non-empty list then folds in its
        // field number and its own hash, while empty lists are skipped entirely. Because the field
        // number is mixed in, the same values under field 3 hash differently than under field 4.
        // Overflow wraps as ordinary int arithmetic.
        int hash = 41;
        hash = (19 * hash) + Serving$Rule.class.hashCode();
        // Example: if intValues1 is [5], hash becomes 37*hash + 1, then 53 times that plus 36,
        // since List.hashCode of [5] is 31*1 + 5 = 36.
        if (intValues1.size() > 0) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + intValues1.hashCode();
        }
        if (intValues2.size() > 0) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + intValues2.hashCode();
        }
        if (intValues3.size() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + intValues3.hashCode();
        }
        if (intValues4.size() > 0) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + intValues4.hashCode();
        }
        if (intValues5.size() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + intValues5.hashCode();
        }
        if (intValues6.size() > 0) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + intValues6.hashCode();
        }
        if (intValues7.size() > 0) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + intValues7.hashCode();
        }
        if (intValues8.size() > 0) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + intValues8.hashCode();
        }
        if (intValues9.size() > 0) {
            hash = (37 * hash) + 9;
            hash = (53 * hash) + intValues9.hashCode();
        }
        if (intValues10.size() > 0) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + intValues10.hashCode();
        }
        // unknownFields is folded in last with multiplier 29, and the result is then cached in b.
        hash = (29 * hash) + unknownFields.hashCode();
        b = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so the first call records 1 and every call
        // returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageLite$Builder toBuilder() {
        // Returns a new builder from Serving$Rule$Builder.create(), with this message merged in
        // through mergeRule.
        return Serving$Rule$Builder.create().mergeRule(this);
    }

    @Override
    public final MessageLite$Builder newBuilderForType() {
        // Returns a builder with nothing merged; getDefaultInstanceForType gives the matching
        // all-empty message.
        return Serving$Rule$Builder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
}
