/*
 * Wraps the list of purchasable membership items, exposed both as a public field and through an
 * accessor pair that stores and returns the same list reference.
 */
package com.caldalia.module.pay.bean;

import java.util.List;

/**
 * 会员的实体类
 */

public class Good {
    public List<ItemInfo> itemInfoList;

    public List<ItemInfo> getItemInfo() {
        return itemInfoList;
    }

    public void setItemInfo(List<ItemInfo> itemInfo) {
        this.itemInfoList = itemInfo;
    }
}
