/*
 * Keeps one process-wide money state that wraps a MoneyComponent and mirrors its balance in a
 * lazily created LiveData. Most calls first run ensureComponent, which builds a default component
 * when none is set and hands it to setComponent; the result of that component's load then feeds
 * the LiveData. Balance reads come from that LiveData, so they give 0 until the first load
 * reports.
 */
package app.bank.interest;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class MoneyState {

    public static final Companion Companion = new Companion();

    /**
     * 单例持有者
     */
    public static final Lazy<MoneyState> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> new MoneyState());
    public MoneyComponent component;
    public final Lazy<MutableLiveData<Float>> moneyLive;

    public MoneyState() {
        // Creating the LiveData also makes sure a component exists, so the first getMoneyLive call
        // can start the account load.
        moneyLive = LazyKt.lazy(() -> {
            ensureComponent();
            return new MutableLiveData<>();
        });
    }

    /**
     * Replaces the component and starts its load; the balance it reports goes into this object's
     * LiveData, not the component's.
     */
    public final void setComponent(MoneyComponent component) {
        this.component = component;
        component.queryMoney(money -> {
            getMoneyLive().setValue(money);
            return Unit.INSTANCE;
        });
    }

    public final float getMyMoney() {
        ensureComponent();
        Float money = getMoneyLive().getValue();
        return money != null ? money.floatValue() : 0.0F;
    }

    public final int decimalPlaces() {
        ensureComponent();
        return component.getDecimalPlaces();
    }

    public final void ensureComponent() {
        // Default setup is stepMoney 8.88, three decimals, total 100 and limit 90. build already
        // starts one load whose result is ignored, and setComponent then starts a second load that
        // fills the LiveData.
        if (component == null) {
            MoneyComponent.Builder builder = new MoneyComponent.Builder();
            builder.setStepMoney(8.88F);
            builder.setDecimal(DecimalPlace.THREE_DECIMAL);
            builder.setTotalMoney(100.0F);
            builder.setLimitMoney(90.0F);
            builder.setRule(new DefaultInterestRule());
            setComponent(builder.build());
        }
    }

    public final String formatMoney(float amount) {
        ensureComponent();
        return component.formatMoney(amount);
    }

    public final float drawMoney(boolean gainMoney) {
        ensureComponent();
        return component.drawMoney(gainMoney);
    }

    /** Bit 1 of the mask: gainMoney takes its default, false. */
    public static float computeAward$default(MoneyState state, boolean gainMoney, int mask, Object marker) {
        return state.drawMoney((mask & 1) == 0 && gainMoney);
    }

    public final float drawMoney() {
        return drawMoney(false);
    }

    public final float getTotalMoney() {
        ensureComponent();
        return component.getTotalMoney();
    }

    /**
     * Adds only once the LiveData has a value, so calls made before the first load reports are
     * dropped. The LiveData takes the plain sum, while saveMoney caps the stored balance at the
     * component's limit.
     */
    public final void addMoney(float amount) {
        Float current = getMoneyLive().getValue();
        if (current != null) {
            float updated = current + amount;
            getMoneyLive().setValue(updated);
            component.saveMoney(updated);
        }
    }

    public final boolean hasMoney() {
        ensureComponent();
        return component.hasMoney();
    }

    public final String getMyMoneyText() {
        ensureComponent();
        return formatMoney(getMyMoney());
    }

    public final MutableLiveData<Float> getMoneyLive() {
        return moneyLive.getValue();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the single instance, created on first use under a lock.
         */
        public final MoneyState getInstance() {
            return lazyInstance.getValue();
        }
    }
}
