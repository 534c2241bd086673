/*
 * Holds one record's url, title, duration and date as strings, all set once in the constructor;
 * url is read through getUrl.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyRecordBean {
    @Keep
    private String url;
    public final String title;
    public final String duration;
    public final String date;

    public MyRecordBean(String url, String title, String duration, String date) {
        this.url = url;
        this.title = title;
        this.duration = duration;
        this.date = date;
    }

    public final String getUrl() {
        return url;
    }
}
