/*
 * Reads a text asset through the app context into one string. If opening or reading fails, it
 * returns whatever was read so far, which may be empty.
 */
package animal.app.audio.util;

import animal.awejht.audio.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();

        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            String str = null;
            // readLine drops line terminators, so the lines are joined with no separator between
            // them.
            while ((str = reader.readLine()) != null) {
                stringBuffer.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
