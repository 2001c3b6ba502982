/*
 * Pairs a push's notify id, title and description with its parsed payload; it is the object sent
 * with what code 4.
 */
package cn.raltano.pyro.push;

public class PushMessage {
    public int notifyId;
    public String title;
    public String description;
    public Payload payload;

    public PushMessage(int notifyId, String title, String description, Payload payload) {
        this.notifyId = notifyId;
        this.title = title;
        this.description = description;
        this.payload = payload;
    }
}
