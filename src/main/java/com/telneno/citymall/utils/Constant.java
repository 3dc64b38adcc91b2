package com.telneno.citymall.utils;

/**
 * Request codes 11002, 11003 and 11004 must stay distinct so result and permission callbacks can
 * tell them apart.
 */
public class Constant {

    //============== intent extras key define =========//

    /**
     * qr scan result key
     */

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    //============== startActivityForResult request code define =========//

    /**
     * qr code
     */
    public static final int REQ_QR_CODE = 11002;

    //============== permission request code define =======//
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
}
