/*
 * Holds an int coef_num and a pushUrl string as public fields.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class StartBean implements Serializable {

	/**
	 * coef_num : 0
	 */

	public int coef_num;
	public String pushUrl;
}
