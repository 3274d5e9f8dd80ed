/*
 * Four photo effects, each with a fixed display label that getLabel returns unchanged.
 */
package app.bgchange;

public enum EffectType {
    AGE_CHANGE("变老魔法"),
    BACK_CHILDHOOD("回到童年"),
    CARTOON("漫画脸"),
    SWAP_GENDER("性别转换");

    public final String label;

    EffectType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
