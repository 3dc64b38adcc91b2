/*
 * Holds fifteen public string fields and no methods, so every value, token included, starts null
 * and is read or written directly by callers.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String memberId;
    public String token;
    public String nickName;
    public String image_head;
    public String area;
    public String sex;
    public String tel;
    public String type;
    public String username;
    public String talk_passwd;
    public String talk_sign;
    public String wx_status;
    public String live_user_id;
    public String sign;
    public String status;


}
