/*
 * Implements DataManager by delegation: preference calls are forwarded to the given
 * PreferencesHelper and API calls to the given ApiHelper.
 */
package com.quarefen.mediaplayers.data

import android.content.Context
import com.google.gson.Gson
import com.quarefen.mediaplayers.data.local.PreferencesHelper
import com.quarefen.mediaplayers.data.network.ApiHelper

class AppDataManager(
    context: Context,
    preferencesHelper: PreferencesHelper,
    apiHelper: ApiHelper,
    gson: Gson
) : DataManager, PreferencesHelper by preferencesHelper, ApiHelper by apiHelper
