// Stand-in for the vendor resource API's resource item: one article/video with its page and thumbnail urls.
package stark.common.bean;

public class StkResBean {
    private int id;
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
