/*
 * Static helpers that turn one JSON key into a template field, trying a direct value first, then a
 * reference string stored under a key built from "$" and the key, then a copy of the prototype,
 * and last a required or optional null marker. Methods reading through throwing BannerShowRequest
 * readers catch ParsingException, route it through resolveOrDefault and rethrow when that yields
 * null. Methods reading through optional readers have no such catch and end at OptionalNull
 * instead. Each result carries the caller's isRequired flag, and two thin wrappers fix the
 * converter and validator for common calls.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.json.ParsingException;

import app.dispatch2.TransitionTriggerConverter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class JsonParsers {

    // Validator applied to "$"-prefixed reference keys.
    public static final androidx.appcompat.app.b REFERENCE_VALIDATOR = new androidx.appcompat.app.b(19);

    @NonNull
    public static template.TemplateField parseColors(@NonNull JSONObject json, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull ColorConverter assistant, @NonNull BackfillTask parsingResolver, @NonNull parsing.ErrorLogger errorLogger, @NonNull parsing.Environment env, @NonNull ShowAction.ColorType factory) {
        androidx.compose.foundation.layout.a_2 validator = BannerShowRequest.DEFAULT_VALIDATOR;
        // The list is checked with COLORS_VALIDATOR, and a null result sends control on to the
        // reference lookup.
        expression.ExpressionValueList c = BannerShowRequest.readExpressionList(json, "colors", assistant, parsingResolver, errorLogger, env, factory, BannerShowRequest.Constants.COLORS_VALIDATOR);
        if (c != null) {
            return new template.TemplateField.Value<>(c, isRequired);
        }
        String fieldName = readStringReference(json, "colors", errorLogger);
        // A reference wins over the prototype, and only with neither does isRequired choose
        // between RequiredNull and OptionalNull.
        return fieldName != null ? new template.TemplateField.Reference<>(isRequired, fieldName) : (prototype == null ? (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE) : template.TemplateFields.copy(prototype, isRequired));
    }

    @NonNull
    public static template.TemplateField parseOrDefault(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull Function1 typeHelper, @NonNull parsing.ErrorLogger errorLogger) {
        try {
            // Any ParsingException from the read is first passed to ParsingExceptions.handle, then
            // the key's reference and the prototype are tried as fallbacks.
            Object r = BannerShowRequest.read(json, key, typeHelper);
            return new template.TemplateField.Value(r, isRequired);
        } catch (ParsingException e) {
            // Handle runs before any fallback is tried, so it sees the exception even when a
            // fallback later succeeds and nothing is rethrown.
            ParsingExceptions.handle(e);
            String fieldName = readStringReference(json, key, errorLogger);
            template.TemplateField result = resolveOrDefault(isRequired, fieldName, prototype);
            if (result == null) {
                // Rethrows only when resolveOrDefault gives null. For example, with isRequired
                // false, no reference and no prototype the exception propagates, while with
                // isRequired true the same case returns RequiredNull.
                throw e;
            }
            return result;
        }
    }

    @Nullable
    public static String readStringReference(@NonNull JSONObject json, @NonNull String key, @NonNull parsing.ErrorLogger errorLogger) {
        // Returns null when no reference is found, which every caller treats as the cue to try the
        // prototype; the value read is cast to String.
        return (String) BannerShowRequest.readOptional(json, androidx.browser.trusted.h.g("$", key), BannerShowRequest.DEFAULT_CONVERTER, REFERENCE_VALIDATOR, errorLogger);
    }

    // Returns null when there is no reference, no prototype and the flag is off, so the caller rethrows.
    @Nullable
    public static <T> template.TemplateField<T> resolveOrDefault(boolean required, @Nullable String fieldName, @Nullable template.TemplateField<T> prototype) {
        // A reference beats the prototype, and the prototype beats the null marker; with fieldName
        // "x" and a prototype present the result is still a Reference to "x".
        if (fieldName != null) {
            return new template.TemplateField.Reference<>(required, fieldName);
        }
        return prototype != null ? template.TemplateFields.copy(prototype, required) : (required ? (template.TemplateField<T>) template.TemplateField.RequiredNull.INSTANCE : null);
    }

    @NonNull
    public static <T> template.TemplateField<T> parseWithFallback(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField<T> prototype, @NonNull Function2<parsing.Environment, JSONObject, T> creator, @NonNull parsing.ErrorLogger errorLogger, @NonNull parsing.Environment env) {
        try {
            // The value is built by creator with env, and a ParsingException falls back exactly as
            // in parseOrDefault.
            Object obj = BannerShowRequest.readObject(json, key, creator, env);
            return new template.TemplateField.Value<>(obj, isRequired);
        } catch (ParsingException e) {
            ParsingExceptions.handle(e);
            String fieldName = readStringReference(json, key, errorLogger);
            template.TemplateField result = resolveOrDefault(isRequired, fieldName, prototype);
            if (result == null) {
                throw e;
            } else {
                return result;
            }
        }
    }

    @NonNull
    public static template.TemplateField parseWithValidator(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull Function1 typeHelper, @NonNull ValueValidator validator, @NonNull parsing.ErrorLogger errorLogger, @NonNull ValueType parsingResolver) {
        try {
            // A ParsingException from readExpression triggers the shared fallback and possible
            // rethrow; parseNullableWithValidator is the variant with no catch or rethrow.
            expression.ExpressionValue r = BannerShowRequest.readExpression(json, key, typeHelper, validator, errorLogger, parsingResolver);
            return new template.TemplateField.Value(r, isRequired);
        } catch (ParsingException e) {
            ParsingExceptions.handle(e);
            String fieldName = readStringReference(json, key, errorLogger);
            template.TemplateField result = resolveOrDefault(isRequired, fieldName, prototype);
            if (result == null) {
                throw e;
            }
            return result;
        }
    }

    @NonNull
    public static template.TemplateField parseWithDefaultValidator(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull parsing.ErrorLogger errorLogger, @NonNull ValueType parsingResolver) {
        // Same as parseWithValidator with BannerShowRequest's default converter and validator
        // filled in.
        return parseWithValidator(json, key, isRequired, prototype, BannerShowRequest.DEFAULT_CONVERTER, BannerShowRequest.DEFAULT_VALIDATOR, errorLogger, parsingResolver);
    }

    @NonNull
    public static <T> template.TemplateField<List<T>> parseListWithFallback(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField<List<T>> prototype, @NonNull Function2<parsing.Environment, JSONObject, T> creator, @NonNull BackfillTask backfillTask, @NonNull parsing.ErrorLogger errorLogger, @NonNull parsing.Environment env) {
        try {
            // The list is accepted whole or replaced by a fallback as a whole; backfillTask and
            // errorLogger are handed to the reader together with creator.
            List list = BannerShowRequest.readObjectList(json, key, creator, backfillTask, errorLogger, env);
            return new template.TemplateField.Value<>(list, isRequired);
        } catch (ParsingException e) {
            ParsingExceptions.handle(e);
            String fieldName = readStringReference(json, key, errorLogger);
            template.TemplateField result = resolveOrDefault(isRequired, fieldName, prototype);
            if (result == null) {
                throw e;
            } else {
                return result;
            }
        }
    }

    @NonNull
    public static template.TemplateField parseFunctionOrDefault(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull Function1 typeHelper, @NonNull parsing.ErrorLogger errorLogger) {
        androidx.compose.foundation.layout.a_2 validator = BannerShowRequest.DEFAULT_VALIDATOR;
        // A null from readOptional moves on to the reference lookup; this method has no catch, so
        // it never rethrows a ParsingException itself.
        Object value = BannerShowRequest.readOptional(json, key, typeHelper, validator, errorLogger);
        if (value != null) {
            return new template.TemplateField.Value(value, isRequired);
        }
        String fieldName = readStringReference(json, key, errorLogger);
        return fieldName != null ? new template.TemplateField.Reference<>(isRequired, fieldName) : prototype != null ? template.TemplateFields.copy(prototype, isRequired) : (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE);
    }

    @NonNull
    public static <T> template.TemplateField<T> parseOptionalObject(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField<T> prototype, @NonNull Function2<parsing.Environment, JSONObject, T> creator, @NonNull parsing.ErrorLogger errorLogger, @NonNull parsing.Environment env) {
        androidx.compose.foundation.layout.a_2 validator = BannerShowRequest.DEFAULT_VALIDATOR;
        // optJSONObject gives null when the key is missing or its value is not a JSON object, and
        // in that case creator is never called.
        JSONObject optObjectValue = json.optJSONObject(key);
        Object value = null;
        if (optObjectValue != null) {
            try {
                Object created = creator.invoke(env, optObjectValue);
                // A null from creator is logged and then treated like a missing value.
                if (created == null) {
                    errorLogger.logError(parsing.ParsingErrors.nullResult(json, key, optObjectValue));
                } else {
                    value = created;
                }
            } catch (ClassCastException e) {
                errorLogger.logError(parsing.ParsingErrors.wrongType(json, key, optObjectValue));
            } catch (Exception e) {
                errorLogger.logError(parsing.ParsingErrors.creationFailed(json, key, optObjectValue, e));
            }
        }
        if (value != null) {
            return new template.TemplateField.Value(value, isRequired);
        }
        String fieldName = readStringReference(json, key, errorLogger);
        return fieldName != null ? new template.TemplateField.Reference<>(isRequired, fieldName) : prototype != null ? template.TemplateFields.copy(prototype, isRequired) : (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE);
    }

    @NonNull
    public static template.TemplateField parseNullableWithValidator(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull Function1 typeHelper, @NonNull ValueValidator validator, @NonNull parsing.ErrorLogger errorLogger, @NonNull ValueType parsingResolver) {
        // A null result moves on to the reference, then the prototype, then the null marker chosen
        // by isRequired.
        expression.ExpressionValue value = BannerShowRequest.readOptionalExpression(json, key, typeHelper, validator, errorLogger, null, parsingResolver);
        if (value != null) {
            return new template.TemplateField.Value(value, isRequired);
        }
        String fieldName = readStringReference(json, key, errorLogger);
        if (fieldName != null) {
            return new template.TemplateField.Reference<>(isRequired, fieldName);
        }
        return prototype == null ? (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE) : template.TemplateFields.copy(prototype, isRequired);
    }

    @NonNull
    public static template.TemplateField parseWithDefaultTriggers(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull parsing.ErrorLogger errorLogger) {
        // Fills in the default converter, OPTIONAL_VALIDATOR and ShowAction.DEFAULT_TYPE, so this
        // follows parseNullableWithValidator's path that never rethrows.
        return parseNullableWithValidator(json, key, isRequired, prototype, BannerShowRequest.DEFAULT_CONVERTER, BannerShowRequest.OPTIONAL_VALIDATOR, errorLogger, ShowAction.DEFAULT_TYPE);
    }

    @NonNull
    public static <R, T> template.TemplateField<List<T>> parseListOf(@NonNull JSONObject json, @NonNull String key, boolean isRequired, @Nullable template.TemplateField<List<T>> prototype, @NonNull Function2<parsing.Environment, R, T> creator, @NonNull parsing.ErrorLogger errorLogger, @NonNull parsing.Environment env) {
        // Creator receives env and each raw element of type R, and a null list sends control to
        // the reference lookup.
        List list = BannerShowRequest.readOptionalObjectList(json, key, creator, errorLogger, env);
        if (list != null) {
            return new template.TemplateField.Value<>(list, isRequired);
        }
        String fieldName = readStringReference(json, key, errorLogger);
        return fieldName != null ? new template.TemplateField.Reference<>(isRequired, fieldName) : prototype == null ? (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE) : template.TemplateFields.copy(prototype, isRequired);
    }

    @NonNull
    public static template.TemplateField parseTransitionTriggers(@NonNull JSONObject json, boolean isRequired, @Nullable template.TemplateField prototype, @NonNull TransitionTriggerConverter valueParser, @NonNull BackfillTask parsingResolver, @NonNull parsing.ErrorLogger errorLogger) {
        // Both the list read and the reference lookup use the fixed key "transition_triggers",
        // which callers cannot change.
        List byName = BannerShowRequest.readOptionalList(json, "transition_triggers", valueParser, parsingResolver, errorLogger);
        if (byName != null) {
            return new template.TemplateField.Value<>(byName, isRequired);
        }
        String fieldName = readStringReference(json, "transition_triggers", errorLogger);
        return fieldName != null ? new template.TemplateField.Reference<>(isRequired, fieldName) : prototype != null ? template.TemplateFields.copy(prototype, isRequired) : (isRequired ? template.TemplateField.RequiredNull.INSTANCE : template.TemplateField.OptionalNull.INSTANCE);
    }
}
