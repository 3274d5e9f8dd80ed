/*
 * Holds one account balance together with its limit, total and precision, loads it from the cache
 * service, writes it back, and computes random interest draws. queryMoney fills the fields from
 * the stored "account:money" record and falls back to stepMoney and the values set before the
 * load. saveMoney caps the balance and stores it under the same key. drawMoney picks a rule from
 * the current card type, takes a random value from one of that rule's ranges, scales it by
 * decimalScale and clamps it to the room left under limitMoney. Builder sets the fields and then
 * starts the first load.
 */
package app.bank.interest;

import androidx.lifecycle.MutableLiveData;
import app.animation.gold.CardHandler;
import app.animation.gold.CardType;
import app.bank.account.AccountClient;
import app.bank.util.MoneyFormat;
import app.common.cache.CacheService;
import app.common.json.GsonHolder;
import app.log.Logger;
import app.data.AppPrefs;
import com.google.gson.Gson;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MoneyComponent {

    /**
     * Current balance; queryMoney treats zero as not yet loaded, so a balance of exactly zero
     * sends every call back to the store.
     */
    public float myselfMoney;
    /**
     * Balance used whenever the stored record is absent, unreadable, or the query fails.
     */
    public float stepMoney;

    /**
     * 精度倍率
     */
    public float decimalScale;
    /**
     * Rule used for CUSTOM cards; Builder does not set it, so it stays null unless assigned
     * directly.
     */
    public InterestRule customRule;
    public InterestRule normalRule;
    /**
     * Last rule chosen by activeRuleFromCard; it is kept across calls, so card types outside that
     * switch reuse it.
     */
    public InterestRule activeRule;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by a load in queryMoney that returns a non-null record; MoneyState keeps its own
     * LiveData for the balance.
     */
    public final MutableLiveData<Float> moneyLive = new MutableLiveData<>();
    public final Gson gson = GsonHolder.Companion.getInstance().getGson();

    /**
     * 总值
     */
    public float totalMoney = 100.0F;

    /**
     * 钱包可用额度
     */
    public float limitMoney = 100.0F;
    /**
     * Places used when formatting and saving; applyDecimal changes only decimalScale, never this
     * field.
     */
    public DecimalPlace decimal = DecimalPlace.THREE_DECIMAL;

    public MoneyComponent() {
    }

    /**
     * Gives block the balance, either at once when it is already nonzero or after the store query
     * completes on the main thread. Each completion path of the query calls block once. Only a
     * non-null record updates moneyLive; a null record or an error just sets the balance to
     * stepMoney.
     */
    public void queryMoney(Function1<? super Float, Unit> block) {
        float current = myselfMoney;
        if (current != 0.0F) {
            block.invoke(current);
            return;
        }
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.add(AccountClient.INSTANCE.query("account:money", AccountMoney.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(record -> {
                        if (record != null) {
                            float myself;
                            try {
                                String value = record.getMyselfMoney();
                                // A missing value falls back to stepMoney, as does a parse failure
                                // below; for example, a stored "12.5" gives 12.5.
                                myself = value != null ? Float.parseFloat(value) : stepMoney;
                            } catch (Exception e) {
                                getLogger().info("queryAccountMoney: myselfMoney transition fail " + e.getMessage());
                                myself = stepMoney;
                            }
                            myselfMoney = myself;
                            DecimalPlace matched = null;
                            // Finds the DecimalPlace whose place count equals the stored one; no
                            // match, or no stored count, gives THREE_DECIMAL. Only decimalScale
                            // follows the result, because decimal is not reassigned here.
                            for (DecimalPlace place : DecimalPlace.values()) {
                                Integer savedPlaces = record.getDecimal();
                                if (savedPlaces != null && place.getPlaces() == savedPlaces.intValue()) {
                                    matched = place;
                                    break;
                                }
                            }
                            applyDecimal(matched == null ? DecimalPlace.THREE_DECIMAL : matched);
                            float total;
                            try {
                                String value = record.getTotalMoney();
                                // A missing or unparsable total or limit keeps the value set
                                // before the load, usually by Builder.
                                total = value != null ? Float.parseFloat(value) : getTotalMoney();
                            } catch (Exception e) {
                                getLogger().info("queryAccountMoney: totalMoney transition fail " + e.getMessage());
                                total = getTotalMoney();
                            }
                            totalMoney = total;
                            float limit;
                            try {
                                String value = record.getLimitMoney();
                                limit = value != null ? Float.parseFloat(value) : limitMoney;
                            } catch (Exception e) {
                                getLogger().info("queryAccountMoney: limitMoney transition fail " + e.getMessage());
                                limit = limitMoney;
                            }
                            limitMoney = limit;
                            moneyLive.setValue(myselfMoney);
                            getLogger().info("queryAccountMoney: local suc ->" + myselfMoney);
                            block.invoke(myselfMoney);
                        } else {
                            myselfMoney = stepMoney;
                            block.invoke(stepMoney);
                        }
                    }, e -> {
                        getLogger().error("queryAccountMoney: not account ->" + e.getMessage());
                        myselfMoney = stepMoney;
                        block.invoke(stepMoney);
                    }));
        }
    }

    /**
     * Turns a place count into the divisor drawMoney uses: NONE gives 1, ONE 10, TWO 100 and THREE
     * 1000, so a raw draw of 25 at THREE_DECIMAL becomes 0.025.
     */
    public final void applyDecimal(DecimalPlace decimalPlace) {
        float scale;
        switch (decimalPlace) {
            case NONE_DECIMAL:
                scale = 1.0F;
                break;
            case ONE_DECIMAL:
                scale = 10.0F;
                break;
            case TWO_DECIMAL:
                scale = 100.0F;
                break;
            case THREE_DECIMAL:
                scale = 1000.0F;
                break;
            // Reached only by a DecimalPlace constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        decimalScale = scale;
    }

    public final Logger.Tagged getLogger() {
        return Logger.scoped("BankComponent");
    }

    /**
     * Returns the active rule's multiplier for the current balance, not the decimal setting; with
     * no rule it returns 1.
     */
    public final int getDecimalPlaces() {
        InterestRule rule = activeRuleFromCard();
        return rule != null ? rule.getMicroLevel(myselfMoney) : 1;
    }

    /**
     * Returns the amount a draw would add without changing the balance, so the caller must add it.
     * With no active rule it returns 0.
     */
    public final float drawMoney(boolean gainMoney) {
        InterestRule rule = activeRuleFromCard();
        if (rule != null) {
            int multiple = getDecimalPlaces();
            float amount;
            if (!rule.interests().isEmpty()) {
                List<IntRange> interests = rule.interests();
                int index = rule.getInterestIndex(myselfMoney);
                // An index past the end is pulled back to the last range, so balances beyond the
                // rule's table keep drawing from its top range.
                if (index > interests.size() - 1) {
                    index = interests.size() - 1;
                }
                // Picks a uniform integer inside the range, both ends included, and multiplies it
                // only when gainMoney is true; for example, range 5..20 yielding 12 with
                // multiplier 3 gives 36.
                amount = gainMoney ? RangesKt.random(interests.get(index), Random.Default) * multiple
                        : RangesKt.random(interests.get(index), Random.Default);
            } else {
                getLogger().error(MoneyComponent.class.getSimpleName() + ": drawMoney() -> interests() is empty!");
                // An empty range list still draws the smallest unit, 1 before scaling, which is
                // 0.001 at three decimals.
                amount = 1;
            }
            // Scales to money and then clamps to the room under the limit: 36 / 1000 = 0.036, but
            // with limit 90 and balance 89.98 only 0.02 is returned.
            float drawn = gainMoney(amount / decimalScale);
            getLogger().info("draw money ->" + drawn);
            return drawn;
        }
        return 0.0F;
    }

    public final String formatMoney(float amount) {
        return MoneyFormat.format(amount, decimal.getPlaces());
    }

    /**
     * Caps the balance at limitMoney, keeps it in memory, and writes total, limit, formatted
     * balance and place count as JSON under the key queryMoney reads. The saved balance is the
     * text MoneyFormat produces for decimal's places, so that text is what a later load parses.
     * The preference flag is set only after the cache write succeeds.
     */
    public void saveMoney(float moneyAmount) {
        float limit = limitMoney;
        // A value at or above the limit is stored as exactly the limit; for example, 95 with a
        // limit of 90 becomes 90.
        if (moneyAmount >= limit) {
            moneyAmount = limit;
        }
        myselfMoney = moneyAmount;
        String formatted = formatMoney(moneyAmount);
        String json = gson.toJson(new AccountMoney(String.valueOf(totalMoney), String.valueOf(limitMoney), formatted,
                Integer.valueOf(decimal.getPlaces())));
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            CacheService.Client client = CacheService.Companion.getInstance();
            disposables.add(client.put("account:money", json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        new AppPrefs().setMoneySaved(true);
                        getLogger().info("saveAccountMoney: save money suc! -> " + json);
                    }, e -> getLogger().error("saveAccountMoney: save money fail! -> " + e.getMessage())));
        }
    }

    /**
     * 根据当前卡片类型选择规则
     */
    public final InterestRule activeRuleFromCard() {
        CardType cardType = CardHandler.INSTANCE.getCurrentType();
        // CORNUCOPIA, LOTTERY, PHRASE, MINE and SCRATCH use normalRule, and CUSTOM uses
        // customRule. Any other type leaves the previous choice, which starts out null.
        switch (cardType) {
            case CORNUCOPIA:
            case LOTTERY:
            case PHRASE:
            case MINE:
            case SCRATCH:
                activeRule = normalRule;
                break;
            case CUSTOM:
                activeRule = customRule;
                break;
            default:
                break;
        }
        return activeRule;
    }

    /**
     * 按剩余额度截断
     */
    public final float gainMoney(float amount) {
        // Room left under the limit. The draw is kept only if it still leaves some room; otherwise
        // it becomes the room itself, or 0 when the balance is at or over the limit. For example,
        // limit 90, balance 89.5 and draw 0.8 give 0.5, while balance 91 gives 0.
        float remaining = limitMoney - myselfMoney;
        if (!(remaining - amount > 0.0F)) {
            if (remaining > 0.0F) {
                amount = remaining;
            } else {
                amount = 0.0F;
            }
        }
        return amount;
    }

    /**
     * 总值
     */
    public final float getTotalMoney() {
        return totalMoney;
    }

    public final boolean hasMoney() {
        // True while the balance is strictly below limitMoney, the same condition under which
        // gainMoney can return a positive amount.
        return limitMoney - myselfMoney > 0.0F;
    }

    /**
     * 负责组装
     */
    public static final class Builder {

        /**
         * Every setter writes to this instance and build returns it, so one Builder yields a
         * single component.
         */
        public final MoneyComponent builtComponent = new MoneyComponent();

        /**
         * Starts the asynchronous load with a callback that ignores the result, so the fallbacks
         * in queryMoney use whatever setters ran before build. The returned component may still
         * hold its preset values until the load finishes.
         */
        public final MoneyComponent build() {
            builtComponent.queryMoney(amount -> Unit.INSTANCE);
            return builtComponent;
        }

        public final Builder setTotalMoney(float totalMoney) {
            builtComponent.totalMoney = totalMoney;
            return this;
        }

        /**
         * 设置规则
         */
        public final Builder setRule(InterestRule rule) {
            builtComponent.normalRule = rule;
            return this;
        }

        /**
         * 设置精度
         */
        public final Builder setDecimal(DecimalPlace decimal) {
            builtComponent.decimal = decimal;
            // Sets both the formatting places and the divisor, so the two agree from the start.
            builtComponent.applyDecimal(decimal);
            return this;
        }

        public final Builder setLimitMoney(float limitMoney) {
            builtComponent.limitMoney = limitMoney;
            return this;
        }

        public final Builder setStepMoney(float stepMoney) {
            // Balance given to a new account, or used when the stored one cannot be read.
            builtComponent.stepMoney = stepMoney;
            return this;
        }
    }
}
