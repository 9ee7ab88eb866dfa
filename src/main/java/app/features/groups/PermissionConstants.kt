/*
 * Storage-read permission array, exposed to Java as a plain static field through @JvmField.
 */
package app.features.groups

object PermissionConstants {
    @JvmField
    val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
}
