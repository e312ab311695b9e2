/*
 * Mutable holder for one selected plan's currency, price and purchase details, filled field by
 * field through setters after the no-argument constructor. Most string fields start as empty
 * strings, but currencyAcyrCode and planName start as null, so readers calling getters before the
 * setters must handle null.
 */
package com.home.vod.model;

public class SlectedPlanModel {
    /**
     * Only currencyAcyrCode in this declaration has no empty-string start value.
     */
    String currencyId = "", currencyCountryCode = "", currencyAcyrCode, currencySymbol = "", price = "";
    String planName;
    /**
     * Starts at 0, as isDefault starts false, until the setter runs.
     */
    int purchaseType;
    String selected_plan_id = "";
    /**
     * Separate prices for subscribed and unsubscribed buyers, both empty until set.
     */
    String priceForSubscribed = "", priceForUnSubscribed = "";

    public SlectedPlanModel() {
    }

    public String getCurrencyAcyrCode() {
        return currencyAcyrCode;
    }

    public void setCurrencyAcyrCode(String currencyAcyrCode) {
        this.currencyAcyrCode = currencyAcyrCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPriceForSubscribed() {
        return priceForSubscribed;
    }

    public void setPriceForSubscribed(String priceForSubscribed) {
        this.priceForSubscribed = priceForSubscribed;
    }

    public String getPriceForUnSubscribed() {
        return priceForUnSubscribed;
    }

    public void setPriceForUnSubscribed(String priceForUnSubscribed) {
        this.priceForUnSubscribed = priceForUnSubscribed;
    }

    /**
     * Its accessors are named isDefault() and setDefault(), following the boolean getter
     * convention.
     */
    boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyCountryCode() {
        return currencyCountryCode;
    }

    public void setCurrencyCountryCode(String currencyCountryCode) {
        this.currencyCountryCode = currencyCountryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns an empty string, not null, when no plan id was set.
     */
    public String getSelected_plan_id() {
        return selected_plan_id;
    }

    public void setSelected_plan_id(String selected_plan_id) {
        this.selected_plan_id = selected_plan_id;
    }
}
