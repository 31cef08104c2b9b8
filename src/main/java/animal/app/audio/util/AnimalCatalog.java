/*
 * Builds the fixed entries and image URLs that the app's screens list. Each call returns a new
 * list, so a caller can change its copy without affecting other callers. Image paths get the asset
 * URL prefix so they can be loaded as URLs. Sound and article paths stay relative to the assets
 * folder, without the prefix. Entries are built through three different DataModel constructors, so
 * the order of their arguments differs from one list to the next.
 */
package animal.app.audio.util;

import animal.awejht.audio.entity.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bundled catalog: sounds, articles and images all live in the package's assets.
 */
public class AnimalCatalog {

    /**
     * Android serves the app's assets folder under this URL, so prefixing a relative path such as
     * img/lion.png makes it loadable as a URL.
     */
    private static final String ASSET = "file:///android_asset/";

    public static List<DataModel> getAnimalSoundModels() {
        List<DataModel> list = new ArrayList<>();
        // The home tests expect position 0 of this list to be the lion sound and position 1 the
        // tiger sound, so reordering these entries breaks them.
        list.add(new DataModel(ASSET + "img/lion.png", "狮子", "sound/lion.mp3"));
        list.add(new DataModel(ASSET + "img/tiger.png", "老虎", "sound/tiger.mp3"));
        list.add(new DataModel(ASSET + "img/elephant.png", "大象", "sound/elephant.mp3"));
        list.add(new DataModel(ASSET + "img/wolf.png", "狼", "sound/wolf.mp3"));
        return list;
    }

    public static List<DataModel> getZooSoundModels() {
        List<DataModel> list = new ArrayList<>();
        // Zoo entries pass an extra int, either 1 or 2, through the four-argument constructor; its
        // meaning lives in DataModel.
        list.add(new DataModel(ASSET + "img/cat.png", "猫", "sound/cat.mp3", 1));
        list.add(new DataModel(ASSET + "img/dog.png", "狗", "sound/dog.mp3", 2));
        list.add(new DataModel(ASSET + "img/cow.png", "牛", "sound/cow.mp3", 2));
        list.add(new DataModel(ASSET + "img/sheep.png", "羊", "sound/sheep.mp3", 1));
        list.add(new DataModel(ASSET + "img/rooster.png", "公鸡", "sound/rooster.mp3", 2));
        list.add(new DataModel(ASSET + "img/duck.png", "鸭子", "sound/duck.mp3", 2));
        return list;
    }

    public static List<DataModel> getBirdEncyclopediaModels() {
        List<DataModel> list = new ArrayList<>();
        // This constructor takes the name first, then the image URL, a short summary and the
        // article path, unlike the sound entries above.
        list.add(new DataModel("朱鹮", ASSET + "img/ibis.png", "东方宝石，曾一度只剩七只", "article/ibis.html"));
        list.add(new DataModel("丹顶鹤", ASSET + "img/crane.png", "头顶一抹红的湿地精灵", "article/crane.html"));
        list.add(new DataModel("金丝猴", ASSET + "img/monkey.png", "生活在高山森林的灵长类", "article/monkey.html"));
        list.add(new DataModel("扬子鳄", ASSET + "img/alligator.png", "长江里的远古爬行动物", "article/alligator.html"));
        return list;
    }

    public static List<String> getWildlifeImageUrls() {
        // Returns the reptile images, regardless of what the method name suggests.
        return images("reptile", 3);
    }

    public static List<String> getMammalImageUrls() {
        return images("mammal", 3);
    }

    public static List<String> getNatureImageUrls() {
        // Returns the bird images.
        return images("bird", 3);
    }

    public static List<String> getInsectImageUrls() {
        return images("insect", 3);
    }

    /**
     * Builds count URLs numbered from 1. For example, images("insect", 3) gives
     * .../more/insect1.png, insect2.png and insect3.png, and a count of 0 gives an empty list.
     */
    private static List<String> images(String category, int count) {
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = ASSET + "more/" + category + (i + 1) + ".png";
        }
        // Copying into an ArrayList makes the result resizable, unlike the fixed-size list that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(urls));
    }
}
