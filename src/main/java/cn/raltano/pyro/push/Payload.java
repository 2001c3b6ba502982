/*
 * The Gson target for pass-through push content. Fields map to JSON keys, and @SerializedName
 * renames snake_case keys. type decides whether MiPushReceiver re-parses the content as
 * PrivateMsgPayload.
 */
package cn.raltano.pyro.push;

import com.google.gson.annotations.SerializedName;

public class Payload {
    public int id;
    public String name;
    public String slug;
    @SerializedName("youku_id")
    public String videoId;
    /**
     * The value message_create makes MiPushReceiver re-parse the content as PrivateMsgPayload.
     */
    public String type;
    @SerializedName("file_url")
    public String pictureUrl;
    public String resource_type;
    public String image_url;
    @SerializedName("is_liked")
    public boolean isLiked;
    @SerializedName("likes_count")
    public int likesCount;
    public String to;
    public String env;
}
