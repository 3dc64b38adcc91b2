/*
 * Request body for rating an order. It holds the store order id, the express and store grades, and
 * a list of per-goods ratings, each with a goods id, grade, text and image list.
 */
package com.telneno.citymall.network.Resp;

import java.util.List;

/**
 * 订单评价
 */
public class EvaResp {
	private String store_order_id;
	private String express_grade;
	private String store_grade;
	/**
	 * Unlike the nested beans in the other request classes, goods starts null. getGoods() returns
	 * null until setGoods is called.
	 */
	private List<GoodsBean> goods;

	public void setStore_order_id(String store_order_id) {
		this.store_order_id = store_order_id;
	}

	public void setExpress_grade(String express_grade) {
		this.express_grade = express_grade;
	}

	public void setStore_grade(String store_grade) {
		this.store_grade = store_grade;
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}

	public static class GoodsBean {
		private String goods_id;
		private String goods_grade;
		private String goods_content;
		/**
		 * images also starts null, so it must be set before the list from getImages() is used.
		 */
		private List<String> images;

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setGoods_grade(String goods_grade) {
			this.goods_grade = goods_grade;
		}

		public String getGoods_content() {
			return goods_content;
		}

		public void setGoods_content(String goods_content) {
			this.goods_content = goods_content;
		}

		public List<String> getImages() {
			return images;
		}

		public void setImages(List<String> images) {
			this.images = images;
		}
	}
}
