/*
 * Collects the fields of a Serving$Resource message and turns them into Serving$Resource
 * instances. Merging from another message, from a stream or from a copy of the builder all end in
 * a(Serving$Resource). Repeated fields start out pointing at shared lists, either the empty
 * defaults or another message's lists. They are copied into a private mutable list only when
 * elements must be appended. buildPartial freezes any list the builder owns before handing it to
 * the message, so a later merge must copy it again before changing it.
 */
package com.google.analytics.containertag.proto;

import com.google.analytics.midtier.proto.containertag.TypeSystem$Value;
import com.google.tagmanager.protobuf.AbstractMessageLite$Builder;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite$Builder;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.LazyStringArrayList;
import com.google.tagmanager.protobuf.LazyStringList;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.MessageLite$Builder;
import com.google.tagmanager.protobuf.UninitializedMessageException;
import com.google.tagmanager.protobuf.UnmodifiableLazyStringList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Serving$Resource$Builder extends GeneratedMessageLite$Builder
  implements Serving$ResourceOrBuilder
{
  /**
   * Bits 0x1 to 0x40 and 0x4000 mean the matching list is a private mutable copy owned by this
   * builder. Bits 0x80 to 0x8000 mark which singular fields have been set, from name_ through
   * priority_ in declaration order, skipping extraStrings_.
   */
  private int bitField0_;
  /**
   * Starts as a shared list that is never written to; it is replaced by a new LazyStringArrayList
   * before the first append.
   */
  private LazyStringList stringValues_ = LazyStringArrayList.a;
  private List<TypeSystem$Value> values_ = Collections.emptyList();
  private List<Serving$Property> properties_ = Collections.emptyList();
  private List<Serving$FunctionCall> tagFunctionCalls_ = Collections.emptyList();
  private List<Serving$FunctionCall> predicateFunctionCalls_ = Collections.emptyList();
  private List<Serving$FunctionCall> macroFunctionCalls_ = Collections.emptyList();
  private List<Serving$Rule> rules_ = Collections.emptyList();
  /**
   * These string fields are typed Object, so whatever the merged message held is stored as it is.
   */
  private Object name_ = "";
  private Object uniqueName_ = "";
  private Object mode_ = "0";
  private Object pattern_ = "";
  private Serving$CacheOption cacheOption_ = Serving$CacheOption.a();
  private float samplingRate_;
  private boolean enabled_;
  private LazyStringList extraStrings_ = LazyStringArrayList.a;
  private int priority_;

  Serving$Resource$Builder() {}

  /**
   * Parses one complete message from the stream and merges it into this builder. If parsing fails,
   * whatever was parsed before the failure is still merged.
   */
  private Serving$Resource$Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try
    {
      Serving$Resource unfinished = null;
      try
      {
        // keeps the catch below legal when the parser declares no checked exception
        if (false)
          throw (InvalidProtocolBufferException) null;
        // The parser reads the whole input into a new message; merging happens only after that
        // message exists.
        Serving$Resource parsed = Serving$Resource.a.a(input, extensionRegistry);
        a(parsed);
        return this;
      }
      catch (InvalidProtocolBufferException e)
      {
        // The unfinished message carried by the exception is saved so the finally block can merge
        // it.
        unfinished = (Serving$Resource)e.a();
        throw e;
      }
      finally
      {
        // a partially parsed message is still merged before the exception propagates
        if (unfinished != null)
          a(unfinished);
      }
    }
    catch (Throwable thrown)
    {
      // Passes any throwable, checked or not, to the caller unchanged and unwrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * Takes a snapshot through buildPartial and merges it into a fresh builder. Because buildPartial
   * freezes owned lists, this builder also stops owning them, and its next append copies again.
   */
  private Serving$Resource$Builder copyBuilder()
  {
    return new Serving$Resource$Builder().a(buildPartial());
  }

  private Serving$Resource buildPartial()
  {
    Serving$Resource resource = new Serving$Resource(this, (byte)0);
    int fromBits = this.bitField0_;
    // An owned list is wrapped as unmodifiable and its bit is cleared. The built message can then
    // never see later appends made through this builder, because the next merge makes a new copy
    // first.
    if ((this.bitField0_ & 0x1) == 1)
    {
      this.stringValues_ = new UnmodifiableLazyStringList(this.stringValues_);
      this.bitField0_ &= -2;
    }
    resource.f = this.stringValues_;
    if ((this.bitField0_ & 0x2) == 2)
    {
      this.values_ = Collections.unmodifiableList(this.values_);
      this.bitField0_ &= -3;
    }
    resource.g = this.values_;
    if ((this.bitField0_ & 0x4) == 4)
    {
      this.properties_ = Collections.unmodifiableList(this.properties_);
      this.bitField0_ &= -5;
    }
    resource.h = this.properties_;
    if ((this.bitField0_ & 0x8) == 8)
    {
      this.tagFunctionCalls_ = Collections.unmodifiableList(this.tagFunctionCalls_);
      this.bitField0_ &= -9;
    }
    resource.i = this.tagFunctionCalls_;
    if ((this.bitField0_ & 0x10) == 16)
    {
      this.predicateFunctionCalls_ = Collections.unmodifiableList(this.predicateFunctionCalls_);
      this.bitField0_ &= -17;
    }
    resource.j = this.predicateFunctionCalls_;
    if ((this.bitField0_ & 0x20) == 32)
    {
      this.macroFunctionCalls_ = Collections.unmodifiableList(this.macroFunctionCalls_);
      this.bitField0_ &= -33;
    }
    resource.k = this.macroFunctionCalls_;
    if ((this.bitField0_ & 0x40) == 64)
    {
      this.rules_ = Collections.unmodifiableList(this.rules_);
      this.bitField0_ &= -65;
    }
    resource.l = this.rules_;
    // the builder's presence bits from 0x80 upward map onto the message's bits from 0x1 upward
    int i = fromBits & 0x80;
    int toBits = 0;
    // Example: builder bits 0x1080 (name_ and samplingRate_ set) give toBits 0x1 plus 0x20, that
    // is 0x21.
    if (i == 128)
      toBits = 0x0 | 0x1;
    resource.m = this.name_;
    if ((fromBits & 0x100) == 256)
      toBits |= 2;
    resource.n = this.uniqueName_;
    if ((fromBits & 0x200) == 512)
      toBits |= 4;
    resource.o = this.mode_;
    if ((fromBits & 0x400) == 1024)
      toBits |= 8;
    resource.p = this.pattern_;
    if ((fromBits & 0x800) == 2048)
      toBits |= 16;
    resource.q = this.cacheOption_;
    if ((fromBits & 0x1000) == 4096)
      toBits |= 32;
    resource.r = this.samplingRate_;
    if ((fromBits & 0x2000) == 8192)
      toBits |= 64;
    resource.s = this.enabled_;
    // extraStrings_ gets the same freeze and release as the earlier lists but adds no presence bit
    // to the message.
    if ((this.bitField0_ & 0x4000) == 16384)
    {
      this.extraStrings_ = new UnmodifiableLazyStringList(this.extraStrings_);
      this.bitField0_ &= -16385;
    }
    resource.t = this.extraStrings_;
    // A set priority_ (0x8000) becomes the message's bit 0x80.
    int resultBits = (fromBits & 0x8000) == 32768 ? toBits | 0x80 : toBits;
    resource.u = this.priority_;
    resource.e = resultBits;
    return resource;
  }

  /**
   * Merges other into this builder and returns this. Passing the instance returned by
   * Serving$Resource.a() changes nothing. Lists are appended in order, duplicates kept. A singular
   * field is overwritten only when other reports it set, and cacheOption_ is combined instead of
   * replaced.
   */
  public final Serving$Resource$Builder a(Serving$Resource other)
  {
    if (other == Serving$Resource.a())
      return this;
    // Example: if this list is empty and other.f is [x], the builder adopts other.f by reference
    // and drops ownership. A later merge of [y] copies it into a new LazyStringArrayList, sets 0x1
    // and appends, giving [x, y], and other's list is left untouched.
    if (!other.f.isEmpty())
      if (this.stringValues_.isEmpty())
      {
        this.stringValues_ = other.f;
        this.bitField0_ &= -2;
      }
      else
      {
        // The list must be copied before the first append because it may still be another
        // message's list or a frozen one.
        if ((0x1 & this.bitField0_) != 1)
        {
          this.stringValues_ = new LazyStringArrayList(this.stringValues_);
          this.bitField0_ |= 1;
        }
        this.stringValues_.addAll(other.f);
      }
    if (!other.g.isEmpty())
      if (this.values_.isEmpty())
      {
        this.values_ = other.g;
        this.bitField0_ &= -3;
      }
      else
      {
        if ((0x2 & this.bitField0_) != 2)
        {
          this.values_ = new ArrayList(this.values_);
          this.bitField0_ |= 2;
        }
        this.values_.addAll(other.g);
      }
    if (!other.h.isEmpty())
      if (this.properties_.isEmpty())
      {
        this.properties_ = other.h;
        this.bitField0_ &= -5;
      }
      else
      {
        if ((0x4 & this.bitField0_) != 4)
        {
          this.properties_ = new ArrayList(this.properties_);
          this.bitField0_ |= 4;
        }
        this.properties_.addAll(other.h);
      }
    if (!other.i.isEmpty())
      if (this.tagFunctionCalls_.isEmpty())
      {
        this.tagFunctionCalls_ = other.i;
        this.bitField0_ &= -9;
      }
      else
      {
        if ((0x8 & this.bitField0_) != 8)
        {
          this.tagFunctionCalls_ = new ArrayList(this.tagFunctionCalls_);
          this.bitField0_ |= 8;
        }
        this.tagFunctionCalls_.addAll(other.i);
      }
    if (!other.j.isEmpty())
      if (this.predicateFunctionCalls_.isEmpty())
      {
        this.predicateFunctionCalls_ = other.j;
        this.bitField0_ &= -17;
      }
      else
      {
        if ((0x10 & this.bitField0_) != 16)
        {
          this.predicateFunctionCalls_ = new ArrayList(this.predicateFunctionCalls_);
          this.bitField0_ |= 16;
        }
        this.predicateFunctionCalls_.addAll(other.j);
      }
    if (!other.k.isEmpty())
      if (this.macroFunctionCalls_.isEmpty())
      {
        this.macroFunctionCalls_ = other.k;
        this.bitField0_ &= -33;
      }
      else
      {
        if ((0x20 & this.bitField0_) != 32)
        {
          this.macroFunctionCalls_ = new ArrayList(this.macroFunctionCalls_);
          this.bitField0_ |= 32;
        }
        this.macroFunctionCalls_.addAll(other.k);
      }
    if (!other.l.isEmpty())
      if (this.rules_.isEmpty())
      {
        this.rules_ = other.l;
        this.bitField0_ &= -65;
      }
      else
      {
        if ((0x40 & this.bitField0_) != 64)
        {
          this.rules_ = new ArrayList(this.rules_);
          this.bitField0_ |= 64;
        }
        this.rules_.addAll(other.l);
      }
    // Each guarded block copies one value across and sets that field's presence bit, so
    // buildPartial later reports it to the message.
    if (other.c())
    {
      this.bitField0_ |= 128;
      this.name_ = other.m;
    }
    if (other.d())
    {
      this.bitField0_ |= 256;
      this.uniqueName_ = other.n;
    }
    if (other.e())
    {
      this.bitField0_ |= 512;
      this.mode_ = other.o;
    }
    if (other.f())
    {
      this.bitField0_ |= 1024;
      this.pattern_ = other.p;
    }
    if (other.h())
    {
      Serving$CacheOption cacheOption = other.k();
      // The incoming value is combined with the current one, through the Serving$CacheOption.a
      // chain, only when this builder already holds a set cacheOption_ that differs from
      // Serving$CacheOption.a(). Otherwise the incoming value replaces it.
      if (((0x800 & this.bitField0_) == 2048) && (this.cacheOption_ != Serving$CacheOption.a()))
        this.cacheOption_ = Serving$CacheOption.a(this.cacheOption_).a(cacheOption).a();
      else
        this.cacheOption_ = cacheOption;
      this.bitField0_ |= 2048;
    }
    if (other.o())
    {
      float samplingRate = other.p();
      this.bitField0_ |= 4096;
      this.samplingRate_ = samplingRate;
    }
    if (other.q())
    {
      boolean enabled = other.r();
      this.bitField0_ |= 8192;
      this.enabled_ = enabled;
    }
    // Follows the same adopt-or-copy pattern as the other lists, using ownership bit 0x4000.
    if (!other.t.isEmpty())
      if (this.extraStrings_.isEmpty())
      {
        this.extraStrings_ = other.t;
        this.bitField0_ &= -16385;
      }
      else
      {
        if ((0x4000 & this.bitField0_) != 16384)
        {
          this.extraStrings_ = new LazyStringArrayList(this.extraStrings_);
          this.bitField0_ |= 16384;
        }
        this.extraStrings_.addAll(other.t);
      }
    if (other.s())
    {
      int priority = other.t();
      this.bitField0_ |= 32768;
      this.priority_ = priority;
    }
    a(j().a(other.d));
    return this;
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Both stream-merge overrides go through mergeFromStream, so they behave the same on partial
    // input.
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder a(GeneratedMessageLite message)
  {
    // The cast throws ClassCastException if a message of another type is passed in.
    return a((Serving$Resource)message);
  }

  @Override
  public final GeneratedMessageLite b()
  {
    return Serving$Resource.a();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder c()
  {
    // The three copy entry points, including clone, all give an independent builder holding the
    // current state.
    return copyBuilder();
  }

  @Override
  public final Object clone()
  {
    return copyBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder d()
  {
    return copyBuilder();
  }

  @Override
  public final MessageLite e()
  {
    // Builds without checking that nested elements pass their i() check.
    return buildPartial();
  }

  @Override
  public final MessageLite f()
  {
    // Same as e(), but throws UninitializedMessageException when the built message's i() returns
    // false.
    Serving$Resource resource = buildPartial();
    if (!resource.i())
      throw new UninitializedMessageException();
    return resource;
  }

  @Override
  public final boolean i()
  {
    // Returns false at the first element whose own i() fails. Empty lists pass, and rules_ and the
    // string lists are never checked.
    for (int i = 0; i < this.values_.size(); i++)
      if (!this.values_.get(i).i())
        return false;
    for (int j = 0; j < this.properties_.size(); j++)
      if (!this.properties_.get(j).i())
        return false;
    for (int k = 0; k < this.tagFunctionCalls_.size(); k++)
      if (!this.tagFunctionCalls_.get(k).i())
        return false;
    for (int m = 0; m < this.predicateFunctionCalls_.size(); m++)
      if (!this.predicateFunctionCalls_.get(m).i())
        return false;
    for (int n = 0; n < this.macroFunctionCalls_.size(); n++)
      if (!this.macroFunctionCalls_.get(n).i())
        return false;
    return true;
  }

  @Override
  public final MessageLite n()
  {
    // Returns the same instance as b(), the one a(Serving$Resource) treats as a no-op.
    return Serving$Resource.a();
  }

  // rethrows any throwable without it having to be declared
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast is unchecked and erased at runtime, so the original throwable is thrown as it is.
    // The RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
    // the path end.
    throw (T) thrown;
  }
}
