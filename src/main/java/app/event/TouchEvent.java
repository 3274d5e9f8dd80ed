/*
 * Factories wrapping a MotionEvent into a TouchEvent with type 11, 12, 13 or 14; each sets the
 * type and then calls attachEvent with the motion event.
 */
package app.event;

import android.view.MotionEvent;

/**
 * 触摸事件
 */
public class TouchEvent extends Event {

    /**
     * The four factories differ only in the type number given to setType.
     */
    public static TouchEvent forType13(MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setType(13);
        touchEvent.attachEvent(event);
        return touchEvent;
    }

    public static TouchEvent forType14(MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setType(14);
        touchEvent.attachEvent(event);
        return touchEvent;
    }

    public static TouchEvent forType11(MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setType(11);
        touchEvent.attachEvent(event);
        return touchEvent;
    }

    public static TouchEvent forType12(MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setType(12);
        touchEvent.attachEvent(event);
        return touchEvent;
    }

    public void attachEvent(MotionEvent event) {}
}
