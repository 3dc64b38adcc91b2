/*
 * Read-only entry with id, type, name, init_start_amt, open_date and buy_status strings, plus an
 * int cheack that callers can change.
 */
package com.telneno.citymall.bean;

public class QulistBean {

    private String id;
    private String type;
    private String name;
    private String init_start_amt;
    private String open_date;
    private String buy_status;
    /**
     * Defaults to 0 and has the only setter in the class.
     */
    private int cheack;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getInit_start_amt() {
        return init_start_amt;
    }

    public String getOpen_date() {
        return open_date;
    }

    public String getBuy_status() {
        return buy_status;
    }

    public int getCheack() {
        return cheack;
    }

    public void setCheack(int cheack) {
        this.cheack = cheack;
    }
}
