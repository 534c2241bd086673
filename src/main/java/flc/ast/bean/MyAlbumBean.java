/*
 * Plain holder: the path is fixed at construction, while selected is a public field that stays
 * false until it is set.
 */
package flc.ast.bean;

/**
 * A picture or video file of the public or private album; selected marks it in edit mode.
 */
public class MyAlbumBean {
    private final String path;
    public boolean selected;

    public MyAlbumBean(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
