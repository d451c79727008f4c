/*
 * Each run first removes its work and generated-R folders, then unpacks the AARs. Main AARs are
 * jetified when their names match SUPPORT_ERA, and give classes, resource folders and R.txt files.
 * Test AARs not already among the main ones give classes only. One aapt run links the app's
 * manifest and res with every collected res folder and writes R.java, resources.ap_ and a combined
 * R.txt. That R.java is copied into each of APP_PACKAGES, each library R is rebuilt from the
 * combined R.txt ids, and a properties file tells Robolectric where the outputs are.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by maven-antrun-plugin (the Android Gradle plugin's work, done by hand for Maven):
 * jetifies the support-library AARs, puts every AAR's classes on the class path, links the app's
 * and the AARs' resources with Debian's aapt, writes an R class for each app and library package,
 * and tells Robolectric where the resources are.
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class PrepareAndroid {

    /** Compiled against android.support.*: jetified before use. */
    private static final Pattern SUPPORT_ERA = Pattern.compile("^(arouter-api|refresh-|bga-banner).*");
    /** Its R is the first commit's own. */
    private static final String KEPT_R_PACKAGE = "androidx.cardview";
    /**
     * Each package here gets a copy of the app's generated R with only its package line changed,
     * so all of them see the same ids.
     */
    private static final String[] APP_PACKAGES = {"com.cyririx.delivery.baselib",
            "com.cyririx.delivery.business", "com.cyririx.delivery.common"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String framework = args[2];
        // work holds the jetified and unpacked AARs and aapt's R.txt; apk is the linked resource
        // package that the test config points to.
        Path work = target.resolve("android");
        Path apk = target.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        // Both folders are removed first, so AARs dropped from the build leave no unpacked folders
        // or R sources behind.
        delete(work);
        delete(rDir);
        Files.createDirectories(work);

        List<Path> mainAars = list(target.resolve("aars/main"));
        // File names, not paths, are compared: an AAR name found in both folders is unpacked only
        // from main, so its classes go to classes and not also to test-classes.
        Set<String> mainNames = new java.util.HashSet<>();
        mainAars.forEach(p -> mainNames.add(p.getFileName().toString()));
        List<Path> testAars = new ArrayList<>();
        for (Path p : list(target.resolve("aars/test"))) {
            if (!mainNames.contains(p.getFileName().toString())) testAars.add(p);
        }

        List<Path> resDirs = new ArrayList<>();
        // Keyed by manifest package; if two AARs declare the same package, the later one in sorted
        // file order replaces the earlier R.txt.
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            unpack(jetifyIfNeeded(aar, work), work, target.resolve("classes"), resDirs, libraryRTxt);
        }
        // Test AARs pass null for resDirs and the R.txt map, so unpack returns after copying their
        // classes.
        for (Path aar : testAars) {
            unpack(aar, work, target.resolve("test-classes"), null, null);
        }

        // aapt gives precedence to the first -S folder that defines a resource, so the app's own
        // res, listed first, wins over an AAR resource of the same name.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Files.createDirectories(rDir);
        // --output-text-symbols makes aapt write R.txt into work; that one file is the source of
        // every final id used for the library R classes below.
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R copy is made; aapt's messages have already
        // reached the console through inheritIO.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Reads the R that aapt wrote under the manifest's package folder; this path assumes that
        // package.
        Path appR = rDir.resolve("com/cyririx/delivery/R.java");
        String appRSource = Files.readString(appR);
        for (String pkg : APP_PACKAGES) {
            // replaceFirst changes only the package declaration, so every copy holds the same ids;
            // if the pattern is not found, the copy keeps the original package line.
            write(rDir.resolve(pkg.replace('.', '/')).resolve("R.java"),
                    appRSource.replaceFirst("package com\\.cyririx\\.delivery;", "package " + pkg + ";"));
        }
        // R.txt lines read "type class name value", e.g. "int string app_name 0x7f0a0001", which
        // is stored under the key "string app_name". The split limit of 4 keeps an int[] value
        // such as "{ 0x1, 0x2 }" whole in the last part.
        Map<String, String> finalIds = new TreeMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) finalIds.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            // Besides KEPT_R_PACKAGE, libraries whose package starts with the app's package are
            // skipped; the APP_PACKAGES get their R from the copies above.
            if (lib.getKey().equals(KEPT_R_PACKAGE) || lib.getKey().startsWith("com.cyririx.delivery")) continue;
            writeLibraryR(lib.getKey(), lib.getValue(), finalIds, rDir);
        }
        writeTestConfig(base, target, apk);
    }

    private static Path jetifyIfNeeded(Path aar, Path work) throws Exception {
        // Names not matching SUPPORT_ERA are returned unchanged and unpacked in place.
        if (!SUPPORT_ERA.matcher(aar.getFileName().toString()).matches()) return aar;
        Path out = work.resolve("jetified").resolve(aar.getFileName());
        Files.createDirectories(out.getParent());
        // The default Jetifier config maps android.support names to androidx. The output keeps the
        // AAR's file name under work/jetified, so unpack still names its folder the same way.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    private static void unpack(Path aar, Path work, Path classes, List<Path> resDirs, Map<String, Path> rTxt) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                // normalize and then startsWith make sure entries whose names contain .. are
                // skipped rather than written outside the AAR's folder.
                Path to = dir.resolve(e.getName()).normalize();
                if (!to.startsWith(dir)) continue;
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        List<Path> jars = new ArrayList<>();
        // classes.jar and every .jar under libs are merged into one shared classes folder; other
        // files in libs are skipped in the loop.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs")));
        for (Path jar : jars) {
            if (!jar.toString().endsWith(".jar")) continue;
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    // META-INF entries and module-info.class are not copied; for other entries,
                    // REPLACE_EXISTING means a later jar's copy of a class replaces an earlier
                    // one.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().endsWith("module-info.class")) continue;
                    Path to = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(to.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Test AARs stop here, with no resources or R.txt recorded.
        if (resDirs == null) return;
        Path res = dir.resolve("res");
        // An empty res folder is not passed to aapt; a non-empty one is rewritten in place by
        // cleanResources before it is added.
        if (Files.isDirectory(res) && list(res).size() > 0) {
            cleanResources(res);
            resDirs.add(res);
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        // A library R is recorded only for an AAR with a non-empty R.txt and a manifest; the first
        // package="..." match in the manifest text is the key.
        if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) rTxt.put(m.group(1), dir.resolve("R.txt"));
        }
    }

    /** The three rewrites Debian's aapt (v1) needs to read AAR resources made by aapt2. */
    private static void cleanResources(Path res) throws IOException {
        // Every .xml file under res is read, and it is written back only when a rewrite changed
        // its text.
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String fixed;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // <id name="x"/> becomes <item type="id" name="x"/>, and the format attribute
                    // is removed from <attr> elements that name an android: attribute, whether it
                    // comes before or after the name.
                    fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                } else {
                    // Outside values folders, every "@id/ reference becomes "@+id/, so aapt
                    // creates the id even when no values file declares it.
                    fixed = text.replace("\"@id/", "\"@+id/");
                }
                if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    /** A library's R holds the symbols of its own R.txt with the app's final ids. */
    private static void writeLibraryR(String pkg, Path rTxt, Map<String, String> finalIds, Path rDir) throws IOException {
        // A TreeMap keyed by resource class (attr, id, string and so on), so the nested classes
        // come out sorted by name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            // Each library symbol is looked up by class and name in the app's R.txt; symbols that
            // aapt did not emit are dropped, and the type, name and value come from the combined
            // R.txt, not the library's.
            String fin = finalIds.get(parts[1] + " " + parts[2]);
            if (fin == null) continue;
            String[] f = fin.split(" ", 4);
            // For int[] the braces are stripped and put back around the trimmed list, e.g.
            // "{0x1,0x2}" becomes "{ 0x1,0x2 }"; int values are used as written.
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        // Produces one public static final nested class per resource type, each line a field such
        // as "public static final int app_name = 0x7f0a0001;".
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        write(rDir.resolve(pkg.replace('.', '/')).resolve("R.java"), src.toString());
    }

    private static void writeTestConfig(Path base, Path target, Path apk) throws IOException {
        // Robolectric reads this file from the test class path. It points to the linked
        // resources.ap_ and to the main manifest and assets as they are, and sets the R package.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_merged_assets=" + base.resolve("src/main/assets").toAbsolutePath() + "\n"
                        + "android_custom_package=com.cyririx.delivery\n");
    }

    private static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list instead of an exception; sorting by path fixes the
        // order in which AARs are processed.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return new ArrayList<>(s.sorted().toList());
        }
    }

    private static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }

    private static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits children before their parent, so each folder is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Collections.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
