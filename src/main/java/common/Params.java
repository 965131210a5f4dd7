package common;

import java.util.LinkedHashMap;

/** Query parameters of a notice request, in insertion order. */
public class Params extends LinkedHashMap<String, String> {
    public Params(int capacity) {
        super(capacity);
    }
}
