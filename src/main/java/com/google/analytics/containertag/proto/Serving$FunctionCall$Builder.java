/*
 * Mutable builder for Serving$FunctionCall that accumulates a list of argument ids plus a function
 * id, priority, negated flag and flag value. A bit mask tracks whether the list is owned here and
 * which scalars were set. mergeFrom appends lists and overwrites present scalars, and
 * buildPartialInternal freezes the list and remaps the mask into the message's layout. The list is
 * shared with messages and copied only when the builder must append to it.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Serving$FunctionCall$Builder extends GeneratedMessageLite$Builder
     implements Serving$FunctionCallOrBuilder {
    /**
     * Bit 1 means argumentIds_ is a private ArrayList that this builder may modify. Bits 2, 4, 8
     * and 0x10 mark functionId, priority, negated and flagValue as set.
     */
    private int bitField0_;
    private List<Integer> argumentIds_;
    /**
     * Holds the value read by getFunctionId and written to the message's functionId.
     */
    private int groupId;
    private int priority;
    private boolean negated;
    /**
     * Holds the value read by getFlagValue and written to the message's flagValue.
     */
    private boolean strict;

    Serving$FunctionCall$Builder() {
      this.argumentIds_ = Collections.emptyList();
    }

    static Serving$FunctionCall$Builder create() {
        return new Serving$FunctionCall$Builder();
    }

    public final Serving$FunctionCall$Builder mergeFrom(Serving$FunctionCall other) {
        if (other == Serving$FunctionCall.getDefaultInstance()) {
          return this;
        }
        if (!other.values.isEmpty()) {
          // With nothing accumulated yet, the other message's list is adopted as is and marked not
          // owned, which avoids a copy.
          if (this.argumentIds_.isEmpty()) {
            this.argumentIds_ = other.values;
            this.bitField0_ = (this.bitField0_ & ~(1));
          } else {
            // A list not owned here is copied once before appending. Example: holding shared [1,
            // 2] and merging [3] copies into a new ArrayList, sets bit 1 and gives [1, 2, 3]; a
            // further merge appends in place.
            if (!((this.bitField0_ & 1)==1)) {
              this.argumentIds_ = new ArrayList<Integer>(this.argumentIds_);
              this.bitField0_ = (this.bitField0_ | 1);
            }
            this.argumentIds_.addAll(other.values);
          }

        }
        // Scalars present in other overwrite this builder's values; absent ones leave them
        // unchanged.
        if (other.hasFunctionId()) {
          int value = other.getFunctionId();
          this.bitField0_ = (this.bitField0_ | 2);
          this.groupId = value;
        }
        if (other.hasPriority()) {
          int value1 = other.getPriority();
          this.bitField0_ = (this.bitField0_ | 4);
          this.priority = value1;
        }
        if (other.hasNegated()) {
          boolean value2 = other.getNegated();
          this.bitField0_ = (this.bitField0_ | 8);
          this.negated = value2;
        }
        if (other.hasFlagValue()) {
          boolean value3 = other.getFlagValue();
          this.bitField0_ = (this.bitField0_ | 0x10);
          this.strict = value3;
        }

        a(j().a(other.unknownFields));
        return this;
    }

    /**
     * On a parse error, the partly read message is still merged in the finally block before the
     * error propagates.
     */
    private Serving$FunctionCall$Builder mergeFromStream(CodedInputStream is, ExtensionRegistryLite extensionRegistry) {
        try {
          Serving$FunctionCall parsedMessage = null;
          try {
            // Lets the compiler accept the catch below.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = Serving$FunctionCall.PARSER.a(is, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Serving$FunctionCall) e.a();
            throw e;
          } finally {
            if (parsedMessage != null) {
              this.mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
    }

    /**
     * An owned list is wrapped as unmodifiable and marked not owned. The message and the builder
     * then share it, and any later merge copies before appending, so the built message is never
     * changed.
     */
    private Serving$FunctionCall buildPartialInternal() {
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        Serving$FunctionCall result = new Serving$FunctionCall(this, (byte) 0);
        if (((this.bitField0_ & 1) == 1)) {
          this.argumentIds_ = Collections.unmodifiableList(this.argumentIds_);
          this.bitField0_ = (this.bitField0_ & ~(1));
        }
        result.values = this.argumentIds_;
        // Builder bits shift down one place in the message. For example, builder mask 0x1A
        // (function id, negated, flag value) becomes 0x1 | 0x4 | 0x8 = 0xD.
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 0x1;
        }
        result.functionId = this.groupId;
        if (((from_bitField0_ & 4) == 4)) {
          to_bitField0_ |= 0x2;
        }
        result.priority = this.priority;
        if (((from_bitField0_ & 8) == 8)) {
          to_bitField0_ |= 0x4;
        }
        result.negated = this.negated;
        if (((from_bitField0_ & 0x10) == 0x10)) {
          to_bitField0_ |= 0x8;
        }
        result.flagValue= this.strict;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    private Serving$FunctionCall$Builder cloneBuilder() {
        // Copying goes through a built message, which also freezes this builder's list, so both
        // builders share that list until one of them appends.
        return new Serving$FunctionCall$Builder().mergeFrom(this.buildPartialInternal());
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final boolean i() {
        // The builder reports itself initialized only once the function id (bit 2) has been set.
        return ((this.bitField0_ & 2) == 2);
    }

    @Override
    public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final GeneratedMessageLite b() {
        return Serving$FunctionCall.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite$Builder c() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AbstractMessageLite$Builder d() {
        return this.cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite$Builder a(GeneratedMessageLite other) {
        return this.mergeFrom((Serving$FunctionCall) other);
    }

    @Override
    public final MessageLite e() {
        return this.buildPartialInternal();
    }

    @Override
    public final MessageLite f() {
        // Rejects a result whose i reports it uninitialized; e returns the built message without
        // this check.
        Serving$FunctionCall result = this.buildPartialInternal();
        if (!result.i()) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    @Override
    public final MessageLite n() {
        return Serving$FunctionCall.getDefaultInstance();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
