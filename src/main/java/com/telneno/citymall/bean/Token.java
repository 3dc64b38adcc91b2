/*
 * Wraps a single public string field in a Serializable holder.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class Token implements Serializable {
    public String token;
}
