/*
 * Pairs an integer event code with an optional payload object; the one-argument constructor leaves
 * the payload null, and neither value can change after construction.
 */
package cn.raltano.pyro.util.eventbus;

public class EventCenter<T> {
    private int eventCode = -1;
    private Object data;

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return this.eventCode;
    }

    public Object getData() {
        return this.data;
    }
}
