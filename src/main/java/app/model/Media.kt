/*
 * Media item read from JSON by Gson. All fields default, so absent keys keep empty strings or 0.0,
 * and the Serializable class can be passed whole.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Media(
    @SerializedName("doc") var doc: String = "",
    @SerializedName("height") var height: Double = 0.0,
    @SerializedName("image") var image: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("video") var video: String = "",
    @SerializedName("width") var width: Double = 0.0,
    @SerializedName("name") var name: String = "",
    @SerializedName("duration") var duration: String = "",
    @SerializedName("id") var id: String = "",
) : Serializable
