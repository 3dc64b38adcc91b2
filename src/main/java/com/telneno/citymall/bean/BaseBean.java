/*
 * Common response header whose code starts at 0 and whose message starts as an empty string.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class BaseBean implements Serializable
{
    public int code = 0;
    public String message="";
}
