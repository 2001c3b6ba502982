/*
 * Gson deserializer that turns a JSON object into a concrete model class chosen by the prefix of
 * its "item_type" field. The chosen class is parsed by the app-wide Gson instance, and a missing
 * field makes the result null.
 */
package cn.raltano.pyro.util.gson;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.data.IItemType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ItemTypeDeserializer implements JsonDeserializer<IItemType> {

    public IItemType deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) throws JsonParseException {

        // Gson's getAsJsonObject throws if the element is not a JSON object, such as an array or a
        // primitive.
        JsonObject jsonObj = json.getAsJsonObject();

        IItemType type = null;
        if (jsonObj.get("item_type") != null) {
            String type1 = jsonObj.get("item_type").getAsString();


            // The prefixes are tested top to bottom, so "photo_album" becomes a Picture, and any
            // value that matches no prefix, such as "song", falls through to Track.
            return type1.startsWith("profile") ? PyroApp.gson().fromJson(json, Profile.class)
                    : type1.startsWith("venue") ? PyroApp.gson().fromJson(json, Venue.class)
                    : type1.startsWith("playlist") ? PyroApp.gson().fromJson(json, Playlist.class)
                    : type1.startsWith("photo") ? PyroApp.gson().fromJson(json, Picture.class)
                    : type1.startsWith("video") ? PyroApp.gson().fromJson(json, Video.class)
                    : type1.startsWith("show") ? PyroApp.gson().fromJson(json, Show.class)
                    : type1.startsWith("venue") ? PyroApp.gson().fromJson(json, Venue.class)
                    : PyroApp.gson().fromJson(json, Track.class);
        }
        // Only reached when "item_type" is absent, so the caller gets null rather than an
        // exception.
        return type;
    }
}
