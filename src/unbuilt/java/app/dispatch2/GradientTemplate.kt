/*
 * Reads a gradient template from JSON into two fields, an optional angle expression and a list of
 * color expressions, and either can take over the matching field of a parent template. resolve
 * passes each field to FieldResolver together with rawData and the shared AngleReader or
 * ColorsReader singleton, then builds a Gradient from the results. A missing angle falls back to
 * DEFAULT_ANGLE, the constant 0, both inside AngleReader and again in resolve. writeToJSON writes
 * both fields back out and adds a fixed type of gradient.
 */
package app.dispatch2

import org.json.JSONException
import org.json.JSONObject

import expressions.Expression
import expressions.ExpressionList
import fields.Field
import fields.FieldResolver
import functions.TriFunction
import json.JsonSerializable
import json.JsonTemplate
import json.ParsingEnvironment
import parsing.Converters
import app.json.JsonParsers
import parsing.JsonReaders
import parsing.JsonWriters
import parsing.PassThroughConverter
import parsing.TemplateWriters
import parsing.TypeHelpers

class GradientTemplate : JsonSerializable, JsonTemplate<Gradient> {

    @JvmField
    val angleField: Field<Expression<Long>>

    @JvmField
    val colorsField: Field<ExpressionList<Int>>

    constructor(
        env: ParsingEnvironment, parent: GradientTemplate?, topLevel: Boolean, json: JSONObject
    ) {
        val logger = env.logger()
        // The parent's angle field is handed over as the field to override. Without a parent this
        // is null.
        val fieldToOverride = (parent?.angleField)
        angleField = JsonParsers.readOptionalFieldWithExpression(
            json, "angle", topLevel, fieldToOverride, Converters.NUMBER_TO_INT,
            angleValidator, logger, TypeHelpers.TYPE_HELPER_INT
        )

        val colorsFieldToOverride = (parent?.colorsField)
        // Colors are read as strings and turned into color ints. The constructor passes
        // colorListItemValidator here, while ColorsReader passes colorListValidator at resolve
        // time.
        colorsField = JsonParsers.readExpressionListField(
            json,
            topLevel,
            colorsFieldToOverride,
            Converters.STRING_TO_COLOR_INT,
            colorListItemValidator,
            logger,
            env,
            TypeHelpers.TYPE_HELPER_COLOR
        )
    }

    /**
     * Resolves the angle first and swaps a null result for DEFAULT_ANGLE. It then resolves the
     * colors and builds the Gradient from both values.
     */
    override fun resolve(env: ParsingEnvironment, rawData: JSONObject): Gradient {
        var angle = FieldResolver.resolveOptionalExpression(
            angleField, env, "angle", rawData, angleReader
        )

        // Keeps Gradient from receiving a null angle. For example, a null result from
        // resolveOptionalExpression becomes the constant 0.
        if (angle == null) {
            angle = DEFAULT_ANGLE
        }

        val colors = FieldResolver.resolveExpressionList(colorsField, env, rawData, colorsReader)
        return Gradient(angle, colors)
    }

    @Throws(JSONException::class)
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        TemplateWriters.writeFieldWithExpression(json, "angle", angleField)
        // Colors are converted back from ints to strings with COLOR_INT_TO_STRING, so the output
        // uses the same form the constructor reads.
        TemplateWriters.writeExpressionListField(json, colorsField, Converters.COLOR_INT_TO_STRING)
        JsonWriters.write(json, "type", "gradient", PassThroughConverter.INSTANCE)
        return json
    }

    /**
     * A three-argument reader that takes a key, a JSONObject and a ParsingEnvironment, and is
     * handed to FieldResolver. Each argument is cast, so an argument of the wrong type throws
     * ClassCastException.
     */
    class AngleReader(arity: Int) :
        kotlin.jvm.internal.s_2(arity),
        TriFunction {

        override fun invoke(keyArg: Any?, jsonArg: Any?, envArg: Any?): Expression<Long>? {
            val key = keyArg as String
            val json = jsonArg as JSONObject
            val env = envArg as ParsingEnvironment

            // Uses angleRangeValidator, not the angleValidator that the constructor passes.
            val validator = angleRangeValidator
            val logger = env.logger()
            val expression =
                JsonReaders.readOptionalExpression(
                    json,
                    key,
                    Converters.NUMBER_TO_INT,
                    validator,
                    logger,
                    DEFAULT_ANGLE,
                    TypeHelpers.TYPE_HELPER_INT
                )

            // DEFAULT_ANGLE is given to the reader as its default and is also used when the result
            // is null, so this reader never returns null.
            return expression ?: DEFAULT_ANGLE
        }

        companion object {
            /**
             * One shared instance built with arity 3, which matches the three arguments of invoke.
             */
            @JvmField
            val instance: AngleReader = AngleReader(3)
        }
    }

    /**
     * Reads the color list at resolve time, turning strings into color ints and checking the list
     * with colorListValidator. Unlike AngleReader, it returns the result as is, with no default.
     */
    class ColorsReader(arity: Int) :
        kotlin.jvm.internal.s_2(arity),
        TriFunction {

        override fun invoke(
            keyArg: Any?,
            jsonArg: Any?,
            envArg: Any?
        ): ExpressionList<Int>? {
            val key = keyArg as String
            val json = jsonArg as JSONObject
            val env = envArg as ParsingEnvironment

            return JsonReaders.readExpressionList(
                json,
                key,
                Converters.STRING_TO_COLOR_INT,
                colorListValidator,
                env.logger(),
                env,
                TypeHelpers.TYPE_HELPER_COLOR
            )
        }

        companion object {
            @JvmField
            val instance: ColorsReader = ColorsReader(3)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_ANGLE: Expression<Long> = Expression.constant(0L)

        @JvmField
        val angleValidator: androidx.compose.foundation.layout.a_2 = androidx.compose.foundation.layout.a_2(28)

        @JvmField
        val angleRangeValidator: ValueValidators = ValueValidators(4)

        @JvmField
        val colorListValidator: ListValidators = ListValidators(5)

        @JvmField
        val colorListItemValidator: ListChecks = ListChecks(8)

        @JvmField
        val angleReader: AngleReader = AngleReader.instance

        @JvmField
        val colorsReader: ColorsReader = ColorsReader.instance
    }
}
