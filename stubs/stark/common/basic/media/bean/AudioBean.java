// Stand-in for the vendor base library's AudioBean: an audio entry of the media store with a selection flag.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private boolean selected;

    public AudioBean(String path, String uri, String name, long size) {
        super(path, uri, name, size);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
