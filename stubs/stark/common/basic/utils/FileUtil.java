// Stand-in for the vendor base library's FileUtil: new, unused file paths under the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /** Creates PathUtils.getFilesPathExternalFirst() + dirSuffix and returns a free timestamp-named path there ending in ext. */
    public static String generateFilePath(String dirSuffix, String ext) {
        String dir = PathUtils.getFilesPathExternalFirst() + dirSuffix;
        new File(dir).mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        String path = dir + "/" + name + ext;
        for (int i = 1; new File(path).exists(); i++) {
            path = dir + "/" + name + "_" + i + ext;
        }
        return path;
    }
}
