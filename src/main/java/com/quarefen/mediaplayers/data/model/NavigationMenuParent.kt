/*
 * Groups a list of navigation menu entries under one parent.
 */
package com.quarefen.mediaplayers.data.model

data class NavigationMenuParent(var menuChild: List<NavigationMenuChild>) {
}
