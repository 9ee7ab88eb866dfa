/*
 * Casts a parsed JSON element to a JSON object as a reusable mapping function.
 */
package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

object AsJsonObjectMapper : (JsonElement) -> JsonObject {

    override fun invoke(response: JsonElement): JsonObject {
        return response.asJsonObject
    }
}
