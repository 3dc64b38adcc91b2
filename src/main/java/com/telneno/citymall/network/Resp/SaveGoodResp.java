/*
 * Request body for publishing goods. It holds a goods bean with name, category_id3, remark, slide
 * and detail image lists and attributes, plus a list of SKUs. Each SKU carries its image,
 * attribute specs, sell price, beans sell price and stock.
 */
package com.telneno.citymall.network.Resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品
 */
public class SaveGoodResp {
	/**
	 * goods is created eagerly and has no setter, so its fields are filled through getGoods().
	 */
	private GoodsBean goods = new GoodsBean();
	/**
	 * skus starts as an empty ArrayList, so callers can add to getSkus() directly; setSkus
	 * replaces the whole list.
	 */
	private List<SkusBean> skus = new ArrayList<>();

	public GoodsBean getGoods() {
		return goods;
	}

	public List<SkusBean> getSkus() {
		return skus;
	}

	public void setSkus(List<SkusBean> skus) {
		this.skus = skus;
	}

	public static class GoodsBean {
		private String name;
		private String category_id3;
		private String remark;
		private List<String> slide_image;
		private List<String> detail_image;
		private List<String> attr;

		public void setName(String name) {
			this.name = name;
		}

		public void setCategory_id3(String category_id3) {
			this.category_id3 = category_id3;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setSlide_image(List<String> slide_image) {
			this.slide_image = slide_image;
		}

		public void setDetail_image(List<String> detail_image) {
			this.detail_image = detail_image;
		}

		public void setAttr(List<String> attr) {
			this.attr = attr;
		}
	}

	/**
	 * Serializable, so SKU instances can travel through Java serialization, for example as Bundle
	 * extras.
	 */
	public static class SkusBean implements Serializable {
		private String image;
		private List<String> attr_specs;
		private String sell_price;
		private String beans_sell_price;
		private String total_store;

		/**
		 * image and attr_specs are fixed here, and only attr_specs can be read back. Prices and
		 * stock start null and are set afterwards.
		 */
		public SkusBean(String image, List<String> attr_specs) {
			this.image = image;
			this.attr_specs = attr_specs;
		}

		public List<String> getAttr_specs() {
			return attr_specs;
		}

		public String getSell_price() {
			return sell_price;
		}

		public void setSell_price(String sell_price) {
			this.sell_price = sell_price;
		}

		public String getBeans_sell_price() {
			return beans_sell_price;
		}

		public void setBeans_sell_price(String beans_sell_price) {
			this.beans_sell_price = beans_sell_price;
		}

		public String getTotal_store() {
			return total_store;
		}

		public void setTotal_store(String total_store) {
			this.total_store = total_store;
		}
	}
}
