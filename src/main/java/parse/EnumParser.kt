package parse

/** Reads an enum constant from a link or extra value, ignoring case; null when nothing matches. */
object EnumParser {
    fun <E : Enum<E>> parse(type: Class<E>, value: String?): E? =
        value?.let { v -> type.enumConstants?.firstOrNull { it.name.equals(v, ignoreCase = true) } }
}
