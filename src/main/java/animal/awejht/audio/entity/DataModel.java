/*
 * Entity stored through LitePal and shown in multi-type lists, where getItemType returns type to
 * pick the item layout. Setters return this so calls can be chained.
 */
package animal.awejht.audio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements MultiItemEntity, Serializable {
    private int type;
    private String img;
    private String title;
    private String content;
    private String miaoshu;

    /**
     * Argument order here is img, title, content. The five- and four-argument forms take title
     * first, then img, so mixing up the two families swaps these fields.
     */
    public DataModel(String img, String title, String content, int type) {
        this.img = img;
        this.content = content;
        this.title = title;
        this.type = type;
    }

    /**
     * type keeps its default 0 here and in the four-argument form below.
     */
    public DataModel(String img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    /**
     * miaoshu is set only by this constructor, the next one, or setMiaoshu; the other constructors
     * leave it null.
     */
    public DataModel(String title, String img, String miaoshu, String content, int type) {
        this.title = title;
        this.img = img;
        this.miaoshu = miaoshu;
        this.content = content;
        this.type = type;
    }

    public DataModel(String title, String img, String miaoshu, String content) {
        this.title = title;
        this.img = img;
        this.miaoshu = miaoshu;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same value as getItemType.
     */
    public int getType() {
        return type;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public DataModel setType(int type) {
        this.type = type;
        return this;
    }
}
