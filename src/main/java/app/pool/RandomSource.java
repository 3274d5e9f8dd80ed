package app.pool;

import java.util.Random;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// return a Random object seeded with the current time
public final class RandomSource extends Lambda<Random> implements Function0<Random> {
    public static final RandomSource INSTANCE = new RandomSource();

    public RandomSource() {
        super(0);
    }

    @Override
    public final Random invoke() {
        // Two sources created in the same millisecond produce the same sequence.
        return new Random(System.currentTimeMillis());
    }
}
