/*
 * Request body for changing an order's delivery address: the store order id plus a nested address
 * with name, phone, area and street address.
 */
package com.telneno.citymall.network.Resp;

/**
 * 修改订单收货地址
 */
public class OrderUpResp {
	private String store_order_id;
	/**
	 * Created eagerly and reachable only through getAddr_dto(), so callers set its fields in
	 * place.
	 */
	private AddrDtoBean addr_dto = new AddrDtoBean();

	public void setStore_order_id(String store_order_id) {
		this.store_order_id = store_order_id;
	}

	public AddrDtoBean getAddr_dto() {
		return addr_dto;
	}

	public static class AddrDtoBean {
		private String trueName;
		private String tel;
		private String area;
		private String address;

		public void setTrueName(String trueName) {
			this.trueName = trueName;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}
}
