/*
 * Holds a TrackDao for callers to reach directly and adds no behavior of its own.
 */
package com.quarefen.mediaplayers.data.db.repository

import com.quarefen.mediaplayers.data.db.dao.TrackDao

class TrackRepository(val trackDao: TrackDao)
