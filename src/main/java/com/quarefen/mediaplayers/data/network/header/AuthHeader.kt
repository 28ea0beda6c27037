/*
 * Carries a user id and a token, both nullable and read-only.
 */
package com.quarefen.mediaplayers.data.network.header

class AuthHeader(val userId: Long?, val token: String?)
