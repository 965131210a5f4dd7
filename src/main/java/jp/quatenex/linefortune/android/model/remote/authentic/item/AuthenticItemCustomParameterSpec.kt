/*
 * Describes one selectable parameter and tracks the chosen option as an index into options.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import java.io.Serializable

import model.BaseModel

class AuthenticItemCustomParameterSpec : BaseModel(), Serializable {

    val code: String = ""
    val type: AuthenticItemCustomParameterType = AuthenticItemCustomParameterType.SELECT
    val title: String = ""
    val options: List<SelectValueSpec> = emptyList()
    /**
     * -1 means nothing is chosen; any out-of-range index reads back as a null selectedValue.
     */
    var selectedOptions: Int = -1

    val selectedValue: SelectValueSpec? get() = options.getOrNull(selectedOptions)

    fun setSelectedValue(valueSpec: SelectValueSpec?) {
        // A value not found in options stores -1.
        selectedOptions = options.indexOf(valueSpec)
    }

    class SelectValueSpec : BaseModel(), Serializable {
        val value: String = ""
        val name: String = ""
    }
}
