/*
 * Writes a stretch setting as JSON: itemSpacing as a nested object under item_spacing,
 * maxVisibleItems as an expression under max_visible_items, and a fixed type of stretch. The
 * companion holds default values, a Spacing around the constant 5 and a maximum of 10 visible
 * items, plus a validator built with ValueChecks(9).
 */
package app.dispatch2

import org.json.JSONException
import org.json.JSONObject

import expressions.Expression
import json.JsonSerializable
import parsing.JsonWriters
import parsing.PassThroughConverter

class StretchTemplate(
    @JvmField val itemSpacing: Spacing,
    @JvmField val maxVisibleItems: Expression<Long>
) : JsonSerializable {

    @JvmField
    var cachedHashCode: Int? = null

    @Throws(JSONException::class)
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        val spacing = itemSpacing
        if (spacing != null) {
            json.put("item_spacing", spacing.writeToJSON())
        }
        JsonWriters.writeExpression(json, "max_visible_items", maxVisibleItems)
        JsonWriters.write(json, "type", "stretch", PassThroughConverter.INSTANCE)
        return json
    }

    companion object {
        @JvmField
        val defaultItemSpacing: Spacing = Spacing(Expression.constant(5L))

        @JvmField
        val defaultMaxVisibleItems: Expression<Long> = Expression.constant(10L)

        @JvmField
        val maxVisibleItemsValidator: ValueChecks =
            ValueChecks(9)
    }
}
