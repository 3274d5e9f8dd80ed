package app.main.launcher.home;

import com.tencent.mmkv.MMKV;

import o0oooOo0.o00O0oOo_2;
import o0oooOo0.o0oOOoOO_2;

/**
 * Keeps the last times of the money guide, the app widget update and the auto phone speed-up in MMKV.
 */
public final class TimeCache {
    public final MMKV store;

    public TimeCache() {
        MMKV mmkv = MMKV.defaultMMKV();
        this.store = mmkv;
    }

    public TimeCache(o0oooOo0.oo0O00oo.o0O00000.o00O0oOo_2 marker) {
        this();
    }

    public static final Companion Companion = new Companion(null);

    public static final o0oOOoOO_2<TimeCache> lazyInstance = o00O0oOo_2.o0o00O(TimeCacheFactory.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(o0oooOo0.oo0O00oo.o0O00000.o00O0oOo_2 marker) {
            this();
        }

        public final TimeCache getInstance() {
            return (TimeCache) TimeCache.lazyInstance.getValue();
        }
    }

    public final void setMoneyGuideTime(long time) {
        this.store.oOooO000("guide:money:time", time);
    }

    public final void setAppWidgetUpdateTime(long time) {
        this.store.oOooO000("show:appWidget:update", time);
    }
    public final long getAppWidgetUpdateTime() {
        return this.store.o0oOOoOO("show:appWidget:update", 0L);
    }


    public final long getPhoneSpeedTime(){
        return this.store.o0oOOoOO("auto:phoneSpeed:time", 0L);
    }

    public final void setPhoneSpeedTime(long time){
        this.store.oOooO000("auto:phoneSpeed:time", time);
    }

    public final long getMoneyGuideTime(){
        return this.store.o0oOOoOO("guide:money:time", 0L);
    }
}
