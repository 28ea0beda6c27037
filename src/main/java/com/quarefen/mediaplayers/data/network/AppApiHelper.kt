/*
 * Implements ApiHelper; its constructor takes a context, an API header and a preferences helper
 * but keeps none of them.
 */
package com.quarefen.mediaplayers.data.network

import android.content.Context
import com.quarefen.mediaplayers.data.local.PreferencesHelper
import com.quarefen.mediaplayers.data.network.header.ApiHeader

class AppApiHelper(context: Context, apiHeader: ApiHeader, preferencesHelper: PreferencesHelper) : ApiHelper
