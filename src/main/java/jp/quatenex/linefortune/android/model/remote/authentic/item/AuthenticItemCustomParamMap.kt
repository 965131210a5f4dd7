/*
 * A String-to-String HashMap that stores each selected option's value under its parameter code,
 * built from a list of parameter specs.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

class AuthenticItemCustomParamMap : HashMap<String, String> {

    constructor() : super()

    constructor(m: Map<out String, String>) : super(m)

    constructor(i: Int) : super(i)

    constructor(i: Int, f: Float) : super(i, f)

    operator fun set(
        parameterSpec: AuthenticItemCustomParameterSpec,
        valueSpec: AuthenticItemCustomParameterSpec.SelectValueSpec
    ) {
        set(parameterSpec.code, valueSpec)
    }

    operator fun set(
        key: String,
        valueSpec: AuthenticItemCustomParameterSpec.SelectValueSpec
    ) {
        // Only the option's value string is stored; its name is dropped.
        put(key, valueSpec.value)
    }

    companion object {

        fun List<AuthenticItemCustomParameterSpec>.toCustomParamMap(): AuthenticItemCustomParamMap {
            val customParamSpecs = this
            return AuthenticItemCustomParamMap().apply {
                customParamSpecs.forEach {
                    // Throws if any spec has no selected option; with duplicate codes the later
                    // spec's value replaces the earlier one.
                    this[it] = it.selectedValue!!
                }
            }
        }

    }
}
