/*
 * Concrete dialog configured from outside with a layout id and a ViewConvertListener that binds
 * its views. Both are set by chained calls before show.
 */
package ljt.com.ypsq.widget.dialog;

/**
 * A dialog built from a layout id and a ViewConvertListener.
 */
public class NiceDialog extends BaseNiceDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog newInstance() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        // Must be set before the view is created, because onCreateView inflates this id.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener the layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
