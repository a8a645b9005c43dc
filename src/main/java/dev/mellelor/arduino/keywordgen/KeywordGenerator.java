/*
 * Command-line entry point that collects the header files under a path, deserializes them,
 * serializes the model and prints the text.
 */
package dev.mellelor.arduino.keywordgen;

import java.nio.file.Path;
import java.util.Optional;

public class KeywordGenerator {

    public static void main(String[] args) {
        /* Path searched for header files, defaults to the working directory */
        String targetPath;
        if (args.length == 0 || args[0] == null){
            targetPath = "./";
        } else {
            targetPath = args[0];
        }
        // Optional.of is never empty here, but map turns a null result from any step into empty,
        // which prints an empty line.
        String result = Optional.of(targetPath)
                .map(Path::of)
                .map(Path::toFile)
                .map(HeaderFinder::findHeaderFiles)
                .map(HeaderFileDeserializer::deserializeHeaderFiles)
                .map(ModelClassSerializer::serialise)
                .orElse("");

        System.out.println(result);

    }
}
