/*
 * Kotlin helpers on Context and DataItem for reading pixel sizes, inflating views, showing toasts,
 * opening the app's store listing, and setting or sharing a song through its MediaStore audio URI.
 * Both the ringtone path and the share path build that URI from the item's id with contentUri.
 * Each @JvmName function repeats an extension as a plain static function, so Java can call it with
 * the receiver passed as an argument.
 */
package com.quarefen.mediaplayers.utils.extension

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.quarefen.mediaplayers.data.model.DataItem

fun Context.dimens(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

@JvmName("dimensOf")
fun dimens(context: Context, @DimenRes id: Int) = context.dimens(id)

/**
 * attachToRoot is false, so parent only supplies layout params and the caller must add the
 * returned view; with a null parent, the layout's root params are dropped.
 */
fun Context.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup? = null): View =
    LayoutInflater.from(this).inflate(layoutRes, parent, false)

fun Context.toast(@StringRes res: Int) = Toast.makeText(this, res, Toast.LENGTH_SHORT).show()

fun Context.rate() {
    try {
        // Tries the store app's market scheme first; when no activity handles it, the catch opens
        // the web listing for the same package.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun checkSystemWritePermission(context: Context) = Settings.System.canWrite(context)

fun openAndroidPermissionsMenu(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${context.packageName}"))
    )
}

private fun DataItem.contentUri() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

fun Context.setRingTone(data: DataItem) {
    // Without WRITE_SETTINGS access the user is sent to the system screen to grant it, and the
    // ringtone stays unchanged; the call has to be made again after granting.
    if (!checkSystemWritePermission(this)) return openAndroidPermissionsMenu(this)
    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, data.contentUri())
}

fun DataItem.setRingTone(context: Context) = context.setRingTone(this)

@JvmName("setRingToneOf")
fun setRingTone(context: Context, data: DataItem) = context.setRingTone(data)

fun DataItem.share(context: Context) {
    // The read-grant flag lets the chosen app open the content URI; the chooser is titled with the
    // item's title.
    val intent = Intent(Intent.ACTION_SEND)
        .setType("audio/*")
        .putExtra(Intent.EXTRA_STREAM, contentUri())
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, title))
}

@JvmName("shareOf")
fun share(data: DataItem, context: Context) = data.share(context)
