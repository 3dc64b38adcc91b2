/*
 * Holds the fields of a merchant's shop-entry application, grouped into business licence and
 * legal-representative ID, brand qualification, administrator and handling-person details. Each
 * member is a plain getter or setter over one private field, except the two picture-list getters,
 * which store a new empty list when the field is null. Callers therefore always receive a
 * non-null, mutable list from them. Implementing Serializable lets instances go through Java
 * object serialization, which works as long as each list stored through a setter is itself
 * serializable.
 */
package com.telneno.citymall.network.Resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻申请
 */
public class ShopApplyResp implements Serializable {
	//营业执照相关
	private String biz_license_pic;
	/**
	 * Codes and dates are kept as raw strings; nothing in this class parses or validates their
	 * format.
	 */
	private String biz_license_code;
	private String biz_license_start_date;
	private String biz_license_end_date;
	/**
	 * Integer type flags default to 0 until a setter runs, so a fresh object cannot tell "not set"
	 * from a stored 0; the same holds for every int field here.
	 */
	private int biz_license_date_type;
	private String company_name;
	private String company_district_id;
	private int corporate_idcountry;
	private String corporate_idcard_frond;
	private String corporate_idcard_reverse;
	private int corporate_idcard_date_type;
	/**
	 * Start and end dates are independent strings; no check keeps the end after the start or ties
	 * them to the matching date-type flag.
	 */
	private String corporate_idcard_start_date;
	private String corporate_idcard_end_date;
	/**
	 * Starts as an empty ArrayList rather than null, so a new object reports no certificate
	 * pictures instead of failing on first use.
	 */
	private List<String> biz_cert_pic = new ArrayList<>();
	//品牌资质相关
	private String brand_code;
	private String brand_zh_name;
	private String brand_en_name;
	private int brand_date_type;
	private String brand_date;
	private int brand_cate_type;
	/**
	 * Same empty-list start as biz_cert_pic; its getter applies the same null repair.
	 */
	private List<String> brand_regist_pic = new ArrayList<>();
	//管理员相关
	private String admin_name;
	private String admin_phone;
	//	经办人相关	 姓名   卡号		开始时间	结束时间
	private String manager_name;
	private String manager_card_number;
	private int manager_date_type;
	private String manager_start_date;
	private String manager_end_date;

	public String getBiz_license_pic() {
		return biz_license_pic;
	}

	public void setBiz_license_pic(String biz_license_pic) {
		this.biz_license_pic = biz_license_pic;
	}

	public String getBiz_license_code() {
		return biz_license_code;
	}

	public void setBiz_license_code(String biz_license_code) {
		this.biz_license_code = biz_license_code;
	}

	public String getBiz_license_start_date() {
		return biz_license_start_date;
	}

	public void setBiz_license_start_date(String biz_license_start_date) {
		this.biz_license_start_date = biz_license_start_date;
	}

	public String getBiz_license_end_date() {
		return biz_license_end_date;
	}

	public void setBiz_license_end_date(String biz_license_end_date) {
		this.biz_license_end_date = biz_license_end_date;
	}

	public int getBiz_license_date_type() {
		return biz_license_date_type;
	}

