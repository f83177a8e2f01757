/*
 * Turns raw strings into display text: it trims trailing decimal zeros, strips minus signs and
 * midnight time parts, and turns null into an empty string. It also rewrites HTML so images fit
 * the screen, formats a validity range and a millisecond duration in Chinese units, and colors one
 * substring inside a spannable. The methods are independent static helpers, and the String getTime
 * overload only parses its inputs and hands them to the long one.
 */
package ljt.com.ypsq.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class StringUtils {

    public static String handleDoubleEnd0(String s){
        String r="";
        if (s==null){return "";}

        r=s;
        // Zeros are dropped one at a time, and only while a dot is present, so "100" stays intact.
        // "12.500" becomes "12.5", and "3.00" becomes "3." before the next step.
        while (r.contains(".") && r.endsWith("0")){
            r=r.substring(0,r.length()-1);
        }
        // Removes the bare dot the loop can leave, turning "3." into "3".
        if (r.contains(".") && r.endsWith(".")){
            r=r.substring(0,r.length()-1);
        }
        return r;
    }

    public static String checkString(String s){
        if (s!=null) return s;
        return "";
    }

    public static String check(String s){
        if (s==null) return "";
        if (s.endsWith(".0")){
            s = s.replace(".0","");
        }
        if (s.endsWith(".00")){
            s = s.replace(".00","");
        }
        if (s.endsWith(".000")){
            s = s.replace(".000","");
        }
        if (s.endsWith(".0000")){
            s = s.replace(".0000","");
        }
        if (s.endsWith(".00000")){
            s = s.replace(".00000","");
        }
        if (s.endsWith(".000000")){
            s = s.replace(".000000","");
        }
        if (s.endsWith(".0000000")){
            s = s.replace(".0000000","");
        }
        return s;
    }

    public static String handleFuS(String s){
        if (s!=null&&s.contains("-")){
            return s.replace("-","");
        }
        return s;
    }

    /**
     * Strips every minus sign and parses what remains, so "-15" gives 15. s must be non-null, and
     * the rest must be a valid int or Integer.valueOf throws NumberFormatException.
     */
    public static int handleFu(String s){

        if (s.contains("-")){
            s = s.replace("-","");
        }
        return Integer.valueOf(s);
    }

    public static String handleDate(String s){
        String r="";
        if (s==null){return "";}
        if (s.contains("00:00:00")){
            r = s.replace("00:00:00","");
            return r;
        }
        r = s;
        return r;
    }

    public static boolean useful(String s){
        // Only null and the empty string count as not useful; a string of spaces counts as useful.
        return !(s==null || s.equals(""));
    }

    /**
     * Jsoup.parse wraps a fragment in a full html/head/body skeleton, and toString returns that
     * whole document.
     */
    public static String getHtml(String content) {

        Document doc = Jsoup.parse(content);//document为html代码
        // 遍历含图片的p
        for (Element e1 : doc.select("p:has(img)")) {
            e1.attr("style", "text-align:center");
            e1.attr("max-width", "800px");
            e1.attr("height", "auto");
        }
        // 遍历所有img
        for (Element e1 : doc.select("img")) {
            e1.attr("max-width", "100%");
            e1.attr("height", "auto");
            // Any style already on an img is replaced here, so each image is capped at the
            // container width and its height keeps the aspect ratio.
            e1.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    public static String getTime(String sourceTimeStart, String sourceTimeEnd){
        // Both strings must be plain decimal longs, or Long.valueOf throws NumberFormatException.
        long start = Long.valueOf(sourceTimeStart);
        long end = Long.valueOf(sourceTimeEnd);
        return getTime(start,end);
    }

    public static String getTime(long sourceTimeStart, long sourceTimeEnd){
        StringBuilder sb = new StringBuilder();
        sb.append("有效期:");
        sb.append(DateUtils.getTime(sourceTimeStart));
        sb.append("-");
        sb.append(DateUtils.getTime(sourceTimeEnd));

        return sb.toString();
    }

    /**
     * Example: 3725000 ms gives 1 hour and leaves 125000, then 2 minutes leaving 5000, then 5
     * seconds, so the result is "01时02分05秒". The sign is dropped first, and hours above 99 print
     * all their digits.
     */
    public static String handleTime(long time){
        time = Math.abs(time);
        long lastTime = time;

        StringBuilder result = new StringBuilder();
        int hour = 0;
        int min = 0;
        int second = 0;
        if (lastTime >= 60 * 60 * 1000){
            hour = (int) (lastTime / (60 * 60 * 1000));
        }
        lastTime = lastTime - ((long) hour * 60 * 60 * 1000);
        if (lastTime >= 60 * 1000){
            min = (int) (lastTime / (60 * 1000));
        }
        lastTime = lastTime - ((long) min * 60 * 1000);
        second = (int) ((lastTime) / 1000);
        result.append((hour < 10 ? "0" : "") + hour + "时");
        if (min >= 10){
            result.append(min+"分");
        }
        if (0 <= min && min < 10){
            result.append("0"+min+"分");
        }
        if (second >= 10){
            result.append(second + "秒");
        }else {
            result.append("0" + second +"秒");
        }
        return result.toString();
    }

    public static SpannableStringBuilder setTextViewFountCorlor(String des,
                                                                String sourceString, int textColor, int backgroundColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);
        int start, end;
        // Only the first occurrence of des is colored, and if it is absent the builder is returned
        // with no spans. The foreground span is inclusive at its end, so text inserted right after
        // the match takes the color, while the background span does not grow.
        if (sourceString.contains(des)) {
            start = sourceString.indexOf(des);
            end = start + des.length();
            ForegroundColorSpan colorWordSpan = new ForegroundColorSpan(textColor);
            BackgroundColorSpan colorBackgroundSpan = new BackgroundColorSpan
                    (backgroundColor);
            builder.setSpan(colorBackgroundSpan, start, end, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorWordSpan, start, end, Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }
}
