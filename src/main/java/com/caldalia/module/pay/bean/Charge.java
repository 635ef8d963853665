package com.caldalia.module.pay.bean;

/**
 * 订单：服务端创建的 Ping++ charge
 */

public class Charge {
    /**
     * The charge object as JSON text, handed unchanged to Pingpp.createPayment.
     */
    private String charge;

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
