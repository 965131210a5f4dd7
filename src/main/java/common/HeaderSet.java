package common;

import java.util.LinkedHashMap;

/** Extra request headers of a notice request. */
public class HeaderSet extends LinkedHashMap<String, String> {
}
