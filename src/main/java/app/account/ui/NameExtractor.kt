package app.account.ui

import com.google.gson.JsonElement

/**
 * Extracts the "name" value from a JSON object element.
 */
val nameExtractor: (JsonElement) -> String = { response ->
    response.asJsonObject.getAsJsonPrimitive("name").asString
}
