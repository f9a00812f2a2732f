/*
 * Collects compiled classes from Android library archives. It walks the first argument's folder
 * tree for .aar files and opens each one as a zip. For each classes.jar or libs/ jar inside, it
 * streams that jar's entries into the second argument's folder under their own paths. Folder
 * entries and META-INF entries are dropped. A later jar's entry overwrites an earlier file with
 * the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Build helper: puts the classes.jar and libs/*.jar of every AAR below a folder into a classes folder. */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), out = Paths.get(args[1]);
        // If the input is missing or is not a folder, the run ends before out is created.
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(out);
        try (var walk = Files.walk(aars)) {
            for (Path aar : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".aar"))::iterator) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (var e : java.util.Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            extractJar(zip.getInputStream(e), out);
                        }
                    }
                }
            }
        }
    }

    private static void extractJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path target = out.resolve(e.getName()).normalize();
            // An entry whose normalized path would fall outside out, such as one starting with
            // ../, is skipped.
            if (!target.startsWith(out)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
