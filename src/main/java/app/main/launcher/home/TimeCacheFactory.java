package app.main.launcher.home;

import o0oooOo0.oo0O00oo.o0O00000.oOOo000O_2;
import o0oooOo0.oo0O00oo.o0oOoo00.O0OOo0;

/**
 * Creates the instance held by {@link TimeCache#lazyInstance}.
 */
public final class TimeCacheFactory extends oOOo000O_2<TimeCache> implements O0OOo0<TimeCache> {
    public static final TimeCacheFactory INSTANCE = new TimeCacheFactory();

    @Override
    public final TimeCache invoke() {
        TimeCache print = new TimeCache((o0oooOo0.oo0O00oo.o0O00000.o00O0oOo_2) null);
        return print;
    }

    public TimeCacheFactory() {
        super(0);
    }

}
