package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.o00oOo0O;

import app.event.AdEvent;

/** Posted when the ad of a slot is ready: the slot's ad id (an AdEvent, which the other feeds wait for). */
public class AdReadyItem extends AdEvent {
    public AdReadyItem(String id) {
        super(id);
    }

    public String getId() {
        return getAdId();
    }
}
