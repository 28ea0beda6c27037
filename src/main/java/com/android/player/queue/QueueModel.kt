/*
 * Keeps the play queue as one mutable song list plus a loop mode; songList returns the current
 * list object itself, not a copy, so edits through it change the queue.
 */
package com.android.player.queue

import com.android.player.model.ASong
import com.android.player.model.LoopType
import java.util.Collections

class QueueModel {

    private var list: MutableList<ASong> = ArrayList()

    var loopType: LoopType = LoopType.LOOP_ALL

    val songList: MutableList<ASong>
        get() = list

    fun setList(list: MutableList<ASong>): QueueModel {
        this.list = list
        // Shuffles the caller's list in place; the queue keeps that same object.
        Collections.shuffle(list)
        return this
    }

    fun addItems(songList: ArrayList<ASong>) {
        list.addAll(songList)
    }

    fun addItem(song: ASong) {
        list.add(song)
    }

    fun clearQueue() {
        list.clear()
    }

    fun loopClicked(): LoopType {
        // Cycles LOOP_ALL to NO_LOOP, LOOP_ONE to LOOP_ALL, and any other mode to LOOP_ONE.
        loopType = when (loopType) {
            LoopType.LOOP_ALL -> LoopType.NO_LOOP
            LoopType.LOOP_ONE -> LoopType.LOOP_ALL
            else -> LoopType.LOOP_ONE
        }
        return loopType
    }

    val isLoopOne: Boolean
        get() = loopType == LoopType.LOOP_ONE

    companion object {
        private val TAG = QueueModel::class.java.name
    }
}
