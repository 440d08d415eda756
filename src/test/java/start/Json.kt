package start

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** JSON arguments as the Dart side's standard codec sends them: whole numbers as Int, or Long past 32 bits. */
object Json {
    fun parse(text: String): Any? = convert(JsonParser.parseString(text))

    private fun convert(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonArray -> element.asJsonArray.map { convert(it) }
        element.isJsonObject -> element.asJsonObject.entrySet().associate { it.key to convert(it.value) }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isString -> element.asString
        else -> element.asString.let { s ->
            if (s.contains('.') || s.contains('e') || s.contains('E')) s.toDouble()
            else s.toLong().let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
        }
    }
}
