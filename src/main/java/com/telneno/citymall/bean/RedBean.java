/*
 * Holds a single public packetId string, null until assigned.
 */
package com.telneno.citymall.bean;

public class RedBean {
	public String packetId;
}
