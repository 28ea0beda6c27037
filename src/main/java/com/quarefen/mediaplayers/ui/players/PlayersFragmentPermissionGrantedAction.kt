package com.quarefen.mediaplayers.ui.players

//runnable rỗng, không làm gì khi chạy
internal object PlayersFragmentPermissionGrantedAction : Runnable {
    /**
     * Nothing has to happen once permission is granted.
     */
    override fun run() {
    }
}