	public void setBiz_license_date_type(int biz_license_date_type) {
		this.biz_license_date_type = biz_license_date_type;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_district_id() {
		return company_district_id;
	}

	public void setCompany_district_id(String company_district_id) {
		this.company_district_id = company_district_id;
	}

	public int getCorporate_idcountry() {
		return corporate_idcountry;
	}

	public void setCorporate_idcountry(int corporate_idcountry) {
		this.corporate_idcountry = corporate_idcountry;
	}

	public String getCorporate_idcard_frond() {
		return corporate_idcard_frond;
	}

	public void setCorporate_idcard_frond(String corporate_idcard_frond) {
		this.corporate_idcard_frond = corporate_idcard_frond;
	}

	public String getCorporate_idcard_reverse() {
		return corporate_idcard_reverse;
	}

	public void setCorporate_idcard_reverse(String corporate_idcard_reverse) {
		this.corporate_idcard_reverse = corporate_idcard_reverse;
	}

	public int getCorporate_idcard_date_type() {
		return corporate_idcard_date_type;
	}

	public void setCorporate_idcard_date_type(int corporate_idcard_date_type) {
		this.corporate_idcard_date_type = corporate_idcard_date_type;
	}

	public String getCorporate_idcard_start_date() {
		return corporate_idcard_start_date;
	}

	public void setCorporate_idcard_start_date(String corporate_idcard_start_date) {
		this.corporate_idcard_start_date = corporate_idcard_start_date;
	}

	public String getCorporate_idcard_end_date() {
		return corporate_idcard_end_date;
	}

	public void setCorporate_idcard_end_date(String corporate_idcard_end_date) {
		this.corporate_idcard_end_date = corporate_idcard_end_date;
	}

	public List<String> getBiz_cert_pic() {
		// Replaces a null left by setBiz_cert_pic(null), or by whatever filled the field, with a
		// new stored empty list, so a call like getBiz_cert_pic().add(url) always has a list to
		// add to.
		if (biz_cert_pic == null) {
			biz_cert_pic = new ArrayList<>();
		}
		// Returns the stored list itself, not a copy, so adding or removing entries changes this
		// object's contents directly.
		return biz_cert_pic;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes the caller makes to that list
	 * show up here; null is accepted and replaced on the next get.
	 */
	public void setBiz_cert_pic(List<String> biz_cert_pic) {
		this.biz_cert_pic = biz_cert_pic;
	}

	public String getBrand_code() {
		return brand_code;
	}

	public void setBrand_code(String brand_code) {
		this.brand_code = brand_code;
	}

	public String getBrand_zh_name() {
		return brand_zh_name;
	}

	public void setBrand_zh_name(String brand_zh_name) {
		this.brand_zh_name = brand_zh_name;
	}

	public String getBrand_en_name() {
		return brand_en_name;
	}

	public void setBrand_en_name(String brand_en_name) {
		this.brand_en_name = brand_en_name;
	}

	public int getBrand_date_type() {
		return brand_date_type;
	}

	public void setBrand_date_type(int brand_date_type) {
		this.brand_date_type = brand_date_type;
	}

	public String getBrand_date() {
		return brand_date;
	}

	public void setBrand_date(String brand_date) {
		this.brand_date = brand_date;
	}

	public int getBrand_cate_type() {
		return brand_cate_type;
	}

	public void setBrand_cate_type(int brand_cate_type) {
		this.brand_cate_type = brand_cate_type;
	}

	public List<String> getBrand_regist_pic() {
		// Same lazy repair as getBiz_cert_pic: null becomes a stored empty list, and the returned
		// list is the live one held by this object.
		if (brand_regist_pic == null) {
			brand_regist_pic = new ArrayList<>();
		}
		return brand_regist_pic;
	}

	/**
	 * Stores the reference unchanged; passing null is allowed because the getter substitutes an
	 * empty list.
	 */
	public void setBrand_regist_pic(List<String> brand_regist_pic) {
		this.brand_regist_pic = brand_regist_pic;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public String getAdmin_phone() {
		return admin_phone;
	}

	public void setAdmin_phone(String admin_phone) {
		this.admin_phone = admin_phone;
	}

	public String getManager_name() {
		return manager_name;

	}

	public void setManager_name(String manager_name) {
		this.manager_name = manager_name;
	}

	public String getManager_card_number() {
		return manager_card_number;
	}

	public void setManager_card_number(String manager_card_number) {
		this.manager_card_number = manager_card_number;
	}

	public int getManager_date_type() {
		return manager_date_type;
	}

	public void setManager_date_type(int manager_date_type) {
		this.manager_date_type = manager_date_type;
	}

	public String getManager_start_date() {
		return manager_start_date;
	}

	public void setManager_start_date(String manager_start_date) {
		this.manager_start_date = manager_start_date;
	}

	public String getManager_end_date() {
		return manager_end_date;
	}

	public void setManager_end_date(String manager_end_date) {
		this.manager_end_date = manager_end_date;
	}
}
