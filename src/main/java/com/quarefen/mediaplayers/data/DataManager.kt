/*
 * One type exposing both the PreferencesHelper and ApiHelper members.
 */
package com.quarefen.mediaplayers.data

import com.quarefen.mediaplayers.data.local.PreferencesHelper
import com.quarefen.mediaplayers.data.network.ApiHelper

interface DataManager : PreferencesHelper, ApiHelper
