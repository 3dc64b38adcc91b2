/*
 * Holds one amount as a string, left unparsed by this class.
 */
package com.telneno.citymall.bean;

public class RedGetBean {
	public String amount;

}
