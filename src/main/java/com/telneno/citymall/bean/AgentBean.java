/*
 * Bundles device model, brand, system version and app version, set once in the constructor; with
 * no getters in the class, the values can only be read reflectively.
 */
package com.telneno.citymall.bean;

public class AgentBean {

    private String model;
    private String brand;
    private String system_version;
    private String app_version;

    public AgentBean(String model, String brand, String system_version, String app_version) {
        this.model = model;
        this.brand = brand;
        this.system_version = system_version;
        this.app_version = app_version;
    }
}
