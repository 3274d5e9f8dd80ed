package app.image.request;

/**
 * Holds one shared cross-fade factory that is built once when the class loads and reused by every
 * request.
 */
public final class CrossFadeOptions {

    /**
     * 开启图片渐变过度
     */
    public static final oOooo0.o00O0oOo.O0OOo0.ooO0oOO.oOO00oOo.O0OOo0 crossFadeFactory;

    static {
        // The builder is configured before build is called, so the factory it produces already has
        // cross-fade turned on.
        oOooo0.o00O0oOo.O0OOo0.ooO0oOO.oOO00oOo.O0OOo0.O0OOo0_2 builder = new oOooo0.o00O0oOo.O0OOo0.ooO0oOO.oOO00oOo.O0OOo0.O0OOo0_2();
        // enable cross-fade
        builder.o0o00O(true);
        oOooo0.o00O0oOo.O0OOo0.ooO0oOO.oOO00oOo.O0OOo0 factory = builder.O0OOo0();
        // Assigned only in this static block, so every caller sees the same instance and no caller
        // can replace it.
        crossFadeFactory = factory;
    }

    public static final oOooo0.o00O0oOo.O0OOo0.ooO0oOO.oOO00oOo.O0OOo0 getCrossFadeFactory() {
        return crossFadeFactory;
    }
}
