/*
 * Holds one navigation menu entry: a drawable resource id, a title and its NavigationType.
 */
package com.quarefen.mediaplayers.data.model

import com.quarefen.mediaplayers.data.enums.NavigationType

data class NavigationMenuChild (var resLogoId: Int,
                                var title: String,
                                var type: NavigationType)
