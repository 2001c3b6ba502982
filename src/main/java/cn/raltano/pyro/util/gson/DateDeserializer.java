package cn.raltano.pyro.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads dates of the stored user JSON. Dates come in the API's form
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; JSON written by a plain Gson carries them in Gson's default
 * US form (e.g. "Jan 5, 2018 3:04:05 PM"), and older copies as "MMM d, yyyy hh:mm:ss". A date in
 * none of these forms reads as null rather than failing the whole user.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String text = json.getAsString();
        for (DateFormat format : formats()) {
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static DateFormat[] formats() {
        return new DateFormat[]{
                // Same pattern and time zone handling as the API Gson (PyroRestClient), so a date
                // written by it reads back unchanged.
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US),
                DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
                new SimpleDateFormat("MMM d, yyyy hh:mm:ss", Locale.US)
        };
    }
}
