/*
 * Kinds a generated keyword can have: method or class.
 */
package dev.mellelor.arduino.keywordgen.model;

public enum KeyWordType {
    METHOD,
    CLASS
}
