/*
 * Builds one Glide DrawableCrossFadeFactory with cross-fading switched on when the class
 * initializes, and shares it both as a public constant and through a getter.
 */
package app.image.request;

public final class CrossFadeOptions {

    /**
     * 开启图片渐变过度
     */
    public static final com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory;

    static {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        // enable cross-fade
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();
        // This is the only assignment, so every caller gets the same factory instance.
        crossFadeFactory = factory;
    }

    public static final com.bumptech.glide.request.transition.DrawableCrossFadeFactory getCrossFadeFactory() {
        return crossFadeFactory;
    }
}
