/*
 * Request body for adding a bank card: phone, SMS code and type at the top level, with the
 * address, card number and holder name nested in card_dto.
 */
package com.telneno.citymall.network.Resp;

/**
 * 添加银行卡
 */
public class CardDtoResp {
	private String tel;
	private String smsCode;
	private String type;
	/**
	 * Created eagerly and given no setter, so callers fill the nested bean in place through
	 * getCard_dto().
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
		private String user_card_no;
		private String user_name;

		public void setAddress(String address) {
			this.address = address;
		}

		public void setUser_card_no(String user_card_no) {
			this.user_card_no = user_card_no;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
