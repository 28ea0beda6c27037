/*
 * Interface with no members, implemented by AppSchedulerProvider.
 */
package com.quarefen.mediaplayers.utils.rx

interface SchedulerProvider
