package app.util

import android.net.Uri

/** Whether this Uri has an http or https scheme (see AppUtils.isHttpUri). */
val Uri.isHttpUri: Boolean
    get() = AppUtils.isHttpUri(this)
