/*
 * Callback that gets a dialog's view holder and the dialog itself, to fill in and wire up views
 * after inflation.
 */
package ljt.com.ypsq.widget.dialog;

/**
 * Binds the views of a NiceDialog once its layout is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
