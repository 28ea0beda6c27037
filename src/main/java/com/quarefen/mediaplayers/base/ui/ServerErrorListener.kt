/*
 * Callbacks for reporting an error or a message, each with an optional finish flag.
 */
package com.quarefen.mediaplayers.base.ui

interface ServerErrorListener {
    fun handleError(title: String? = null, throwable: Throwable?, isFinish: Boolean? = false)
    fun handleShowMessage(message: String?, isFinish: Boolean? = false)
}
