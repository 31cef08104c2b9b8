/*
 * Carries one int position; setPos returns the same event so calls can chain.
 */
package animal.awejht.audio.entity;

public class PageChangeEvent {
    private int pos;

    public PageChangeEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public PageChangeEvent setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
