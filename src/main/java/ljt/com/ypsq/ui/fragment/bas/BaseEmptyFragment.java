/*
 * Plain fragment shell that inflates activity_bas_empty and puts the subclass's bindLayout content
 * into its content frame. Its initView is empty, so no refresh layout or empty-state view is set
 * up.
 */
package ljt.com.ypsq.ui.fragment.bas;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ljt.com.ypsq.R;

public abstract class BaseEmptyFragment extends Base0Fragment {

    @Override
    public View baseLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_bas_empty, null);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        content.addView(LayoutInflater.from(mContext).inflate(bindLayout(),
                content, false));
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public abstract void widgetClick(View view);

    protected abstract int bindLayout();
}
