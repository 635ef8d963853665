/*
 * Describes one purchasable item. Both prices are held as integers in hundredths, and each has a
 * getter that formats it as a decimal string for display.
 */
package com.caldalia.module.pay.bean;

import java.math.BigDecimal;

public class ItemInfo {

    private int discountPrice;
    private String itemDesc;
    private int itemId;
    private String itemName;
    private int memberType;
    private int price;


    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceString() {
        // The price is divided by 100 as a float and rounded to two places with mode 4
        // (`ROUND_HALF_UP`). `doubleValue` then drops trailing zeros, so 1999 gives "19.99" while
        // 1990 gives "19.9" and 1000 gives "10.0".
        return String.valueOf(new BigDecimal(discountPrice / 100F).setScale(2, 4).doubleValue());
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceString() {
        return String.valueOf(new BigDecimal(price / 100F).setScale(2, 4).doubleValue());
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
