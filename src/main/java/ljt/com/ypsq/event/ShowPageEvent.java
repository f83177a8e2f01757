/*
 * Carries a page index and a type string in public fields that the constructor sets and that
 * remain assignable afterwards.
 */
package ljt.com.ypsq.event;

public class ShowPageEvent {
    public int pageIndex;
    public String type;

    public ShowPageEvent(int pageIndex, String type) {
        this.pageIndex = pageIndex;
        this.type = type;
    }
}
