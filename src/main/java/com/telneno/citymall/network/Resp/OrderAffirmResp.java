/*
 * Request body for confirming an order: address id, remark, payment account type, the
 * vcm_order_days value, and the cart items as sku id and quantity pairs.
 */
package com.telneno.citymall.network.Resp;

import java.util.List;

/**
 * 确认订单
 */
public class OrderAffirmResp {
	private String address_id;
	private String remark;
	private String pay_acct_type;
	private String vcm_order_days;
	/**
	 * Starts null and has only a setter, so the caller builds the whole item list and passes it
	 * in.
	 */
	private List<CartGoodsDtosBean> cart_goods_dtos;

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPay_acct_type(String pay_acct_type) {
		this.pay_acct_type = pay_acct_type;
	}

	public void setVcm_order_days(String vcm_order_days) {
		this.vcm_order_days = vcm_order_days;
	}

	public void setCart_goods_dtos(List<CartGoodsDtosBean> cart_goods_dtos) {
		this.cart_goods_dtos = cart_goods_dtos;
	}

	public static class CartGoodsDtosBean {
		private String sku_id;
		/**
		 * The quantity is held as a String, like every field in this class.
		 */
		private String buy_num;

		public void setSku_id(String sku_id) {
			this.sku_id = sku_id;
		}

		public void setBuy_num(String buy_num) {
			this.buy_num = buy_num;
		}
	}
}
