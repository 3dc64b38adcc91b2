/*
 * Holds the signed-in user's profile, account status and location in memory in one shared object
 * that every caller reaches through getInstance. Each field is set by its own setter with no
 * checks. Nothing here ties fields together, so setting login does not fill or clear the others.
 * Values live only as long as the process, and this class writes nothing to storage.
 */
package com.telneno.citymall.base;

/**
 * 当前登录用户的信息（内存中）
 */
public class UserInfo {
    /**
     * Built when the class loads; with the constructor private this is the only instance, so a
     * value set through it is what other callers of getInstance read back.
     */
    private static final UserInfo INSTANCE = new UserInfo();

    /**
     * False until setLogin(true) is called; token and memberId are not checked or cleared along
     * with it.
     */
    private boolean login;
    private String memberId;
    private String token;
    private String tel;
    private String nickName;
    private String image_head;
    private String sex;
    private String address;
    private String city;
    /**
     * Latitude and longitude stay 0.0 until set, so from these fields alone a zero reading cannot
     * be told apart from never being set.
     */
    private double lat;
    private double lon;
    private String realname;
    private String idCard;
    private String payword;
    /**
     * An int, unlike the other status fields, which defaults to 0 until setCertok is called.
     */
    private int certok;
    private String certok_time;
    private String level_name;
    private String level_img;
    private String code;
    private String erweima;
    private String share_url;
    private String is_live;
    private String userSig;
    private String talk_passwd;
    private String live_user_id;
    private String live_token;

    private UserInfo() {
    }

    /**
     * Returns the same object on every call; there is no reset method, so clearing a user means
     * calling each setter.
     */
    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage_head() {
        return image_head;
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPayword() {
        return payword;
    }

    public void setPayword(String payword) {
        this.payword = payword;
    }

    public int getCertok() {
        return certok;
    }

    public void setCertok(int certok) {
        this.certok = certok;
    }

    public String getCertok_time() {
        return certok_time;
    }

    public void setCertok_time(String certok_time) {
        this.certok_time = certok_time;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setTalk_passwd(String talk_passwd) {
        this.talk_passwd = talk_passwd;
    }

    public void setLive_user_id(String live_user_id) {
        this.live_user_id = live_user_id;
    }

    public void setLive_token(String live_token) {
        this.live_token = live_token;
    }
}
