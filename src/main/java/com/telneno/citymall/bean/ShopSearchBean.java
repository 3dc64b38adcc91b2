/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.telneno.citymall.bean;

public class ShopSearchBean {
}
