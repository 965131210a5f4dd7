/*
 * Stores key/value pairs as a doubly linked list in insertion order, with a running count. Every
 * iterator it hands out is kept in a WeakHashMap, so iterators no longer referenced elsewhere can
 * be collected. remove unlinks a node only after telling each live iterator about it, which lets
 * the bounded ascending and descending iterators and the live CursorIterator step past the node
 * while its links are still intact. Lookups scan from head unless a subclass overrides findNode,
 * and entries cannot be changed once added.
 */
package map;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * 삽입 순서를 유지하는 맵.
 * remove(key) 호출 시 진행 중인 iterator 들의 위치를 조정함.
 */
public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Serves as both list node and map entry; key and value are final, and setValue always throws.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;

        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;

            if (!(o instanceof Node<?, ?>))
                return false;

            Node<K, V> node2 = (Node<K, V>)o;
            return key.equals(node2.key) && value.equals(node2.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the formula Map.Entry specifies.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    private int count = 0;

    /**
     * The Boolean values are unused; the map acts as a weak set of iterators to notify on removal.
     */
    private final WeakHashMap<NodeRemovalHandler<K, V>, Boolean> iterators = new WeakHashMap<>();

    /**
     * CursorIterator reads this live; head and tail are both null exactly when the list is empty.
     */
    Node<K, V> head;
    private Node<K, V> tail;

    /**
     * Appends without checking for an existing key, so callers such as putIfAbsent must check
     * first.
     */
    Node<K, V> addNode(K k, V v) {
        count++;

        Node<K, V> node = new Node<>(k, v);
        if (tail == null) {
            head = tail = node;
            return node;
        }
        tail.next = node;
        node.prev = tail;
        tail = node;

        return node;
    }

    public int size() {
        return count;
    }

    public CursorIterator cursor() {
        CursorIterator iterator = new CursorIterator();
        // The cursor is registered so that remove can move it off a node being unlinked.
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IterableLinkedMap<?, ?>)) {
            return false;
        }

        IterableLinkedMap<K, V> map = (IterableLinkedMap<K, V>)object;

        // Different sizes fail fast; after that, entries are compared pairwise in order, so the
        // same pairs in another order are unequal.
        if (size() != map.size())
            return false;

        Iterator<Entry<K, V>> mapIterator = iterator();
        Iterator<Entry<K, V>> mapIterator2 = map.iterator();

        while (mapIterator.hasNext() && mapIterator2.hasNext()) {
            Entry<K, V> next = mapIterator.next();
            Entry<K, V> next2 = mapIterator2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2)))
                return false;

        }
        return !(mapIterator.hasNext() || mapIterator2.hasNext());
    }

    public Entry<K, V> getEldest() {
        return head;
    }

    /**
     * Linear scan from head, calling equals on each stored key; returns null when nothing matches.
     */
    protected Node<K, V> findNode(K key) {
        Node<K, V> entry = head;
        while (entry != null) {
            if (entry.key.equals(key))
                return entry;

            entry = entry.next;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Sum of entry hashes, so maps that are equal, and therefore hold the same entries, get
        // the same sum.
        int hashCode = 0;
        for (Entry<K, V> entry : this) {
            hashCode += entry.hashCode();
        }
        return hashCode;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        // The iterator is bounded by the tail at creation time, so nodes appended later are not
        // visited.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    public Entry<K, V> getNewest() {
        return tail;
    }

    /**
     * When the key is present, returns its existing value and leaves it unchanged; otherwise
     * appends a new entry and returns null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }

        addNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> entry = findNode(key);
        if (entry == null)
            return null;

        // Decremented only once the key is found; a missing key leaves the size and all iterators
        // untouched.
        count--;

        // 진행 중인 iterator 들에 삭제될 노드 알림
        if (!iterators.isEmpty()) {
            // Iterators are notified before the links below are cut, because their handlers follow
            // the node's prev and next links to find where to resume.
            for (NodeRemovalHandler<K, V> iterator : iterators.keySet()) {
                iterator.onNodeRemoved(entry);
            }
        }

        // Bypasses the node from both sides; a missing neighbour means the node was at that end,
        // so head or tail moves instead.
        Node<K, V> left = entry.prev;
        if (left != null)
            left.next = entry.next;
        else
            head = entry.next;

        Node<K, V> right = entry.next;

        if (right != null)
            right.prev = left;
        else
            tail = left;

        entry.next = null;
        entry.prev = null;

        return entry.value;
    }

    @Override
    public String toString() {
        // Formats entries as [k1=v1, k2=v2] in insertion order.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public abstract static class NodeRemovalHandler<K, V> {
        abstract void onNodeRemoved(Node<K, V> node);
    }

    static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        AscendingIterator(Node<K, V> pos, Node<K, V> last) {
            super(pos, last);
        }

        @Override
        Node<K, V> getNext(Node<K, V> node) {
            return node.next;
        }

        @Override
        Node<K, V> getPrevious(Node<K, V> node) {
            return node.prev;
        }
    }

    private static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        DescendingIterator(Node<K, V> pos, Node<K, V> last) {
            super(pos, last);
        }

        /**
         * The directions are swapped, so the shared base logic walks from tail back towards head.
         */
        @Override
        Node<K, V> getNext(Node<K, V> node) {
            return node.prev;
        }

        @Override
        Node<K, V> getPrevious(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Shared logic for bounded iteration: the_next is the node the next call returns, and the_last
     * is the final node to return, fixed when the iterator is created.
     */
    private abstract static class ListIteratorBase<K, V> extends NodeRemovalHandler<K, V>
            implements Iterator<Entry<K, V>> {
        Node<K, V> the_next;
        Node<K, V> the_last;

        ListIteratorBase(Node<K, V> pos, Node<K, V> last) {
            the_next = pos;
            the_last = last;
        }

        abstract Node<K, V> getNext(Node<K, V> node);

        abstract Node<K, V> getPrevious(Node<K, V> node);

        @Override
        public boolean hasNext() {
            return the_next != null;
        }

        @Override
        public Entry<K, V> next() {
            // Once exhausted, this returns null rather than throwing.
            Node<K, V> next = the_next;
            the_next = compute_next();
            return next;
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Example for list A, B, C with the_next = B and the_last = C: removing B advances
            // the_next to C, while removing C pulls the_last back to B, so iteration ends after B.
            // When the removed node is both the next node and the bound, nothing remains to visit.
            if (the_last == node && the_next == node) {
                the_last = the_next = null;
            }
            if (the_last == node) {
                the_last = getPrevious(the_last);
            }
            if (the_next == node)
                the_next = compute_next();
        }

        private Node<K, V> compute_next() {
            // Reaching the bound, or having the bound cleared by a removal, ends iteration.
            if (the_next == the_last || the_last == null)
                return null;
            return getNext(the_next);
        }

    }

    /**
     * Unbounded cursor over the live list: the_next holds the node most recently returned, and
     * started marks the position before head, so entries appended during iteration are still
     * reached.
     */
    public class CursorIterator extends NodeRemovalHandler<K, V> implements Iterator<Entry<K, V>> {
        private boolean started = true;
        private Node<K, V> the_next;

        CursorIterator() {
        }

        @Override
        public boolean hasNext() {
            // Before the first call, any non-empty list has a next entry; after that, it depends
            // on the live successor of the current node.
            return started ? head != null : the_next != null && the_next.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (started) {
                started = false;
                the_next = head;
            } else {
                the_next = the_next != null ? the_next.next : null;
            }
            return the_next;
        }

        @Override
        void onNodeRemoved(Node<K, V> node) {
            if (node == the_next) {
                // When the current node is removed, the cursor steps back to its predecessor, or
                // to the start if there is none. Example: with the cursor at A in the list A, B,
                // removing A makes the next call return B.
                started = (the_next = the_next.prev) == null;
            }
        }
    }
}
