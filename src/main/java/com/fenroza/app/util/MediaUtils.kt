package com.fenroza.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import app.util.AppUtils

/** Base64 JPEG of the image at the URI (at most 1024 px a side), or null when unreadable. */
fun encodeImage(context: Context, uri: Uri?): String? = AppUtils.resizeImageToBase64(context, uri)

/** The image URI of a crop, picker or camera result. */
fun getCroppedImageUri(context: Context, data: Intent?): Uri? = AppUtils.getImageUri(context, data)

/** 400 for a GIF, 200 for a video, 300 for another image. */
fun getMediaType(uri: Uri?): Int = AppUtils.getPreferredImageSize(uri)

fun ImageView.loadImageOrDefault(url: String?) = AppUtils.loadImageOrDefault(this, url)

fun logEvent(name: String) = AppUtils.logEvent(name)

fun openImagePicker(activity: Activity, limit: Int, title: String, selected: List<String>, vararg modes: Any) =
    AppUtils.openImagePicker(activity, limit, title, selected, *modes)

fun showPermissionDialog(context: Context) = AppUtils.showPermissionDialog(context)
