/*
 * Keeps one string field, read from the raw_text_variable key or taken over from a parent
 * template, and turns it into a PhoneMask at resolve time. The constructor reads the field from
 * the template JSON. resolve passes the field, rawData and the shared RawTextVariableReader to
 * FieldResolver. writeToJSON writes the field back unchanged and adds a fixed type of phone.
 */
package app.dispatch2

import org.json.JSONException
import org.json.JSONObject

import fields.Field
import fields.FieldResolver
import functions.TriFunction
import json.JsonSerializable
import json.JsonTemplate
import json.ParsingEnvironment
import parsing.FieldPassThroughConverter
import app.json.JsonParsers
import parsing.JsonReaders
import parsing.JsonWriters
import parsing.PassThroughConverter
import parsing.TemplateWriters

class PhoneTemplate : JsonSerializable, JsonTemplate<JsonSerializable> {

    @JvmField
    val rawTextVariableField: Field<String>

    constructor(env: ParsingEnvironment, parent: PhoneTemplate?, topLevel: Boolean, json: JSONObject) {
        val logger = env.logger()

        // The parent's field is handed over as the field that json may override; without a parent
        // this is null.
        val field = parent?.rawTextVariableField
        val parseIt =
            JsonParsers.readField(
                json,
                "raw_text_variable",
                topLevel,
                field,
                JsonReaders.DEFAULT_VALIDATOR,
                logger
            )

        rawTextVariableField = parseIt
    }

    /**
     * The declared return type is only JsonSerializable, but the value returned is always a
     * PhoneMask holding the resolved string.
     */
    override fun resolve(env: ParsingEnvironment, rawData: JSONObject): JsonSerializable {
        val rawTextVariable: String = FieldResolver.resolve(
            rawTextVariableField,
            env,
            "raw_text_variable",
            rawData,
            rawTextReader
        )

        return PhoneMask(rawTextVariable)
    }

    @Throws(JSONException::class)
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        TemplateWriters.writeField(
            json,
            "raw_text_variable",
            rawTextVariableField,
            FieldPassThroughConverter.INSTANCE
        )

        JsonWriters.write(json, "type", "phone", PassThroughConverter.INSTANCE)
        return json
    }

    class RawTextVariableReader(arity: Int) :
        kotlin.jvm.internal.s_2(arity),
        TriFunction {

        /**
         * Casts the three arguments and reads key from json with the default validator. The env
         * argument is cast but takes no part in the read, and the last cast throws
         * ClassCastException if the stored value is not a String.
         */
        override fun invoke(keyArg: Any?, jsonArg: Any?, envArg: Any?): String {
            val key = keyArg as String
            val json = jsonArg as JSONObject
            val env = envArg as ParsingEnvironment

            val value = JsonReaders.read(
                json,
                key,
                JsonReaders.DEFAULT_VALIDATOR
            )

            return value as String
        }

        companion object {
            /**
             * One shared instance built with arity 3, which matches the three arguments of invoke.
             */
            @JvmField
            val instance: RawTextVariableReader = RawTextVariableReader(3)
        }
    }

    companion object {
        @JvmField
        val rawTextReader: RawTextVariableReader =
            RawTextVariableReader.instance
    }
}
