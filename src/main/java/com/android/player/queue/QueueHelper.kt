package com.android.player.queue

import com.android.player.model.ASong
import java.util.Random

object QueueHelper {
    fun getSongIndexOnQueue(
        queue: Iterable<ASong>,
        song: ASong
    ): Int {
        var index = 0
        for (item in queue) {
            if (song.songId == item.songId) return index
            index += 1
        }
        return -1
    }

    fun getRandomIndex(queue: List<ASong>): Int {
        return Random().nextInt(queue.size)
    }

    fun equals(list1: List<ASong>?, list2: List<ASong>?): Boolean {
        if (list1 === list2) {
            return true
        }
        if (list1 != null && list2 != null) {
            if (list1.size != list2.size) {
                return false
            }

            val quantity = list1.size
            for (i in 0 until quantity) {
                if (list1[i].songId != list2[i].songId) return false
            }
            return true
        }
        return false
    }
}
