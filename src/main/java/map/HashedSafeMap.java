/*
 * Keeps the inherited insertion-ordered linked list but mirrors each node added through
 * putIfAbsent in a HashMap. As a result findNode, contains, and the lookups behind putIfAbsent and
 * remove each take one hash lookup instead of a list scan, provided the hash map and the list hold
 * the same keys.
 */
package map;

import java.util.HashMap;
import java.util.Map;

/**
 * 키로 노드를 빠르게 찾기 위해 HashMap 을 함께 사용하는 IterableLinkedMap
 */
public class HashedSafeMap<K, V> extends IterableLinkedMap<K, V>
{
    private final HashMap<K, IterableLinkedMap.Node<K, V>> nodesByKey = new HashMap<>();

    @Override
    protected IterableLinkedMap.Node<K, V> findNode(K key) {
        return nodesByKey.get(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        IterableLinkedMap.Node<K, V> entry = findNode(key);
        if (entry != null)
            return entry.value;

        // The node returned by addNode is the one linked into the list, so hash lookups return
        // live list nodes.
        nodesByKey.put(key, addNode(key, value));
        return null;
    }

    @Override
    public V remove(K key) {
        // This must run before the hash entry is dropped, because super.remove finds the node
        // through the overridden findNode and would find nothing to unlink if the key were already
        // gone.
        V value = super.remove(key);
        nodesByKey.remove(key);
        return value;
    }

    // 키에 해당하는 노드의 바로 앞 엔트리 반환
    public Map.Entry<K, V> getEntry(K k) {
        // Returns null both for a missing key and for the eldest key, whose prev is null.
        if (contains(k))
            return nodesByKey.get(k).prev;

        return null;
    }

    public boolean contains(K k) {
        return nodesByKey.containsKey(k);
    }
}
