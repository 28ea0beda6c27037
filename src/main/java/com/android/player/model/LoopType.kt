/*
 * Three repeat modes, handed to listeners through OnPlayerServiceListener.onLoopTypeInvoke.
 */
package com.android.player.model

enum class LoopType {
    LOOP_ALL, NO_LOOP, LOOP_ONE
}
