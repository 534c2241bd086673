// Stand-in for the picture-select library's media entry: one picture or video with its uri, duration and check state.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
