/*
 * Empty marker event posted when a full-screen ad finishes or is skipped.
 */
package animal.audio.ad;

public class AdCloseEvent {

    public AdCloseEvent() {
    }
}
