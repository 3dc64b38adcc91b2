/*
 * Walks the directory in the first argument for .class files and records the internal name of
 * each. It indexes the androidx and Material classes among them by simple name. It then parses and
 * rewrites, in place, only the files whose raw bytes contain the support prefix. The remapper
 * leaves a name alone if it is outside android/support/ or exists in the tree. It moves annotation
 * classes by package, and otherwise uses the simple-name index only when exactly one class
 * matches.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Build step: rewrites references to the old Android support library in the merged AAR classes to
 * the AndroidX class of the same name, where the old name itself is not among the merged classes.
 * Usage: java -cp asm.jar:asm-commons.jar SupportToAndroidx.java DIR
 */
public class SupportToAndroidx {
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        List<Path> classes = new ArrayList<>();
        try (Stream<Path> s = Files.walk(root)) {
            s.filter(p -> p.toString().endsWith(".class")).forEach(classes::add);
        }
        Map<String, List<String>> bySimpleName = new HashMap<>();
        java.util.Set<String> present = new java.util.HashSet<>();
        for (Path p : classes) {
            // Backslashes are turned into slashes so that paths walked on Windows match the JVM's
            // internal names, such as androidx/core/Foo.
            String name = root.relativize(p).toString().replace('\\', '/');
            // This drops the six characters of ".class", so "androidx/core/Foo.class" becomes
            // "androidx/core/Foo".
            name = name.substring(0, name.length() - 6);
            present.add(name);
            if (name.startsWith("androidx/") || name.startsWith("com/google/android/material/")) {
                bySimpleName.computeIfAbsent(name.substring(name.lastIndexOf('/') + 1), k -> new ArrayList<>()).add(name);
            }
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/") || present.contains(name)) {
                    return name;
                }
                if (name.startsWith("android/support/annotation/")) {
                    return "androidx/annotation/" + name.substring("android/support/annotation/".length());
                }
                List<String> found = bySimpleName.get(name.substring(name.lastIndexOf('/') + 1));
                // An unknown simple name, or one shared by two or more indexed classes, leaves the
                // reference unchanged rather than picking one.
                return found == null || found.size() != 1 ? name : found.get(0);
            }
        };
        byte[] marker = "android/support/".getBytes(StandardCharsets.US_ASCII);
        int count = 0;
        for (Path p : classes) {
            byte[] bytes = Files.readAllBytes(p);
            // The raw byte scan skips parsing any file that holds no support name anywhere in its
            // constant pool.
            if (!contains(bytes, marker)) {
                continue;
            }
            ClassReader reader = new ClassReader(bytes);
            // With flags 0, nothing is recomputed and the input's frames and stack sizes are
            // copied as they are, since renaming classes does not change the code.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
            count++;
        }
        System.out.println("support classes remapped in " + count + " class files");
    }

    private static boolean contains(byte[] bytes, byte[] marker) {
        outer:
        for (int i = 0; i + marker.length <= bytes.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (bytes[i + j] != marker[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
