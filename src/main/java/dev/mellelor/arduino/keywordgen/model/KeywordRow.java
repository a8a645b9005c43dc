/*
 * Immutable pairing of a keyword name with its kind.
 */
package dev.mellelor.arduino.keywordgen.model;

public class KeywordRow {
    private final KeyWordType keywordType;
    private final String name;

    public KeywordRow(KeyWordType keywordType, String name) {
        this.keywordType = keywordType;
        this.name = name;
    }

    public KeyWordType getKeywordType() {
        return keywordType;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // For a class named Foo this gives "Name: Foo, Keyword Type: CLASS".
        return String.format("Name: %s, Keyword Type: %s",
                name,
                keywordType);
    }
}
