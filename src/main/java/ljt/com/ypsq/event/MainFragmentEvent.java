/*
 * Immutable value object carrying a single int index, set once at construction.
 */
package ljt.com.ypsq.event;

public class MainFragmentEvent {

    private int index;


    public MainFragmentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
