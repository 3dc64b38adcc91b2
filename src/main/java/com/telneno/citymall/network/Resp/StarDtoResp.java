/*
 * Request body for adding a withdrawal address: phone, SMS code and type, with the address and a
 * remark nested in card_dto.
 */
package com.telneno.citymall.network.Resp;

/**
 * 添加提现地址
 */
public class StarDtoResp {
	private String tel;
	private String smsCode;
	private String type;
	/**
	 * Created eagerly with no setter; callers fill it through getCard_dto().
	 */
	private CardDtoBean card_dto = new CardDtoBean();

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public CardDtoBean getCard_dto() {
		return card_dto;
	}

	public static class CardDtoBean {
		private String address;
		private String remark;

		public void setAddress(String address) {
			this.address = address;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
}
