/*
 * Record of one file that never changes except for selected, which starts false and is changed in
 * place; path is read through getPath, while the other values are public final fields.
 */
package flc.ast.bean;

/**
 * A document or extracted file: its path, content uri, display name and size in bytes; selected
 * marks it in edit mode.
 */
public class MyDocumentBean {
    private final String path;
    public final String uri;
    public final String name;
    public final long size;
    public boolean selected;

    public MyDocumentBean(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public final String getPath() {
        return path;
    }
}
