/*
 * Holds a single public int status, 0 until assigned.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class StateBean implements Serializable {
	public int status;

}
