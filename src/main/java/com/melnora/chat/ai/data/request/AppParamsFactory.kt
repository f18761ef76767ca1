/*
 * Holds the app-wide source of common request params. Before init, getParams stores and returns a
 * source yielding null, and a later init replaces it.
 */
package com.melnora.chat.ai.data.request

object AppParamsFactory {

    @Volatile
    private var params: IAppParams? = null

    fun init(params: IAppParams?) {
        this.params = params
    }

    fun getParams(): IAppParams {
        if (null == this.params) {
            this.params = object : IAppParams {
                override fun createCommonParams(): Any? {
                    return null
                }

            }
        }
        return this.params!!
    }

    interface IAppParams {
        fun createCommonParams(): Any?
    }
}
