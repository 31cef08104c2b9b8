/*
 * Holds the API base URL and the relative endpoint paths.
 */
package animal.awejht.audio.entity;

public class ApiConfig {

    /**
     * Read once when the class loads, from the api.baseUrl system property or else the literal.
     * Its trailing slash lets the paths below omit a leading one.
     */
    public final static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public final static String register ="api/doRegister";
    public final static String login ="api/dologin";
    public final static String modifyPw ="api/updatePsw";
    public final static String modifyVip ="api/updateVip";
    public final static String delAccount ="api/delAccount";
    public final static String queryVipPriceByKey ="api/queryVipPriceByKey";
    public final static String queryConfigByKey ="api/queryConfigByKey";

}
