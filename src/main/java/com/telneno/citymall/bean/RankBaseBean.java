/*
 * Public-field record of one ranked member; experience and total are strings, while
 * experience_type is an int.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class RankBaseBean implements Serializable {
	public String memberId;
	public String nickName;
	public String image_head;
	public String experience;
	public String total;
	public int experience_type;
}
