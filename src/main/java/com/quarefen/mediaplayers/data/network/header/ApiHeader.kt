/*
 * Groups header values; its only member is a read-only AuthHeader.
 */
package com.quarefen.mediaplayers.data.network.header

class ApiHeader(val authHeader: AuthHeader)
