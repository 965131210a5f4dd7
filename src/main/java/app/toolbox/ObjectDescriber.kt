/*
 * Builds one line: the given name, or else the simple class name, followed by the object's JSON.
 */
package app.toolbox

object ObjectDescriber {

    fun describe(obj:Any?, name:String = ""):String {
        if(obj == null) return "null"
        val target = if(name.isEmpty()){
            obj::class.java.simpleName
        }else {
            name
        }
        return "$target ${ObjectCopier.toJsonOrNull(obj)}"
    }
}
