/*
 * On first use, copies data.db from assets into the app's database directory, then opens it and
 * lists the name column of every datamodel row. loadDataNames relies on openDatabase, which
 * returns null only when the copy fails; in that case loadDataNames returns an empty list.
 */
package animal.app.audio.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import animal.awejht.audio.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    public static List<String> loadDataNames() {
        SQLiteDatabase db = new DatabaseHelper().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        Cursor cursor = db.rawQuery("select * from datamodel", null);
        List<String> list = new ArrayList<>();
        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                // 遍历Cursor对象，取出name列
                String name = cursor.getString(cursor.getColumnIndex("name"));
                list.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String pathStr = context.getDatabasePath("data.db").getParent();
        String filePathStr = pathStr + "/data.db";
        File file = new File(filePathStr);
        if (file.exists()) {
            Log.i("test", "存在数据库");// 在已有数据库的情况下进行相关的CURD
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir returns false when the directory already exists, so the failure log alone does
            // not mean the copy will fail.
            boolean isFileSuccess = pathFile.mkdir();
            if (isFileSuccess) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }

            // 从assets复制数据库
            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", is + "");
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Removing the partial file makes the next call retry the copy instead of opening
                // a truncated database.
                file.delete();
                return null;
            }
            // The file now exists, so this call takes the first branch and returns without copying
            // again.
            return openDatabase(context);// 复制完成后重新打开
        }
    }
}
