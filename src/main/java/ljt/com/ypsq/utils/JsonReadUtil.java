/*
 * Turns JSON arrays into lists of objects of a given class with Gson, reading the text either from
 * a string or from an app asset file. getJsonStr reads the asset line by line into one string, and
 * fromJsonFile passes that string through the same per-element Gson loop that fromJsonArray uses.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {
    /**
     * 解析json 字符串，并转换成实体类对象数组
     *
     * @param json  json 字符串
     * @param clazz 实体类
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // Any parse or conversion error is caught and printed, so the caller gets the elements
        // converted before the error, or an empty list, and never an exception.
        List<T> list = new ArrayList<>();
        try {
            JsonArray jsonElements = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement jsonElement : jsonElements) {
                Gson gson = new Gson();
                list.add(gson.fromJson(jsonElement, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> fromJsonFile(Context context, String jsonName, Class<T> clazz) {
        String json = getJsonStr(context, jsonName);
        List<T> list = new ArrayList<>();
        // Unlike fromJsonArray, nothing here catches errors, so text that is not a JSON array
        // makes this method throw.
        JsonArray jsonElements = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement jsonElement : jsonElements) {
            Gson gson = new Gson();
            list.add(gson.fromJson(jsonElement, clazz));
        }
        return list;
    }

    /**
     * 返回json 字符串
     */
    public static String getJsonStr(Context context, String jsonName) {
        String lineStr;
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(jsonName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // readLine drops line endings, so the lines are joined with nothing between them.
            while ((lineStr = bufferedReader.readLine()) != null) {
                stringBuilder.append(lineStr);
            }
            bufferedReader.close();
        } catch (IOException e) {
            // On an IOException, such as a missing asset, whatever text was read so far is
            // returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
