package com.quarefen.mediaplayers.ui.players

//runnable rỗng, không làm gì khi chạy
internal object PlayersFragmentCheckPermissionClosure : Runnable {
    override fun run() {
    }
}
