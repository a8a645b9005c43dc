package dev.mellelor.arduino.keywordgen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeywordGeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(File path) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        KeywordGenerator.main(new String[]{path.getPath()});
        System.setOut(out);
        return printed.toString();
    }

    private File write(String name, String text) throws Exception {
        // Latin-1 writes the copyright sign as a byte that is not valid UTF-8
        return Files.write(folder.getRoot().toPath().resolve(name), text.getBytes("ISO-8859-1")).toFile();
    }

    @Test
    public void printsKeywordsOfLibraryFolder() throws Exception {
        write("Blinker.h", "// \u00a9\nclass Blinker : public Print {\n Blinker(uint8_t pin);\n ~Blinker();\n};");
        folder.newFolder("src");
        write("src/util.h", "void resetAll();");
        // Only .h files count, including one in a subfolder, so the .txt file is skipped.
        write("notes.txt", "void hidden();");
        assertEquals("Blinker\tKEYWORD1\nresetAll\tKEYWORD2\n", run(folder.getRoot()));
    }

    @Test
    public void appliesRulesToOneHeader() throws Exception {
        // Covers declarations inside comments, a forward declaration without a body, a template
        // parameter, a macro line, an overload, and return or else inside inline bodies.
        String printed = run(write("Rules.h", "/* class Hidden {} */ // void inLine();\nclass TwoWire;\n"
                + "void resetAll();\ntemplate <class T>\nclass Blinker\n{\n#define MAX(a, b) (a)\n"
                + " explicit Blinker(int pin);\n void begin();\n void begin(long ms);\n"
                + " const char *name() const { return _name; }\n"
                + " int read() { if (on) { return get(pin); } else if (on) {} }\n};"));
        assertEquals("Blinker\tKEYWORD1\nresetAll\tKEYWORD2\nbegin\tKEYWORD2\nname\tKEYWORD2\nread\tKEYWORD2\n", printed);
    }

    @Test
    public void printsEmptyLineForMissingPath() {
        assertEquals("\n", run(new File(folder.getRoot(), "missing")));
    }
}
