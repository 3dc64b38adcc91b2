/*
 * Holds a room id, a rank number and a room wallet as public strings.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class RightNowBean implements Serializable {

	public String room_wallet;
	public String ranknumber;
	public String roomId;


}
