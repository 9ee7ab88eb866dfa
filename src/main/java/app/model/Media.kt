package app.model

import c.q.d.b0.b
import java.io.Serializable

/**
 * Width and height default to 0.0, so a zero value cannot be told from an absent one.
 */
data class Media(
    @b("doc") var doc: String = "",
    @b("height") var height: Double = 0.0,
    @b("image") var image: String = "",
    @b("type") var type: String = "",
    @b("video") var video: String = "",
    @b("width") var width: Double = 0.0,
    @b("name") var name: String = "",
    @b("duration") var duration: String = "",
    @b("id") var id: String = "",
) : Serializable
