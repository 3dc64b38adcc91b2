/*
 * Pairs one application record with one store record so both can be passed together as one object.
 */
package com.telneno.citymall.network.Resp;

/**
 * 商家入驻申请
 */
public class ShopInfoResp {
	private ShopApplyResp maininfo;
	private ShopStoreResp store;

	/**
	 * Being the only constructor, it requires both parts up front; null is accepted for either,
	 * since nothing here checks them.
	 */
	public ShopInfoResp(ShopApplyResp maininfo, ShopStoreResp store) {
		this.maininfo = maininfo;
		this.store = store;
	}

	public ShopApplyResp getMaininfo() {
		return maininfo;
	}

	public void setMaininfo(ShopApplyResp maininfo) {
		this.maininfo = maininfo;
	}

	public ShopStoreResp getStore() {
		return store;
	}

	public void setStore(ShopStoreResp store) {
		this.store = store;
	}
}
