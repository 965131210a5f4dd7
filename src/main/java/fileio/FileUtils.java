/*
 * Gathers file helpers in one final class. Reads and writes that take an explicit charset, cache
 * size and lock object go to FileOps, while text reading and child path resolution go to
 * BaseFileUtils.
 */
package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils extends BaseFileUtils {
    public static String readFile(File file, Charset charset, int cacheSize,
        Object closing_lock) throws IOException
    {
        return FileOps.readFile(file, charset, cacheSize, closing_lock);
    }

    public static void writeFile(File dest, String data, Charset charset, int cacheSize,
        Object closing_lock) throws FileNotFoundException
    {
        FileOps.writeFile(dest, data, charset, cacheSize, closing_lock);
    }

    public static String readText(File file) {
        // The call is qualified with BaseFileUtils because an unqualified call would bind to this
        // hiding static method and recurse.
        return BaseFileUtils.readText(file);
    }

    public static String readString(File file) {
        return BaseFileUtils.readString(file);
    }

    public static File resolveChild(File base, String child) {
        return BaseFileUtils.resolveChild(base, child);
    }
}
