/*
 * Holds one mutable ad unit id string.
 */
package com.quarefen.mediaplayers.data.model

data class Ads(var adUnitId: String)
