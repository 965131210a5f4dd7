package enumutil

/** Finds an enum constant by the name a server sends (case ignored); null when none matches. */
object EnumFinder {
    @JvmStatic
    fun <T : Enum<T>> find(type: Class<T>, name: String?): T? =
        type.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
}
