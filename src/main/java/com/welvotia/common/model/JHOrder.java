package com.welvotia.common.model;

/**
 * An order as the game fills it in; the amount is in fen.
 */
public class JHOrder {
    private String orderId;
    private String productName;
    /**
     * In fen: 600 is 6.00 yuan, and the channel passes it on as the string "600".
     */
    private int amount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
