// Stand-in for the vendor base library's WorkPathUtil: new video file paths in the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    /** A new .mp4 path in the work folder, named after srcPath when given; null if the folder cannot be made. */
    public static String generateVideoFilePath(String srcPath) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + "/work");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String prefix = "";
        if (srcPath != null) {
            String name = new File(srcPath).getName();
            int dot = name.lastIndexOf('.');
            prefix = (dot > 0 ? name.substring(0, dot) : name) + "_";
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + ".mp4");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, prefix + System.currentTimeMillis() + "_" + i + ".mp4");
        }
        return file.getAbsolutePath();
    }
}
