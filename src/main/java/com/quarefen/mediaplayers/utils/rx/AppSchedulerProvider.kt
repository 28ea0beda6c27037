/*
 * Concrete SchedulerProvider that adds no members of its own.
 */
package com.quarefen.mediaplayers.utils.rx

class AppSchedulerProvider : SchedulerProvider
