/*
 * Shows a list of titles one at a time as single-line text rows that slide up, switching every
 * three seconds. setData rebuilds all child rows from the list and starts automatic flipping only
 * when there are at least two rows. The same two translate animations, made once in the
 * constructor, serve every flip. A tap on a row passes that row's list index and view to the
 * listener from setOnItemClickListener. The listener is read at tap time, so it may be set before
 * or after setData.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import ljt.com.ypsq.model.ypsq.bean.ListData;

/**
 * 竖向滚动公告, 每条显示ListData.title
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Flip interval in milliseconds. It is longer than the 500 ms slide, so each title rests about
     * 2.5 s before it moves on.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row starts one full own height below (fromY 1) and slides to 0. The
        // outgoing row moves from 0 to -1, off the top, so both rows move up together.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setData(List<ListData> datas) {
        // Stopping and clearing first lets setData be called again without old rows piling up. An
        // empty list leaves the view blank and still.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // A per-row copy of i, captured by the click listener so each row reports its own
            // index.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(datas.get(i).title);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With a single row there is nothing to flip to, so it stays in place.
        if (datas.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
