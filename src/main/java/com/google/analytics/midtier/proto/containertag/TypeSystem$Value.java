/*
 * Holds one protocol-buffer message value that parses itself from a CodedInputStream, writes
 * itself back to a CodedOutputStream and supports extensions through its parent class. Parsing
 * fills the scalar fields and records each one's presence as a bit in e. It collects repeated
 * nested values into lists that become unmodifiable once parsing ends, and keeps unrecognized tags
 * and unknown enum numbers as raw bytes in d. Writing, sizing, equals and hashCode all read
 * presence from the same bits. The initialization result, the size and the hash are each computed
 * once and then memoized.
 */
package com.google.analytics.midtier.proto.containertag;

import com.google.tagmanager.protobuf.ByteString;
import com.google.tagmanager.protobuf.ByteString$Output;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.CodedOutputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite$ExtendableBuilder;
import com.google.tagmanager.protobuf.GeneratedMessageLite$ExtendableMessage;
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

public final class TypeSystem$Value extends GeneratedMessageLite$ExtendableMessage<TypeSystem$Value> implements TypeSystem$ValueOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Shared parser, used both as the public entry point and to read every nested value of fields
    * 3, 4, 5 and 11.
    */
   public static Parser<TypeSystem$Value> a = new TypeSystem$Value$1();
   private static volatile MutableMessageLite t = null;
   /**
    * Default instance returned by a() and n(); it gets its field defaults only in the static block
    * below, since the no-argument constructor sets just d.
    */
   private static final TypeSystem$Value c = new TypeSystem$Value();
   /**
    * Memo for i(): -1 not yet checked, 0 not initialized, 1 initialized.
    */
   private byte r = -1;
   /**
    * Memo for j(); stays -1 until the serialized size is first computed.
    */
   private int s = -1;
   /**
    * Bytes kept for unrecognized fields and unknown enum numbers, appended after all known fields
    * and extensions when writing.
    */
   final ByteString d;
   List<TypeSystem$Value> h;
   List<TypeSystem$Value> i;
   List<TypeSystem$Value> j;
   List<TypeSystem$Value$Escaping> p;
   List<TypeSystem$Value> o;
   /**
    * Presence bits: 1 is field 1, 2 is field 2, 4 is field 6, 8 is field 7, 16 is field 8, 32 is
    * field 12 and 64 is field 9; repeated fields have no bit.
    */
   int e;
   TypeSystem$Value$Type f;
   /**
    * Fields g, k and l each hold either a String or a ByteString and switch form lazily through
    * their accessor pairs.
    */
   Object g;
   Object k;
   Object l;
   long m;
   boolean q;
   boolean n;

   static {
      c.I();
   }

   private TypeSystem$Value() {
      this.d = ByteString.a;
   }

   private TypeSystem$Value(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      // Starts from the defaults, so fields missing from the input read as STRING, empty strings,
      // zero, false or empty lists.
      this.I();
      // Marks which repeated fields received a fresh mutable list while parsing.
      int listBits = 0;
      ByteString$Output unknownFieldsOutput = ByteString.h();
      CodedOutputStream unknownFieldsStream = CodedOutputStream.a(unknownFieldsOutput);
      boolean done = false;

      try {
         while(!done) {
            // Tags follow the protobuf wire format, field number times 8 plus wire type, so 8 is
            // field 1 as a varint and 18 is field 2 length-delimited; 0 ends the loop.
            int tag = input.a();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 8: {
               int rawValue = input.h();
               TypeSystem$Value$Type type = TypeSystem$Value$Type.a(rawValue);
               // An enum number with no matching constant is written with its tag into the
               // unknown-field bytes rather than dropped, and the presence bit stays unset.
               if(type == null) {
                  unknownFieldsStream.l(tag);
                  unknownFieldsStream.l(rawValue);
               } else {
                  this.e |= 1;
                  this.f = type;
               }
               break;
            }
            case 18: {
               ByteString bytes = input.g();
               this.e |= 2;
               // Kept as raw bytes; y() turns it into a String on first read.
               this.g = bytes;
               break;
            }
            case 26:
               // The first element of each repeated field replaces the immutable empty list from
               // I() with a fresh ArrayList; later elements of the same field reuse that list.
               if((listBits & 4) != 4) {
                  this.h = new ArrayList<>();
                  listBits |= 4;
               }

               this.h.add(input.a(TypeSystem$Value.a, registry));
               break;
            case 34:
               if((listBits & 8) != 8) {
                  this.i = new ArrayList<>();
                  listBits |= 8;
               }

               this.i.add(input.a(TypeSystem$Value.a, registry));
               break;
            case 42:
               if((listBits & 16) != 16) {
                  this.j = new ArrayList<>();
                  listBits |= 16;
               }

               this.j.add(input.a(TypeSystem$Value.a, registry));
               break;
            case 50: {
               ByteString bytes = input.g();
               this.e |= 4;
               this.k = bytes;
               break;
            }
            case 58: {
               ByteString bytes = input.g();
               this.e |= 8;
               this.l = bytes;
               break;
            }
            case 64:
               this.e |= 16;
               this.m = input.c();
               break;
            case 72:
               // Field 9 takes bit 64 while field 12 below takes bit 32, so bit order does not
               // follow field order.
               this.e |= 64;
               this.q = input.e();
               break;
            case 80: {
               int rawValue = input.h();
               TypeSystem$Value$Escaping escaping = TypeSystem$Value$Escaping.a(rawValue);
               if(escaping == null) {
                  unknownFieldsStream.l(tag);
                  unknownFieldsStream.l(rawValue);
               } else {
                  if((listBits & 1024) != 1024) {
                     this.p = new ArrayList<>();
                     listBits |= 1024;
                  }

                  this.p.add(escaping);
               }
               break;
            }
            case 82: {
               // Packed form of field 10.
               int oldLimit = input.b(input.i());

               // Each packed entry is handled exactly like the unpacked case 80, so packed and
               // unpacked entries can mix in one list.
               while(input.m() > 0) {
                  int rawValue = input.h();
                  TypeSystem$Value$Escaping escaping = TypeSystem$Value$Escaping.a(rawValue);
                  if(escaping == null) {
                     unknownFieldsStream.l(tag);
                     unknownFieldsStream.l(rawValue);
                  } else {
                     if((listBits & 1024) != 1024) {
                        this.p = new ArrayList<>();
                        listBits |= 1024;
                     }

                     this.p.add(escaping);
                  }
               }

               input.c(oldLimit);
               break;
            }
            case 90:
               if((listBits & 512) != 512) {
                  this.o = new ArrayList<>();
                  listBits |= 512;
               }

               this.o.add(input.a(TypeSystem$Value.a, registry));
               break;
            case 96:
               this.e |= 32;
               this.n = input.e();
               break;
            default:
               // Any other tag goes to the inherited handler together with the unknown-field
               // stream; a false result ends parsing.
               if(!this.a(input, unknownFieldsStream, registry, tag)) {
                  done = true;
               }
               break;
            }
         }
      } catch (InvalidProtocolBufferException exception) {
         // Both failure kinds are rethrown as InvalidProtocolBufferException, with this partly
         // parsed message passed along.
         throw exception.a(this);
      } catch (IOException exception) {
         throw (new InvalidProtocolBufferException(exception.getMessage())).a(this);
      } finally {
         // Runs even when parsing fails, so every list filled here ends up unmodifiable and d is
         // always assigned.
         if((listBits & 4) == 4) {
            this.h = Collections.unmodifiableList(this.h);
         }

         if((listBits & 8) == 8) {
            this.i = Collections.unmodifiableList(this.i);
         }

         if((listBits & 16) == 16) {
            this.j = Collections.unmodifiableList(this.j);
         }

         if((listBits & 1024) == 1024) {
            this.p = Collections.unmodifiableList(this.p);
         }

         if((listBits & 512) == 512) {
            this.o = Collections.unmodifiableList(this.o);
         }

         // A failure from this final stream call is ignored; d still receives whatever bytes were
         // gathered.
         try {
            unknownFieldsStream.b();
         } catch (IOException ignored) {
         } finally {
            this.d = unknownFieldsOutput.a();
         }

         this.v();
      }
   }

   /**
    * Delegates to the private parsing constructor, making it callable from within the package.
    */
   TypeSystem$Value(CodedInputStream input, ExtensionRegistryLite registry, byte marker) throws InvalidProtocolBufferException {
      this(input, registry);
   }

   private TypeSystem$Value(GeneratedMessageLite$ExtendableBuilder<TypeSystem$Value, ?> builder) {
      super(builder);
      // Unknown-field bytes come from the builder; the builder itself is also handed to the parent
      // constructor.
      this.d = builder.j();
   }

   TypeSystem$Value(GeneratedMessageLite$ExtendableBuilder builder, byte marker) {
      this(builder);
   }

   /**
    * Sizes of the repeated nested lists h, i and j, used by hashCode and i().
    */
   private int A() {
      return this.h.size();
   }

   private int B() {
      return this.i.size();
   }

   private int C() {
      return this.j.size();
   }

   /**
    * Returns field 6 as a String, decoding the stored ByteString when needed; the String replaces
    * the bytes only when the check on them passes, otherwise they are decoded again on each call.
    */
   private String D() {
      Object value = this.k;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         result = bytes.e();
         if(bytes.f()) {
            this.k = result;
         }
      }

      return result;
   }

   /**
    * Returns field 6 as a ByteString, converting a stored String once and caching the bytes in its
    * place; writing and sizing use this form.
    */
   private ByteString E() {
      Object value = this.k;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.a((String)value);
         this.k = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   /**
    * Same String caching as D(), applied to field 7.
    */
   private String F() {
      Object value = this.l;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         result = bytes.e();
         if(bytes.f()) {
            this.l = result;
         }
      }

      return result;
   }

   /**
    * ByteString form of field 7, cached in l like E() does for field 6.
    */
   private ByteString G() {
      Object value = this.l;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.a((String)value);
         this.l = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   /**
    * Count of nested values in field 11.
    */
   private int H() {
      return this.o.size();
   }

   /**
    * Default values for every field, used for the default instance and before parsing; presence
    * bits in e are not touched, so nothing reads as set.
    */
   private void I() {
      this.f = TypeSystem$Value$Type.STRING;
      this.g = "";
      this.h = Collections.emptyList();
      this.i = Collections.emptyList();
      this.j = Collections.emptyList();
      this.k = "";
      this.l = "";
      this.m = 0L;
      this.n = false;
      this.o = Collections.emptyList();
      this.p = Collections.emptyList();
      this.q = false;
   }

   /**
    * Shared default instance, the same object n() returns.
    */
   public static TypeSystem$Value a() {
      return c;
   }

   /**
    * New empty builder, the same kind m() returns.
    */
   public static TypeSystem$Value$Builder s() {
      return TypeSystem$Value$Builder.access$3800();
   }

   /**
    * String form of field 2; equals and hashCode use this form, so equal text matches whether it
    * is stored as bytes or as a String.
    */
   private String y() {
      Object value = this.g;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         result = bytes.e();
         if(bytes.f()) {
            this.g = result;
         }
      }

      return result;
   }

   /**
    * ByteString form of field 2, cached in g after the first conversion from String.
    */
   private ByteString z() {
      Object value = this.g;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.a((String)value);
         this.g = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   @Override
   public final void a(CodedOutputStream output) throws IOException {
      // Computes and memoizes the total size before any bytes are written.
      this.j();
      // Taken before the fields but used only after field 12, so extensions follow all known
      // fields.
      GeneratedMessageLite$ExtendableMessage<TypeSystem$Value>.ExtensionWriter writer = this.w();
      if((this.e & 1) == 1) {
         output.b(1, this.f.a());
      }

      if((this.e & 2) == 2) {
         output.a(2, this.z());
      }

      for(int index = 0; index < this.h.size(); ++index) {
         output.a(3, this.h.get(index));
      }

      for(int index = 0; index < this.i.size(); ++index) {
         output.a(4, this.i.get(index));
      }

      for(int index = 0; index < this.j.size(); ++index) {
         output.a(5, this.j.get(index));
      }

      if((this.e & 4) == 4) {
         output.a(6, this.E());
      }

      if((this.e & 8) == 8) {
         output.a(7, this.G());
      }

      if((this.e & 16) == 16) {
         // Field 8 is written as a bare tag with wire type 0 followed by the long value.
         long value = this.m;
         output.d(8, 0);
         output.h(value);
      }

      if((this.e & 64) == 64) {
         output.a(9, this.q);
      }

      // Field 10 is always written unpacked, one tag per entry, though the parser also accepts the
      // packed tag 82.
      for(int index = 0; index < this.p.size(); ++index) {
         output.b(10, this.p.get(index).a());
      }

      for(int index = 0; index < this.o.size(); ++index) {
         output.a(11, this.o.get(index));
      }

      if((this.e & 32) == 32) {
         output.a(12, this.n);
      }

      writer.a(output);
      // Unknown bytes go last, so unrecognized input fields are emitted again after the
      // extensions.
      output.c(this.d);
   }

   @Override
   public final Parser<TypeSystem$Value> b() {
      return a;
   }

   /**
    * The presence checks c, e, f, g, h, o and q test bits 1, 2, 4, 8, 16, 32 and 64, that is
    * fields 1, 2, 6, 7, 8, 12 and 9.
    */
   public final boolean c() {
      return (this.e & 1) == 1;
   }

   /**
    * Type of the value; STRING when field 1 was absent or held an unknown number.
    */
   public final TypeSystem$Value$Type d() {
      return this.f;
   }

   public final boolean e() {
      return (this.e & 2) == 2;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof TypeSystem$Value)) {
         // Objects of other types fall back to the parent comparison.
         return super.equals(other);
      } else {
         TypeSystem$Value value = (TypeSystem$Value)other;
         // Each optional field must agree on presence first, and its value is compared only when
         // both have it, so an absent field never differs by its default.
         boolean result = this.c() == value.c();
         if(this.c()) {
            result = result && this.f == value.f;
         }

         result = result && this.e() == value.e();
         if(this.e()) {
            result = result && this.y().equals(value.y());
         }

         // Repeated lists are compared as whole lists, in order, with no presence step.
         result = result && this.h.equals(value.h) && this.i.equals(value.i) && this.j.equals(value.j)
               && this.f() == value.f();
         if(this.f()) {
            result = result && this.D().equals(value.D());
         }

         result = result && this.g() == value.g();
         if(this.g()) {
            result = result && this.F().equals(value.F());
         }

         result = result && this.h() == value.h();
         if(this.h()) {
            result = result && this.m == value.m;
         }

         result = result && this.o() == value.o();
         if(this.o()) {
            result = result && this.n == value.n;
         }

         result = result && this.o.equals(value.o) && this.p.equals(value.p) && this.q() == value.q();
         if(this.q()) {
            result = result && this.q == value.q;
         }

         return result;
      }
   }

   public final boolean f() {
      return (this.e & 4) == 4;
   }

   public final boolean g() {
      return (this.e & 8) == 8;
   }

   public final boolean h() {
      return (this.e & 16) == 16;
   }

   @Override
   public final int hashCode() {
      // Reads the cached hash; 0 means not yet computed, so a mix that happens to yield 0 is
      // recomputed on every call.
      int hash = this.b;
      if(hash == 0) {
         hash = TypeSystem$Value.class.hashCode() + 779;
         if(this.c()) {
            // Each present field adds (hash * 37 + fieldNumber) * 53 + valueHash; with only field
            // 1 set, the result is ((classHash + 779) * 37 + 1) * 53 plus the type's hash.
            hash = (hash * 37 + 1) * 53 + Internal.a(this.f);
         }

         if(this.e()) {
            hash = (hash * 37 + 2) * 53 + this.y().hashCode();
         }

         if(this.A() > 0) {
            hash = (hash * 37 + 3) * 53 + this.h.hashCode();
         }

         if(this.B() > 0) {
            hash = (hash * 37 + 4) * 53 + this.i.hashCode();
         }

         if(this.C() > 0) {
            hash = (hash * 37 + 5) * 53 + this.j.hashCode();
         }

         if(this.f()) {
            hash = (hash * 37 + 6) * 53 + this.D().hashCode();
         }

         if(this.g()) {
            hash = (hash * 37 + 7) * 53 + this.F().hashCode();
         }

         if(this.h()) {
            hash = (hash * 37 + 8) * 53 + Internal.a(this.m);
         }

         // Fields 12, 11, 10 and 9 are mixed in that reverse order; changing the order would
         // change every hash value.
         if(this.o()) {
            hash = (hash * 37 + 12) * 53 + Internal.a(this.n);
         }

         if(this.H() > 0) {
            hash = (hash * 37 + 11) * 53 + this.o.hashCode();
         }

         if(this.p.size() > 0) {
            hash = (hash * 37 + 10) * 53 + Internal.a(this.p);
         }

         if(this.q()) {
            hash = (hash * 37 + 9) * 53 + Internal.a(this.q);
         }

         // Unknown bytes are mixed in last, with factor 29.
         hash = hash * 29 + this.d.hashCode();
         this.b = hash;
      }

      return hash;
   }

   @Override
   public final boolean i() {
      byte initialized = this.r;
      if(initialized != -1) {
         return initialized == 1;
      }

      // Field 1 is the only scalar whose absence makes the message uninitialized.
      if(!this.c()) {
         this.r = 0;
         return false;
      }

      // Every nested value in fields 3, 4, 5 and 11 must pass this check too, which walks the
      // whole tree on the first call.
      for(int index = 0; index < this.A(); ++index) {
         if(!this.h.get(index).i()) {
            this.r = 0;
            return false;
         }
      }

      for(int index = 0; index < this.B(); ++index) {
         if(!this.i.get(index).i()) {
            this.r = 0;
            return false;
         }
      }

      for(int index = 0; index < this.C(); ++index) {
         if(!this.j.get(index).i()) {
            this.r = 0;
            return false;
         }
      }

      for(int index = 0; index < this.H(); ++index) {
         if(!this.o.get(index).i()) {
            this.r = 0;
            return false;
         }
      }

      if(!this.t()) {
         this.r = 0;
         return false;
      }

      // Only a full pass stores 1; every failure stores 0, so later calls return at once.
      this.r = 1;
      return true;
   }

   @Override
   public final int j() {
      // Memoized in s; the sum is built once and reused by the writer and by callers.
      int size = this.s;
      if(size == -1) {
         int total;
         if((this.e & 1) == 1) {
            total = CodedOutputStream.f(this.f.a());
         } else {
            total = 0;
         }

         if((this.e & 2) == 2) {
            total += CodedOutputStream.b(2, this.z());
         }

         for(int index = 0; index < this.h.size(); ++index) {
            total += CodedOutputStream.b(3, this.h.get(index));
         }

         for(int index = 0; index < this.i.size(); ++index) {
            total += CodedOutputStream.b(4, this.i.get(index));
         }

         for(int index = 0; index < this.j.size(); ++index) {
            total += CodedOutputStream.b(5, this.j.get(index));
         }

         if((this.e & 4) == 4) {
            total += CodedOutputStream.b(6, this.E());
         }

         if((this.e & 8) == 8) {
            total += CodedOutputStream.b(7, this.G());
         }

         if((this.e & 16) == 16) {
            total += 1 + CodedOutputStream.d(this.m);
         }

         if((this.e & 64) == 64) {
            total += CodedOutputStream.e(9);
         }

         // Escaping entries are sized one by one because the list is written unpacked; if each
         // value takes one byte, 3 entries add 3 + 3 * 1 = 6.
         int escapingSize = 0;

         for(int index = 0; index < this.p.size(); ++index) {
            escapingSize += CodedOutputStream.i(this.p.get(index).a());
         }

         // One tag byte per escaping entry.
         total = total + escapingSize + this.p.size() * 1;

         for(int index = 0; index < this.o.size(); ++index) {
            total += CodedOutputStream.b(11, this.o.get(index));
         }

         if((this.e & 32) == 32) {
            total += CodedOutputStream.e(12);
         }

         // The unknown-field bytes count in full on top of the known fields.
         size = this.x() + total + this.d.a();
         this.s = size;
      }

      return size;
   }

   /**
    * Field 8 value; 0 when absent.
    */
   public final long k() {
      return this.m;
   }

   @Override
   public final MessageLite$Builder l() {
      // Builder prefilled with this message's contents.
      return TypeSystem$Value$Builder.access$3800().a(this);
   }

   @Override
   public final MessageLite$Builder m() {
      return TypeSystem$Value$Builder.access$3800();
   }

   @Override
   public final MessageLite n() {
      return c;
   }

   public final boolean o() {
      return (this.e & 32) == 32;
   }

   /**
    * Field 12 value; false when absent.
    */
   public final boolean p() {
      return this.n;
   }

   public final boolean q() {
      return (this.e & 64) == 64;
   }

   /**
    * Field 9 value; false when absent.
    */
   public final boolean r() {
      return this.q;
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }
}
