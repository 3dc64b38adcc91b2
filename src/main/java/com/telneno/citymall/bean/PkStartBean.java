/*
 * A single long stop_time, which can hold values beyond int's limit of 2147483647.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class PkStartBean implements Serializable {
    public long stop_time;
}
