/*
 * Declares one callback that asks a listener to remove queue items.
 */
package com.android.player.queue

interface OnQueueManagerCallback {
    fun removeQueueItems()
}
