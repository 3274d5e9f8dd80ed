/*
 * Picks items at random with chances proportional to integer weights. add stores each option with
 * its weight and keeps a running total, pick draws one number below that total and walks the
 * options to find whose weight band it falls in, and next unwraps the chosen option's value.
 */
package app.pool;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is an implementation of weighted object pool.
 * it can store variant factors and item to obtain available object.
 */
public final class WeightedPool<T> {

    /**
     * Built on the first getRandom call and seeded with the current time in milliseconds.
     */
    public final Lazy randomDelegate = LazyKt.lazy(RandomSource.INSTANCE);
    public final ArrayList<Option<T>> options = new ArrayList<>(8);
    public int totalWeight = 0;

    public final Random getRandom() {
        return (Random) randomDelegate.getValue();
    }

    public final WeightedPool<T> add(Option<T> opt, int weight) {
        Intrinsics.checkNotNullParameter(opt, "opt");
        // Zero and negative weights are dropped silently, so every stored option holds a positive
        // weight that counts toward totalWeight.
        if (weight <= 0) {
            return this;
        }
        opt.setWeight(weight);
        totalWeight += weight;
        options.add(opt);
        return this;
    }

    public final Option<T> pick() {
        if (options.isEmpty()) {
            throw new Resources.NotFoundException("no option found with a empty pool.");
        }

        Option<T> T = null;
        // Bands are laid out from the last option backwards: with A weight 3 added before B weight
        // 5, total 8, draws 0 to 4 land in B, while draws 5 to 7 become 0 to 2 after subtracting 5
        // and land in A.
        int i = getRandom().nextInt(totalWeight);
        int s = i;
        int k = CollectionsKt.getLastIndex(options);
        for (; 0 <= k; --k) {
            Option<T> opt = options.get(k);
            Intrinsics.checkNotNullExpressionValue(opt, "opts[i]");
            if (s < opt.getWeight()) {
                T = opt;
                break;
            }
            s -= opt.getWeight();
        }
        if (T == null) {
            T = CollectionsKt.last(options);
        }
        return T;
    }

    public final T next() {
        return pick().getValue();
    }

    /**
     * Equality and hash code use only the wrapped value; the weight is left out.
     */
    public static final class Option<T> {

        public final T value;
        public int weight;

        public Option(T obj) {
            this.value = obj;
        }

        public final T getValue() {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Option)) return false;

            Option<?> option = (Option<?>) other;

            return Intrinsics.areEqual(value, option.value);
        }

        @Override
        public int hashCode() {
            return (value != null ? value.hashCode() : 0);
        }

        public final int getWeight() {
            return weight;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "Option(obj=" + value + ')';
        }
    }

}
