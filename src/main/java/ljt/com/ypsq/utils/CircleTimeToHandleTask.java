/*
 * Keeps a callback, an interval and a Handler for a task meant to repeat at that interval in an
 * AsyncTask.
 */
package ljt.com.ypsq.utils;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * 循环或者多次执行需要时间间隔的任务（使用AsyncTask来处理）
 */
public class CircleTimeToHandleTask extends AsyncTask<Integer, Object, Long> {
    private boolean isCircle = true;
    private Handler handler;
    private ICountDownListener listener;
    private long time;


    /**
     * @param listener 任务执行回调
     * @param time     任务间隔时间
     */
    public CircleTimeToHandleTask(ICountDownListener listener, long time) {
        this.listener = listener;
        this.time = time;
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
    }



    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Long doInBackground(Integer... integers) {
        return null;
    }

    /**
     * 任务执行回调
     */
    public interface ICountDownListener {
        void timeOver();
    }
}
