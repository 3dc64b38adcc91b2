/*
 * Wraps one page of results: objectFromData parses a JSON string with Gson into totalrows and a
 * list of Mybank entries, which the accessors then expose.
 */
package com.telneno.citymall.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class Mybeanlist implements Serializable{

    /**
     * totalrows : 2
     * datas : [{"growth_energy":"3.00","beans":"-50000.00","create_type":"0","type":"回购","name":"","source":"5"},{"growth_energy":"0.00","beans":"50000.00","create_type":"5","type":"签到","name":"","source":""}]
     */

    private String totalrows;
    private List<Mybank> datas;

    /**
     * Builds a new Gson on each call; keys missing from the JSON leave their fields null, so
     * getDatas may return null instead of an empty list.
     */
    public static Mybeanlist objectFromData(String str) {

        return new Gson().fromJson(str, Mybeanlist.class);
    }

    public String getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(String totalrows) {
        this.totalrows = totalrows;
    }

    public List<Mybank> getDatas() {
        return datas;
    }

    public void setDatas(List<Mybank> datas) {
        this.datas = datas;
    }
}
