/*
 * Holds an immutable map from identity-compared keys to values, built through a Builder that
 * either starts empty or copies an existing instance. Builder.put2 stages values in a lazily
 * created map, remove drops a key from both the base and the staged map, and build merges the
 * staged values over the base into a new instance.
 */
package app.context;

import fd.k_2;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 属性
 */
public final class Attributes {
  private final IdentityHashMap<Key<?>, Object> data;

  private static final IdentityHashMap<Key<?>, Object> emptyMap = new IdentityHashMap<Attributes.Key<?>, Object>();
  public static final Attributes empty = new Attributes(emptyMap);

  /**
   * Keys are compared by identity in the map, so two keys made with the same name are distinct
   * entries; the name only shows up in toString.
   */
  public static final class Key<T> {
    private final String name;

    private Key(String name) {
      this.name = name;
    }

    /**
     * 构造一个有意义的键
     */
    public static <T> Key<T> of(String name) {
      return new Key<T>(name);
    }

    @Override
    public String toString() {
      return name;
    }
  }

  private Attributes(IdentityHashMap<Key<?>, Object> data) {
    this.data = data;
  }

  public <T> T get(Key<T> key) {
    // Unchecked cast; returns null when the key was never set.
    return (T) data.get(key);
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  public static Builder builder() {
    return new Builder(Attributes.empty);
  }


  /**
   * 表示属性的自变异式构建器.
   */
  public static final class Builder {

    private Attributes base;
    private IdentityHashMap<Key<?>, Object> map;

    private Builder(Attributes base) {
      this.base = base;
    }

    private IdentityHashMap<Key<?>, Object> mutableMap(int save) {
      if (map == null) {
        map = new IdentityHashMap<Key<?>, Object>(save);
      }
      return map;
    }

    public Attributes build() {
      if (map != null) {
        // Staged values win: base entries are copied only for keys not already staged, so base
        // {A=1,B=2} plus put2(A,3) builds {A=3,B=2}.
        for (Map.Entry<Key<?>, Object> e : base.data.entrySet()) {
          if (!map.containsKey(e.getKey())) {
            map.put(e.getKey(), e.getValue());
          }
        }
        base = new Attributes(map);
        // Clearing the staged map lets the builder be reused with the new result as its base; with
        // nothing staged, build returns the base instance itself.
        map = null;
      }
      return base;
    }

    /**
     * 为给定密钥设置值
     */
    public <T> Builder put2(Key<T> key, T value) {
      mutableMap(1).put(key, value);
      return this;
    }

    public <T> Builder remove(Key<T> key) {
      if (base.data.containsKey(key)) {
        IdentityHashMap<Key<?>, Object> newData = new IdentityHashMap<Key<?>, Object>(base.data);
        newData.remove(key);
        base = new Attributes(newData);
      }

      if (map != null) {
        map.remove(key);
      }
      return this;
    }
  }

  @Override
  public String toString() {
    return data.toString();
  }

  @Override
  public int hashCode() {
    int sum = 0;
    for (Map.Entry<Key<?>, Object> entry : data.entrySet()) {
      sum += k_2.b(new Object[] {entry.getKey(), entry.getValue()});
    }
    return sum;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Attributes that = (Attributes) o;

    if (this.data.size() != that.data.size()) {
      return false;
    }
    for (Map.Entry<Key<?>, Object> e : data.entrySet()) {
      if (!that.data.containsKey(e.getKey())) {
        return false;
      }
      if (!k_2.a(e.getValue(), that.data.get(e.getKey()))) {
        return false;
      }
    }
    return true;
  }
}
