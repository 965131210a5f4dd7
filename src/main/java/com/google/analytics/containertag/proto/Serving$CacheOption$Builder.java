/*
 * Mutable builder for Serving$CacheOption that holds a cache level, a max age and a stale age,
 * plus a bit mask recording which of them were set. Values come in by merging another message,
 * which copies only the fields that message has, or by parsing a stream and merging the result.
 * buildInternal copies the values and the mask into a new message, and the one-letter overrides
 * route the base builder API to these few methods.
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

public final class Serving$CacheOption$Builder extends GeneratedMessageLite$Builder
     implements Serving$CacheOptionOrBuilder {
  /**
   * Presence mask: 0x1 is level, 0x2 is maxAge and 0x4 is staleAge. A value whose bit is clear
   * still holds its default and is copied, but it is reported as absent.
   */
  private int bitField0_;
  private Serving$CacheOption$CacheLevel level_ = Serving$CacheOption$CacheLevel.NO_CACHE;
  private int maxAge_;
  private int staleAge_;

  Serving$CacheOption$Builder() {
  }

  static Serving$CacheOption$Builder create() {
    return new Serving$CacheOption$Builder();
  }

  /**
   * Merging the shared default instance does nothing. Otherwise each field present in other
   * overwrites this builder's value and sets its bit, and absent fields leave existing values as
   * they are.
   */
  public final Serving$CacheOption$Builder mergeFrom(Serving$CacheOption other) {
    if (other == Serving$CacheOption.getDefaultInstance()) {
      return this;
    }
    if (other.hasLevel()) {
      Serving$CacheOption$CacheLevel value = other.getLevel();
      // A present level is never stored as null. A null here ends the merge before this field's
      // bit changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x1;
      level_ = value;
    }
    if (other.hasMaxAge()) {
      int value1 = other.getMaxAge();
      bitField0_ |= 0x2;
      maxAge_ = value1;
    }
    if (other.hasStaleAge()) {
      int value2 = other.getStaleAge();
      bitField0_ |= 0x4;
      staleAge_ = value2;
    }
    a(j().a(other.unknownFields));
    return this;
  }

  /**
   * Parses a whole message with PARSER and merges it. On a parse error, the partly read message is
   * still merged in the finally block before the error propagates, so fields read before the
   * failure are kept.
   */
  private Serving$CacheOption$Builder mergeFromStream(CodedInputStream is, ExtensionRegistryLite extensionRegistry) {
    try {
      Serving$CacheOption parsedMessage = null;
      try {
        // Lets the compiler accept the catch below.
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        parsedMessage = Serving$CacheOption.PARSER.a(is, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Serving$CacheOption) e.a();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Values are copied whether or not they were set; only the mask decides presence. Example: with
   * only maxAge set to 60 (mask 0x2), the message gets bitField0 0x2, maxAge 60, and level
   * NO_CACHE with hasLevel false.
   */
  public final Serving$CacheOption buildInternal() {
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    Serving$CacheOption result = new Serving$CacheOption(this, (byte) 0);
    if (((from_bitField0_ & 0x1) == 0x1)) {
      to_bitField0_ |= 0x1;
    }
    result.level = level_;
    if (((from_bitField0_ & 0x2) == 0x2)) {
      to_bitField0_ |= 0x2;
    }
    result.maxAge = maxAge_;
    if (((from_bitField0_ & 0x4) == 0x4)) {
      to_bitField0_ |= 0x4;
    }
    result.staleAge = staleAge_;
    result.bitField0 = to_bitField0_;
    return result;
  }

  /**
   * Copies by building a message from the current state and merging it into a fresh builder, so
   * bits and values carry over exactly.
   */
  private Serving$CacheOption$Builder cloneBuilder() {
    return new Serving$CacheOption$Builder().mergeFrom(buildInternal());
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  @Override
  public final boolean i() {
    return true;
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite b() {
    return Serving$CacheOption.getDefaultInstance();
  }

  @Override
  public final GeneratedMessageLite$Builder c() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final AbstractMessageLite$Builder d() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite$Builder a(GeneratedMessageLite other) {
    return mergeFrom((Serving$CacheOption) other);
  }

  @Override
  public final MessageLite e() {
    return buildInternal();
  }

  @Override
  public final MessageLite f() {
    Serving$CacheOption result = buildInternal();
    // Serving$CacheOption.i always returns true, so this check never throws for this type.
    if (!result.i()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final MessageLite n() {
    return Serving$CacheOption.getDefaultInstance();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
