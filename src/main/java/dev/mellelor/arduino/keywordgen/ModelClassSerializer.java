package dev.mellelor.arduino.keywordgen;

import dev.mellelor.arduino.keywordgen.model.KeyWordType;
import dev.mellelor.arduino.keywordgen.model.KeywordRow;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ModelClassSerializer {

    /**
     * Rows are joined without a trailing newline, so an empty list gives an empty string, and rows
     * of any other type are left out.
     */
    public static String serialise(List<KeywordRow> keywordRows) {
        // Classes (KEYWORD1) come before methods (KEYWORD2), each in the order given.
        return Stream.of(KeyWordType.CLASS, KeyWordType.METHOD)
                .flatMap(type -> keywordRows.stream().filter(row -> row.getKeywordType() == type))
                .map(row -> row.getName() + (row.getKeywordType() == KeyWordType.CLASS ? "\tKEYWORD1" : "\tKEYWORD2"))
                .collect(Collectors.joining("\n"));
    }
}
