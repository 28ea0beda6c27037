/*
 * Declares a network helper type that has no members of its own.
 */
package com.quarefen.mediaplayers.data.network

interface ApiHelper
