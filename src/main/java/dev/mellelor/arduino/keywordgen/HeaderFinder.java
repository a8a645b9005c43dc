/*
 * Collects header files under a path by walking directories recursively and keeping each
 * non-directory whose name ends in .h.
 */
package dev.mellelor.arduino.keywordgen;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class HeaderFinder {

    private static String HEADER_FILE_EXTENSION = ".h";

    public static List<File> findHeaderFiles(File searchDirectory) {
        // A header file given directly is returned alone, so the search path may be a single file.
        if(isHeaderFile(searchDirectory)) {
            return List.of(searchDirectory);
        }
        if (!searchDirectory.isDirectory()) {
            return List.of();
        } else {
            // listFiles returns null when the directory can't be listed, so that case counts as
            // empty instead of failing; each child is searched recursively and the results are
            // flattened in listing order.
            return Arrays.stream(Optional.ofNullable(searchDirectory.listFiles()).orElse(new File[]{}))
                    .map(HeaderFinder::findHeaderFiles)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
        }
    }

    private static boolean isHeaderFile(File file) {
        return file.getName().endsWith(HEADER_FILE_EXTENSION) && !file.isDirectory();
    }
}
