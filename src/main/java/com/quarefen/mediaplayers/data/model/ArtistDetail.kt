/*
 * Pairs a mutable list of items with an integer type tag.
 */
package com.quarefen.mediaplayers.data.model

data class ArtistDetail(var listData: MutableList<DataItem>, var type: Int)
