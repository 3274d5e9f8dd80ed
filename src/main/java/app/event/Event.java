/*
 * Base event carrying an integer type; setType returns the same object, so create can set the type
 * and return it in one chain.
 */
package app.event;

/**
 * 事件基类
 */
public class Event {

    public int type;

    public static Event create(int type) {
        Event event = new Event();
        event.setType(type);
        return event;
    }

    public int getType() {
        return type;
    }

    public Event setType(int type) {
        this.type = type;
        return this;
    }
}
