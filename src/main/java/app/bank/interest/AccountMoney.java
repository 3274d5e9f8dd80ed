/*
 * Holds the account record's fields as they are read, with the amounts kept as text.
 */
package app.bank.interest;

/**
 * The stored account record (JSON under "account:money"): amounts as text, plus the decimal places.
 */
public final class AccountMoney {

    public final String totalMoney;
    public final String limitMoney;
    public final String myselfMoney;
    /**
     * Boxed, so a record without this field gives null rather than zero, and callers must check
     * before unboxing.
     */
    public final Integer decimal;

    public AccountMoney(String totalMoney, String limitMoney, String myselfMoney, Integer decimal) {
        this.totalMoney = totalMoney;
        this.limitMoney = limitMoney;
        this.myselfMoney = myselfMoney;
        this.decimal = decimal;
    }

    public final String getTotalMoney() {
        return totalMoney;
    }

    public final String getLimitMoney() {
        return limitMoney;
    }

    public final String getMyselfMoney() {
        return myselfMoney;
    }

    public final Integer getDecimal() {
        return decimal;
    }
}
