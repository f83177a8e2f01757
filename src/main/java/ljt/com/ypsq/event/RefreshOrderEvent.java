/*
 * Payload-free marker: receivers can react only to its type, since it carries no data.
 */
package ljt.com.ypsq.event;

public class RefreshOrderEvent {
    public RefreshOrderEvent() {
    }
}
