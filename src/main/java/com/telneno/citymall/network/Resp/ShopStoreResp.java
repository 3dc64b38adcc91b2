/*
 * Holds a store's logo, name, after-sale contact person, phone and address, and category id, each
 * as a plain string field with a matching getter and setter.
 */
package com.telneno.citymall.network.Resp;

/**
 * 店铺信息
 */
public class ShopStoreResp {
	private String logo;
	private String name;
	private String aftersale_linkman;
	private String aftersale_tel;
	private String aftersale_addr;
	/**
	 * Kept as a String like the other fields, so any numeric comparison needs parsing by the
	 * caller.
	 */
	private String category_id;//分类编号

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAftersale_linkman() {
		return aftersale_linkman;
	}

	public void setAftersale_linkman(String aftersale_linkman) {
		this.aftersale_linkman = aftersale_linkman;
	}

	public String getAftersale_tel() {
		return aftersale_tel;
	}

	public void setAftersale_tel(String aftersale_tel) {
		this.aftersale_tel = aftersale_tel;
	}

	public String getAftersale_addr() {
		return aftersale_addr;
	}

	public void setAftersale_addr(String aftersale_addr) {
		this.aftersale_addr = aftersale_addr;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
}
