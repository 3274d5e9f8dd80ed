/*
 * Selects which LifecycleAnimation subclass AnimationFactory.create constructs.
 */
package app.animation.gold.flow;

public enum AnimationType {
    ZOOM, ROTATION, VALUE, TRANSLATE
}
