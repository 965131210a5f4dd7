/*
 * Turns suspend loader lambdas into load functions for a MenuController. Each SimpleSt calls its
 * loadDelegate, builds a MenuEditor from the result with wrapResult, passes that editor through an
 * optional mapper, and returns both in an RvResult. SimpleInit ignores the hint and calls a
 * no-argument loader, while SimpleMore forwards the hint it receives. StSetup holds one init
 * strategy plus optional refresh, append and prepend strategies, and bindTo registers them on the
 * controller. setInit must run before bindTo, because init has no value until then.
 */
package app.recyclerview.strategy

import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.append
import app.recyclerview.strategyInit
import app.recyclerview.prepend
import app.recyclerview.strategyRefresh
import kotlin.properties.Delegates

abstract class SimpleSt<RESULT : SimpleResult<*, HINT>, HINT>(open val viewType: Enum<*>) {


    companion object {

        private fun <RESULT> identical(result: RESULT, editor: MenuEditor): MenuEditor =
            editor
    }

    // By default the editor built by wrapResult is used unchanged.
    private var mapper: (RESULT, MenuEditor) -> MenuEditor = ::identical

    /**
     * Replaces any earlier mapper and returns this strategy, so it can be chained on the strategy
     * returned by an StSetup setter.
     */
    fun withMapper(mapper: (RESULT, MenuEditor) -> MenuEditor): SimpleSt<RESULT, HINT> {
        this.mapper = mapper
        return this
    }

    open fun wrapResult(result: RESULT): MenuEditor {

        return MenuEditor.create(viewType, result)
    }

    abstract val loadDelegate: suspend (HINT) -> RESULT


    /**
     * The second argument is ignored, and the first is cast to HINT without a check, so a hint of
     * the wrong type fails only where it is used.
     */
    fun asLoad(): suspend (Any?, Any?) -> RvResult =
        { hint, _ -> loadImpl(hint as HINT) }


    /**
     * The mapper gets both the raw result and the editor from wrapResult, so an override of
     * wrapResult changes what every mapper receives.
     */
    private suspend fun loadImpl(hint: HINT): RvResult {

        val result: RESULT = loadDelegate(hint)
        val wrapped = wrapResult(result)
        val editor = mapper(result, wrapped)
        return RvResult(editor, result)
    }


    class SimpleMore<RESULT : SimpleResult<*, HINT>, HINT>(viewType: Enum<*>,val moreDelegate: suspend  (HINT) -> RESULT) :
        SimpleSt<RESULT, HINT>(viewType) {
        /**
         * A null hint throws NullPointerException here, before moreDelegate runs.
         */
        override val loadDelegate: suspend (HINT) -> RESULT = { moreDelegate(it!!) }

    }

    open class SimpleInit<RESULT : SimpleResult<*, HINT>, HINT>(viewType: Enum<*>, val initDelegate: suspend () -> RESULT) :
        SimpleSt<RESULT, HINT>(viewType) {
        /**
         * The hint is ignored, so the same loader serves init and, when enabled, refresh.
         */
        override val loadDelegate: suspend (HINT) -> RESULT = {
            initDelegate()
        }
    }

    open class StSetup<HINT>(open val viewType: Enum<*>) {

        /**
         * Registers initDelegate for both init and refresh.
         */
        constructor(viewType: Enum<*>, initDelegate: suspend () -> SimpleResult<*, HINT>) : this(viewType) {
            setInit(true, initDelegate)
        }

        /**
         * Reading init before any setInit call throws IllegalStateException, and bindTo reads it.
         */
        var init: SimpleInit<SimpleResult<*, HINT>, HINT> by Delegates.notNull()
        private var initStrategy: SimpleSt<SimpleResult<*, HINT>, HINT>? = null
        private var appendStrategy: SimpleMore<SimpleResult<*, HINT>, HINT>? = null
        private var prependStrategy: SimpleMore<SimpleResult<*, HINT>, HINT>? = null

        // When useAsRefresh is set, the init strategy also serves refresh.
        fun <RESULT : SimpleResult<*, HINT>> setInit(useAsRefresh: Boolean = true, initDelegate: suspend () -> RESULT): SimpleInit<RESULT, HINT> {
            init = SimpleInit(viewType, initDelegate)
            // With false, a refresh strategy left by an earlier call stays in place.
            if (useAsRefresh) initStrategy = init


            return init as SimpleInit<RESULT, HINT>
        }

        fun <RESULT : SimpleResult<*, HINT>> setAppend(moreDelegate: suspend (HINT) -> RESULT): SimpleMore<RESULT, HINT> {

            appendStrategy = SimpleMore(viewType, moreDelegate)
            return appendStrategy as SimpleMore<RESULT, HINT>
        }

        fun <RESULT : SimpleResult<*, HINT>>  setPrepend(moreDelegate: suspend (HINT) -> RESULT): SimpleMore<RESULT, HINT> {
            prependStrategy = SimpleMore(viewType, moreDelegate)
            return prependStrategy as SimpleMore<RESULT, HINT>
        }


        /**
         * Append and prepend get separate SimpleMore objects over the same delegate, so a mapper
         * set on the returned append strategy does not reach prepend.
         */
        fun <RESULT : SimpleResult<*, HINT>>    setMore(moreDelegate: suspend (HINT) -> RESULT): SimpleMore<RESULT, HINT> {
            setAppend(moreDelegate)
            setPrepend(moreDelegate)
            return appendStrategy  as SimpleMore<RESULT, HINT>
        }

        fun getInitStrategy(): SimpleSt<SimpleResult<*, HINT>, HINT>? {
            return initStrategy
        }

        fun getAppend(): SimpleMore<SimpleResult<*, HINT>, HINT>? {
            return appendStrategy
        }

        fun getPrepend(): SimpleMore<SimpleResult<*, HINT>, HINT>? {
            return prependStrategy
        }


        /**
         * Init is always bound, while refresh, append and prepend are bound only when they have
         * been set.
         */
        open fun bindTo(controller: MenuController) {
            controller.strategyInit {
                load = this@StSetup.init.asLoad()
            }
            if (initStrategy != null) {
                controller.strategyRefresh {
                    load = getInitStrategy()!!.asLoad()
                }
            }
            if (appendStrategy != null) {
                controller.append {
                    load = getAppend()!!.asLoad()
                }
            }
            if (prependStrategy != null) {
                controller.prepend {
                    load = getPrepend()!!.asLoad()
                }
            }
        }
    }
}
