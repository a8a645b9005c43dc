package dev.mellelor.arduino.keywordgen;

import dev.mellelor.arduino.keywordgen.model.KeyWordType;
import dev.mellelor.arduino.keywordgen.model.KeywordRow;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class HeaderFileDeserializer {

    // Comments and preprocessor lines (with their continuations) declare nothing.
    private static final Pattern IGNORED = Pattern.compile("(?m)//.*|/\\*[\\s\\S]*?\\*/|^\\s*#(.*\\\\\\R)*.*");
    // Group 1: a class with a body; group 2: a function name after a return type, not a statement.
    private static final Pattern DECLARATION = Pattern.compile("\\bclass\\s+(\\w+)\\s*(?::[^;{]*)?\\{"
            + "|\\b(?!(?:return|else|new)\\b)\\w+>?[\\s*&]+(\\w+)\\s*\\(");

    public static List<KeywordRow> deserializeHeaderFiles(List<File> headerFiles) {
        // Each name once, in the order first seen; a class name stays a class.
        Map<String, KeyWordType> keywords = new LinkedHashMap<>();
        headerFiles.stream().map(HeaderFileDeserializer::read).forEach(text -> {
            Matcher matcher = DECLARATION.matcher(IGNORED.matcher(text).replaceAll(" "));
            while (matcher.find()) {
                boolean isClass = matcher.group(1) != null;
                // putIfAbsent lists an overload only once and keeps a constructor, such as
                // Blinker(int), from turning its class into a method.
                keywords.putIfAbsent(matcher.group(isClass ? 1 : 2), isClass ? KeyWordType.CLASS : KeyWordType.METHOD);
            }
        });
        return keywords.entrySet().stream()
                .map(entry -> new KeywordRow(entry.getValue(), entry.getKey()))
                .collect(Collectors.toList());
    }

    private static String read(File file) {
        try {
            // Decoding replaces a stray non-UTF-8 byte instead of failing on it.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The lambda in forEach cannot throw a checked exception, so the failure is rethrown
            // unchecked and ends the whole call.
            throw new UncheckedIOException(e);
        }
    }
}
