package com.app.timelesstoday.billing;

import com.android.billingclient.api.SkuDetails;
import com.app.timelesstoday.utils.AppUtils;

import java.util.Currency;
import java.util.Locale;

/**
 * Represents the price class.
 */

public final class Price {

    // In micro-units, where 1,000,000 micro-units equal one unit: 3000000, for item price 3
    private long priceAmountMicros;
    // ISO 4217 currency code for price ie USD
    private String currencyCode;
    private final Currency currency;

    public Price(String currencyCode, long priceAmountMicros) {
        this.currencyCode = currencyCode;
        this.priceAmountMicros = priceAmountMicros;
        // Currency.getInstance throws for null or for a code that is not a valid ISO 4217 code, so
        // no Price can be built from one.
        this.currency = Currency.getInstance(currencyCode);
    }

    public Price(SkuDetails details) {
        this.currencyCode = details.getPriceCurrencyCode();
        this.priceAmountMicros = details.getPriceAmountMicros();
        this.currency = Currency.getInstance(currencyCode);
    }


    /**
     * Get the ISO 4217 currency code for the price, ie USD.
     */
    public String getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * When non zero return any fractional part of a price
     * Price $3.25 would return 25.
     */
    public int getFractionPartPrice() {
        // Only pick numbers from cents/fractional part.
        final float division = getPriceAmountMicros() % 1000000 / 10000.0f;
        // Example: 3,250,000 micros % 1,000,000 = 250,000, / 10,000 = 25.0, rounded 25; 3,255,000
        // gives 25.5, rounded 26.
        return Math.round(division);
    }

    /**
     * Return the full price for display with the currency symbol, ie $3.25
     */
    public String getFullPrice() {
        String symbol = currency.getSymbol();
        // Symbol and decimal separator both follow the default locale, so one price can show as
        // $3.25 in one locale and with a comma separator in another.
        return String.format(Locale.getDefault(), "%s%.2f", symbol, AppUtils.getRoundedNumericPrice(getPriceAmountMicros()));
    }

    /**
     * Returns the rounded price with the currency symbol.
     */
    public String getFullRoundedPrice() {
        String symbol = currency.getSymbol();
        return String.format(Locale.getDefault(), "%s%s", symbol, AppUtils.getRoundedNumericPriceString(getPriceAmountMicros()));
    }

    @Override
    public String toString() {
        return getFullPrice();
    }

    /**
     * When non zero return any whole numbers will a price $3 would return 3
     */
    public int getIntegerPartPrice() {
        // Truncates: 3,999,999 micros gives 3.
        return (int) (getPriceAmountMicros() / 1000000);
    }

    /**
     * Returns the price in a double value with a precision of two decimals
     */
    public double getPrice() {
        return getPrice(2);
    }

    /**
     * Returns the price in a double value with specific precision
     */
    public double getPrice(int precision) {
        double multiplier = Math.pow(10, precision);
        // Example: 3,256,000 micros, precision 2: 3.256 × 100 = 325.6, rounded 326, / 100 = 3.26.
        return Math.round((getPriceAmountMicros() / 1000000d) * multiplier) / multiplier;
    }

    /**
     * Returns the price in micro-units, where 1,000,000 micro-units equal one unit of the currency.
     */
    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
