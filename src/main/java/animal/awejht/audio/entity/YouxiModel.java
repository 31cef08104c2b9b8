/*
 * LitePal entity whose fields are all public strings, including score and type, with an explicit
 * no-argument constructor.
 */
package animal.awejht.audio.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String sysId;
    public String title;
    public String image;
    public String score;
    public String renqi;
    public String biaoqian;
    public String huamian;
    public String type;
    public String yunyingshang;
    public YouxiModel(){

    }
}
