/*
 * Callbacks an ad loader uses to report load errors, close a dialog, and leave the splash screen.
 */
package com.telneno.citymall.utils.adSettings;

public interface Adlistenter {

    void onSuccessRenwu(String adid, String ggname, String ggcityid,String ylhconkey);
    void onError(String adid,String msg,String cityid);
    void onErrorRenwu(String adid,String msg,String cityid);

    void dissdialog();
    void gotohome();


}
