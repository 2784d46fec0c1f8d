package payload;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * The body of a request before it is encrypted: Gson writes it as the wrapped object itself, so the encrypted
 * JSON is the request's own fields.
 */
@JsonAdapter(JsonPayload.Serializer.class)
public final class JsonPayload {

    public final Object value;

    public JsonPayload(Object value) {
        this.value = value;
    }

    static final class Serializer implements JsonSerializer<JsonPayload> {
        @Override
        public JsonElement serialize(JsonPayload src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.value);
        }
    }
}
