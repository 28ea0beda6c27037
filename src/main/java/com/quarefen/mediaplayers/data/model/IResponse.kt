/*
 * Generic response shape: a status code, optional typed data and a message.
 */
package com.quarefen.mediaplayers.data.model

interface IResponse<T> {
    var status: Int
    val data: T?
    val message: String
}
