/*
 * Extra fields filled only for message_create payloads; created_at uses the date pattern set in
 * MiPushReceiver.
 */
package cn.raltano.pyro.push;

import java.util.Date;

public class PrivateMsgPayload extends Payload {
    public int message_id;
    public String body;
    public Date created_at;
    public boolean is_read;
}
