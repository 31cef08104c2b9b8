/*
 * Empty marker event posted when an interstitial request is skipped or blocked.
 */
package animal.audio.ad;

public class AdDialogCloseEvent {

    public AdDialogCloseEvent() {
    }
}
