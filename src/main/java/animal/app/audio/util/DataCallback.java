/*
 * Hands a single loaded DataModel to a listener through onDataReady.
 */
package animal.app.audio.util;

import animal.awejht.audio.entity.DataModel;

public interface DataCallback {
    void onDataReady(DataModel data);
}
