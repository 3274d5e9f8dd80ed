/*
 * A no-argument Kotlin function object that builds a battery state holder starting at
 * BatteryState(1, 0).
 */
package app.power.plugin.battery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.arch.state.MutableState;

// Creates the shared battery state holder on first access.
public final class StateSupplier extends Lambda<MutableState<BatteryStatusReceiver.BatteryState>>
        implements Function0<MutableState<BatteryStatusReceiver.BatteryState>> {

    public static final StateSupplier INSTANCE = new StateSupplier();

    @Override
    public final MutableState<BatteryStatusReceiver.BatteryState> invoke() {
        // Each call makes a new holder, so any sharing comes from how callers store the result.
        return MutableState.create(new BatteryStatusReceiver.BatteryState(1, 0));
    }

    public StateSupplier() {
        // The 0 is the arity passed to Lambda, which matches Function0.
        super(0);
    }
}
