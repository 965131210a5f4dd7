/*
 * Immutable cache-option message with a level, a max age and a stale age, each tracked by a
 * presence bit in bitField0. Instances come from the stream constructor (which PARSER uses), from
 * a builder through buildInternal, or as the shared default instance. Serialized size, hash code
 * and the initialized flag are each computed once and then memoized.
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

public final class Serving$CacheOption extends GeneratedMessageLite implements Serving$CacheOptionOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Shared parser; the builder calls its a method and merges the result.
   */
  public static Parser<Serving$CacheOption> PARSER = new Serving$CacheOption$1();

  private static volatile MutableMessageLite lazyMutable = null;

  /**
   * Singleton default whose fields are filled by the static block at the end. Builders treat
   * merging it as a no-op.
   */
  private static final Serving$CacheOption defaultInstance = new Serving$CacheOption();

  private byte memoizedIsInitialized;

  private int memoizedSerializedSize;

  /**
   * Bytes of fields the parser did not recognise, including level numbers outside 1 to 3, kept so
   * they are written back out.
   */
  final ByteString unknownFields;

  int bitField0;

  Serving$CacheOption$CacheLevel level;

  int maxAge;

  int staleAge;

  private Serving$CacheOption() {
    super();
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
    unknownFields = ByteString.a;
  }

  /**
   * Reads tags until the end of input (tag 0) or until an unhandled tag stops the loop. A later
   * occurrence of a field overwrites an earlier one.
   */
  private Serving$CacheOption(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    super();
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
    try {
      // Defaults are set first so that absent fields read as NO_CACHE and 0.
      initFields();
      ByteString$Output unknownFieldsOutput = ByteString.h();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.a(unknownFieldsOutput);
      boolean done = false;
      try {
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a varint, and its raw number is mapped through forNumber.
            case 8: {
              int rawValue = input.h();
              Serving$CacheOption$CacheLevel value = Serving$CacheOption$CacheLevel.forNumber(rawValue);
              // An unrecognised number, say 7, is kept as tag and value in the unknown bytes, and
              // level and its bit stay as they were.
              if (value == null) {
                unknownFieldsCodedOutput.l(tag);
                unknownFieldsCodedOutput.l(rawValue);
              } else {
                this.bitField0 |= 0x1;
                this.level = value;
              }
              break;
            }
            // Tags 16 and 24 are fields 2 and 3 as varints, read as ints.
            case 16: {
              this.bitField0 |= 0x2;
              this.maxAge = input.d();
              break;
            }
            case 24: {
              this.bitField0 |= 0x4;
              this.staleAge = input.d();
              break;
            }
            default:
              // Other tags go to the inherited a handler together with the unknown-field stream; a
              // false result ends the loop.
              if (!a(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The exception is tagged with this partly read message via a(this). The builder's catch
        // block casts e.a() back to this type and merges it.
        throw e.a(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).a(this);
      } finally {
        try {
          unknownFieldsCodedOutput.b();
        } catch (IOException ignored) {
        } finally {
          // This runs even if the flush fails, so the final field unknownFields is always
          // assigned.
          this.unknownFields = unknownFieldsOutput.a();
        }
        v();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  Serving$CacheOption(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
    this(input, extensionRegistry);
  }

  private Serving$CacheOption(GeneratedMessageLite$Builder builder) {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
    this.unknownFields = builder.j();
  }

  Serving$CacheOption(GeneratedMessageLite$Builder builder, byte unused) {
    this(builder);
  }

  public static Serving$CacheOption$Builder newBuilder(Serving$CacheOption prototype) {
    return new Serving$CacheOption$Builder().mergeFrom(prototype);
  }

  public static Serving$CacheOption getDefaultInstance() {
    return Serving$CacheOption.defaultInstance;
  }

  /**
   * Called by the stream constructor and, through the static block, for the default instance.
   */
  private void initFields() {
    this.level = Serving$CacheOption$CacheLevel.NO_CACHE;
    this.maxAge = 0;
    this.staleAge = 0;
  }

  @Override
  public final void a(CodedOutputStream output) throws IOException {
    j();
    if (((bitField0 & 0x1) == 0x1)) {
      output.b(1, this.level.a());
    }
    if (((bitField0 & 0x2) == 0x2)) {
      output.a(2, this.maxAge);
    }
    if (((bitField0 & 0x4) == 0x4)) {
      output.a(3, this.staleAge);
    }
    output.c(this.unknownFields);
  }

  @Override
  public final Parser<Serving$CacheOption> b() {
    return Serving$CacheOption.PARSER;
  }

  public final boolean hasLevel() {
    return (this.bitField0 & 1) == 1;
  }

  public final Serving$CacheOption$CacheLevel getLevel() {
    return this.level;
  }

  public final boolean hasMaxAge() {
    return (this.bitField0 & 2) == 2;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj != this) {
      if (!(obj instanceof Serving$CacheOption)) {
        result = super.equals(obj);
      } else {
        Serving$CacheOption other = (Serving$CacheOption) obj;
        boolean result4 = hasLevel() == other.hasLevel();
        if (hasLevel()) {
          boolean result5 = (result4 && this.level == other.level);
          result4 = result5;
        }
        boolean result6 = (result4 && hasMaxAge() == other.hasMaxAge());
        if (hasMaxAge()) {
          boolean result7 = (result6 && this.maxAge == other.maxAge);
          result6 = result7;
        }
        boolean result8 = (result6 && hasStaleAge() == other.hasStaleAge());
        if (hasStaleAge()) {
          boolean result9 = (result8 && this.staleAge == other.staleAge);
          result8 = result9;
        }
        result = result8;
      }
    }
    return result;
  }

  public final int getMaxAge() {
    return this.maxAge;
  }

  public final boolean hasStaleAge() {
    return (this.bitField0 & 4) == 4;
  }

  public final int getStaleAge() {
    return this.staleAge;
  }

  @Override
  public final int hashCode() {
    // A stored hash of 0 means not yet computed, so a hash that works out to exactly 0 is
    // recomputed on every call.
    int b = this.b;
    if (b != 0) {
      return this.b;
    } else {
      b = 779 + Serving$CacheOption.class.hashCode();
      if (hasLevel()) {
        // Each present field mixes in its number and value. For example, with only maxAge 5 set, b
        // becomes ((779 + class hash) * 37 + 2) * 53 + 5, and the unknown bytes' hash is then
        // folded in with 29.
        b = (b * 37 + 1) * 53 + Internal.a(this.level);
      }
      if (hasMaxAge()) {
        b = (b * 37 + 2) * 53 + this.maxAge;
      }
      if (hasStaleAge()) {
        b = (b * 37 + 3) * 53 + this.staleAge;
      }
      b = b * 29 + this.unknownFields.hashCode();
      this.b = b;
      return b;
    }
  }

  @Override
  public final boolean i() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required, so the first call stores 1 and every call returns true.
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final int j() {
    // The size is the sum of the present fields' encoded sizes plus the unknown bytes, cached in
    // memoizedSerializedSize after the first call.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    } else {
      int n = 0;
      if (((this.bitField0 & 0x1) == 0x1)) {
        n = CodedOutputStream.c(1, this.level.a()) + n;
      }
      if (((this.bitField0 & 0x2) == 0x2)) {
        n = n + CodedOutputStream.c(2, this.maxAge);
      }
      if (((this.bitField0 & 0x4) == 0x4)) {
        n = n + CodedOutputStream.c(3, this.staleAge);
      }
      size = n + this.unknownFields.a();
      this.memoizedSerializedSize = size;
      return size;
    }
  }

  public final Serving$CacheOption$Builder toBuilder() {
    return Serving$CacheOption.newBuilder(this);
  }

  @Override
  public final MessageLite$Builder l() {
    return Serving$CacheOption.newBuilder(this);
  }

  @Override
  public final MessageLite$Builder m() {
    return new Serving$CacheOption$Builder();
  }

  @Override
  public final MessageLite n() {
    return Serving$CacheOption.defaultInstance;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // The private no-arg constructor leaves level null, so this block sets the defaults. Without
    // it, getLevel on the default instance would return null.
    defaultInstance.initFields();
  }
}
