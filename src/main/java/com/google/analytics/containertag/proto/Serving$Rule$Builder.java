/*
 * Collects ten lists of integers and turns them into a Serving$Rule, either by merging in another
 * rule or by parsing serialized input and merging what was parsed. The bit mask a records which
 * lists are private ArrayLists this builder may append to. Any other list may be shared with a
 * rule, so a merge copies it before its first append. Building (h) wraps each owned list as
 * unmodifiable, clears its bit and hands that same list object to the new rule. Copying (g) builds
 * a rule from the current state and merges it into a fresh builder.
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

/**
 * Builder for {@link Serving$Rule} messages.
 */
public final class Serving$Rule$Builder extends GeneratedMessageLite$Builder
    implements Serving$RuleOrBuilder {
  // One bit per list below, set while that list is a private mutable copy.
  private int a;
  /**
   * Lists b through k map in order to the rule's fields e through n, and to bits 0x001 through
   * 0x200 of a.
   */
  private List<Integer> b = Collections.emptyList();
  private List<Integer> c = Collections.emptyList();
  private List<Integer> d = Collections.emptyList();
  private List<Integer> e = Collections.emptyList();
  private List<Integer> f = Collections.emptyList();
  private List<Integer> g = Collections.emptyList();
  private List<Integer> h = Collections.emptyList();
  private List<Integer> i = Collections.emptyList();
  private List<Integer> j = Collections.emptyList();
  private List<Integer> k = Collections.emptyList();

  Serving$Rule$Builder() {}

  /**
   * Returns a fresh builder with every list empty and no bit set in a.
   */
  static Serving$Rule$Builder access$3800() {
    return new Serving$Rule$Builder();
  }

  /**
   * The new builder's lists start empty, so the merge adopts the frozen lists from h() by
   * reference instead of copying their elements.
   */
  private Serving$Rule$Builder g() {
    Serving$Rule$Builder result = new Serving$Rule$Builder();

    return result.a(h());
  }

  @Override
  public final MessageLite n() {
    return Serving$Rule.a();
  }

  @Override
  public final boolean i() {
    return true;
  }

  @Override
  public final MessageLite f() {
    Serving$Rule result = h();
    // f() differs from e() only in this check: a rule whose i() is false raises
    // UninitializedMessageException, while e() returns it unchecked.
    if (!result.i()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final MessageLite e() {
    return h();
  }

  private Serving$Rule h() {
    // The rule is created first and filled field by field, and each owned list is wrapped before
    // it is stored. The builder keeps the wrapped list too, so it can never append to a list a
    // built rule holds.
    Serving$Rule result = new Serving$Rule(this, (byte) 0);
    if ((a & 0x00000001) == 0x00000001) {
      b = Collections.unmodifiableList(b);
      // With the bit cleared, the list counts as shared, and the next append in a(Serving$Rule)
      // first copies it into a new ArrayList.
      a = (a & ~0x00000001);
    }
    result.e = b;
    if ((a & 0x00000002) == 0x00000002) {
      c = Collections.unmodifiableList(c);
      a = (a & ~0x00000002);
    }
    result.f = c;
    if ((a & 0x00000004) == 0x00000004) {
      d = Collections.unmodifiableList(d);
      a = (a & ~0x00000004);
    }
    result.g = d;
    if ((a & 0x00000008) == 0x00000008) {
      e = Collections.unmodifiableList(e);
      a = (a & ~0x00000008);
    }
    result.h = e;
    if ((a & 0x00000010) == 0x00000010) {
      f = Collections.unmodifiableList(f);
      a = (a & ~0x00000010);
    }
    result.i = f;
    if ((a & 0x00000020) == 0x00000020) {
      g = Collections.unmodifiableList(g);
      a = (a & ~0x00000020);
    }
    result.j = g;
    if ((a & 0x00000040) == 0x00000040) {
      h = Collections.unmodifiableList(h);
      a = (a & ~0x00000040);
    }
    result.k = h;
    if ((a & 0x00000080) == 0x00000080) {
      i = Collections.unmodifiableList(i);
      a = (a & ~0x00000080);
    }
    result.l = i;
    if ((a & 0x00000100) == 0x00000100) {
      j = Collections.unmodifiableList(j);
      a = (a & ~0x00000100);
    }
    result.m = j;
    if ((a & 0x00000200) == 0x00000200) {
      k = Collections.unmodifiableList(k);
      a = (a & ~0x00000200);
    }
    result.n = k;
    return result;
  }

  @Override
  public final MessageLite$Builder b(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Both parsing entry points delegate to c, which merges the parsed data into this builder.
    return c(input, extensionRegistry);
  }

  @Override
  public final AbstractMessageLite$Builder a(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return c(input, extensionRegistry);
  }

  /**
   * Merge {@code other} into the message being built.
   */
  public final Serving$Rule$Builder a(Serving$Rule other) {
    // Returns early when other is the very object Serving$Rule.a() returns, compared by identity.
    if (other == Serving$Rule.a()) return this;
    if (!other.e.isEmpty()) {
      // An empty list here adopts the other rule's list as is and marks it shared; otherwise the
      // other's entries are appended. Example: b = [1, 2] not owned, other.e = [3] gives a new
      // ArrayList [1, 2, 3] with bit 0x001 set. The same pattern repeats for each list below.
      if (b.isEmpty()) {
        b = other.e;
        a = (a & ~0x00000001);
      } else {
        if ((a & 0x00000001) != 0x00000001) {
          b = new ArrayList<Integer>(b);
          a |= 0x00000001;
        }
        b.addAll(other.e);
      }

    }
    if (!other.f.isEmpty()) {
      if (c.isEmpty()) {
        c = other.f;
        a = (a & ~0x00000002);
      } else {
        if ((a & 0x00000002) != 0x00000002) {
          c = new ArrayList<Integer>(c);
          a |= 0x00000002;
        }
        c.addAll(other.f);
      }

    }
    if (!other.g.isEmpty()) {
      if (d.isEmpty()) {
        d = other.g;
        a = (a & ~0x00000004);
      } else {
        if ((a & 0x00000004) != 0x00000004) {
          d = new ArrayList<Integer>(d);
          a |= 0x00000004;
        }
        d.addAll(other.g);
      }

    }
    if (!other.h.isEmpty()) {
      if (e.isEmpty()) {
        e = other.h;
        a = (a & ~0x00000008);
      } else {
        if ((a & 0x00000008) != 0x00000008) {
          e = new ArrayList<Integer>(e);
          a |= 0x00000008;
        }
        e.addAll(other.h);
      }

    }
    if (!other.i.isEmpty()) {
      if (f.isEmpty()) {
        f = other.i;
        a = (a & ~0x00000010);
      } else {
        if ((a & 0x00000010) != 0x00000010) {
          f = new ArrayList<Integer>(f);
          a |= 0x00000010;
        }
        f.addAll(other.i);
      }

    }
    if (!other.j.isEmpty()) {
      if (g.isEmpty()) {
        g = other.j;
        a = (a & ~0x00000020);
      } else {
        if ((a & 0x00000020) != 0x00000020) {
          g = new ArrayList<Integer>(g);
          a |= 0x00000020;
        }
        g.addAll(other.j);
      }

    }
    if (!other.k.isEmpty()) {
      if (h.isEmpty()) {
        h = other.k;
        a = (a & ~0x00000040);
      } else {
        if ((a & 0x00000040) != 0x00000040) {
          h = new ArrayList<Integer>(h);
          a |= 0x00000040;
        }
        h.addAll(other.k);
      }

    }
    if (!other.l.isEmpty()) {
      if (i.isEmpty()) {
        i = other.l;
        a = (a & ~0x00000080);
      } else {
        if ((a & 0x00000080) != 0x00000080) {
          i = new ArrayList<Integer>(i);
          a |= 0x00000080;
        }
        i.addAll(other.l);
      }

    }
    if (!other.m.isEmpty()) {
      if (j.isEmpty()) {
        j = other.m;
        a = (a & ~0x00000100);
      } else {
        if ((a & 0x00000100) != 0x00000100) {
          j = new ArrayList<Integer>(j);
          a |= 0x00000100;
        }
        j.addAll(other.m);
      }

    }
    if (!other.n.isEmpty()) {
      if (k.isEmpty()) {
        k = other.n;
        a = (a & ~0x00000200);
      } else {
        if ((a & 0x00000200) != 0x00000200) {
          k = new ArrayList<Integer>(k);
          a |= 0x00000200;
        }
        k.addAll(other.n);
      }

    }
    // This step runs last, after all ten lists, and is reached even when every list of other is
    // empty.
    a(j().a(other.d));
    return this;
  }

  /**
   * Parses the message for this builder from the serialized form in {@code
   * input} and merges it with this message.
   */
  private Serving$Rule$Builder c(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    Serving$Rule parsedMessage = null;
    try {
      // Parsing fills a separate rule first, so this builder's lists change only in the finally
      // block.
      parsedMessage = (Serving$Rule) Serving$Rule.a.a(
          input, extensionRegistry);
    } catch (Exception e) {
      // On malformed input, keep the part that was parsed before the error.
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage = (Serving$Rule) ((InvalidProtocolBufferException) e).a();
      }
      // sneakyThrow never returns. Writing throw here lets the compiler accept that this path
      // ends, and e leaves unwrapped even when it is a checked exception.
      throw sneakyThrow(e);
    } finally {
      // Merges whatever rule was obtained, including the partial one from a failed parse, before
      // any exception leaves. For any other exception parsedMessage stays null and nothing is
      // merged.
      if (parsedMessage != null) {
        a(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder c() {
    // c(), d() and clone() all return an independent copy made by g().
    return g();
  }
  @Override
  public final AbstractMessageLite$Builder d() {
    return g();
  }
  @Override
  public final GeneratedMessageLite b() {
    return Serving$Rule.a();
  }
  @Override
  public final Object clone() {
    return g();
  }
  @Override
  public final GeneratedMessageLite$Builder a(GeneratedMessageLite other) {
    // The cast throws ClassCastException if other is not a Serving$Rule.
    return a((Serving$Rule) other);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, this cast runs no check, and thrown propagates as its own type without
    // a throws clause naming it.
    throw (T) thrown;
  }
}
