package app.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

/**
 * Skips fields that Gson's [Expose] marks as not to be written ([FromSerialization]) or not to be
 * read ([FromDeserialization]); fields without the annotation are kept.
 */
object GsonExclusion {
    object FromSerialization : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Expose::class.java)?.serialize == false
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    object FromDeserialization : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Expose::class.java)?.deserialize == false
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }
}
