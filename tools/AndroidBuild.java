import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (run by exec-maven-plugin in generate-sources):
 * mirrors src/main/java less the pom's exclude list, unpacks the AARs (classes onto the class
 * paths, res for aapt), links src/main/res with Debian's aapt, checks that the table keeps
 * R.java's ids, writes the libraries' R classes and Robolectric's test_config.properties.
 *
 * Arguments: project dir, target dir, framework-res.apk, exclude list (one path a line).
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String framework = args[2];
        // One path a line, relative to src/main/java and written with '/'; blank lines are skipped
        // and each entry is trimmed.
        Set<String> excludes = new HashSet<>();
        if (args.length > 3) {
            for (String line : args[3].split("\\R")) {
                if (!line.isBlank()) excludes.add(line.trim());
            }
        }
        mirrorSources(base.resolve("src/main/java"), target.resolve("generated-sources/app"), excludes);

        List<Path> mainAars = readClasspath(target.resolve("aar-main.txt"));
        List<Path> testAars = readClasspath(target.resolve("aar-test.txt"));
        // An AAR on both lists is unpacked once, for main; its classes land in classes, which the
        // test class path holds too.
        testAars.removeAll(mainAars);

        List<Path> resDirs = new ArrayList<>();
        Map<String, List<String>> libraryNames = new TreeMap<>();
        for (Path aar : mainAars) {
            Path out = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            unpack(aar, target.resolve("classes"), out, libraryNames);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        for (Path aar : testAars) {
            // Test-only AARs give classes alone: their res are not linked and they get no R class.
            unpack(aar, target.resolve("test-classes"), null, null);
        }

        Path appRes = base.resolve("src/main/res");
        Path idsRes = target.resolve("generated-res");
        List<Path> all = new ArrayList<>();
        all.add(appRes);
        all.addAll(resDirs);
        // Ids from the app's and every library's res are declared in generated-res, which is
        // linked as one more -S.
        writeIds(all, idsRes);

        Path scratch = target.resolve("aapt-r");
        deleteTree(scratch);
        Files.createDirectories(scratch);
        // --auto-add-overlay lets a later -S folder add resources the first lacks instead of
        // rejecting them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-F", target.resolve("resources.ap_").toString(), "-J", scratch.toString(),
                "--output-text-symbols", scratch.toString(), "-S", appRes.toString(), "-S", idsRes.toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path rJava = base.resolve("src/main/java/com/fensalio/blackbox/R.java");
        // Read before linking: R.java in the sources holds the ids the app must keep.
        Map<String, Long> appIds = readAppIds(rJava);
        Path publicXml = appRes.resolve("values/public.xml");
        aapt(cmd);
        Map<String, String> table = readSymbols(scratch.resolve("R.txt"));
        // Every R.java resource that the table holds is pinned to its R.java id; a new one is pinned and linked again.
        String pins = publicXml(appIds, table, all);
        // Written only when the pins change, so a build with a current public.xml links once; one
        // that writes it links again with the new pins.
        if (!Files.exists(publicXml) || !Files.readString(publicXml).equals(pins)) {
            Files.createDirectories(publicXml.getParent());
            Files.writeString(publicXml, pins);
            System.out.println("[AndroidBuild] " + publicXml + " updated; linking again");
            aapt(cmd);
            table = readSymbols(scratch.resolve("R.txt"));
        }
        // After the last link: an R.java resource the table holds at another id fails the build;
        // ones it lacks are not checked.
        checkAppIds(appIds, table);
        // Library R classes take their ids from the app's table, since their res were linked into
        // it.
        writeLibraryR(libraryNames, table, target.resolve("generated-sources/r"));

        // Robolectric reads this from the test class path: the app's manifest, the resources
        // linked above, and the app's package for R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.fensalio.blackbox\n");
    }

    static void mirrorSources(Path from, Path to, Set<String> excludes) throws IOException {
        // Rebuilt from scratch, so a deleted or newly excluded source leaves no copy behind.
        deleteTree(to);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(f).toString().replace('\\', '/');
                // An entry ending in '/' drops that whole folder ("a/b/" drops a/b/C.java); any
                // other entry drops only the file of exactly that path.
                boolean out = excludes.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)));
                if (out) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> readClasspath(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) list.add(Paths.get(s.trim()));
        }
        return list;
    }

    /** Classes go to classesDir; res (with aapt1's fixes), R.txt and the package go to out. */
    static void unpack(Path aar, Path classesDir, Path out, Map<String, List<String>> libraryNames) throws IOException {
        // Cleared so resources of an earlier version of the AAR don't remain.
        if (out != null) deleteTree(out);
        String pkg = null;
        List<String> symbols = new ArrayList<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ share one folder; a file in both keeps the
                // copy unpacked last.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(in, classesDir);
                    }
                } else if (out != null && name.startsWith("res/")) {
                    String dir = name.split("/")[1];
                    Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
                    // Folders for API level 30 and up are skipped: values-v31 is left out,
                    // values-v21 and values are kept.
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) continue;
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (dir.startsWith("values") && name.endsWith(".xml")) {
                        String xml = new String(data, StandardCharsets.UTF_8);
                        // The short <id name="x"/> becomes <item type="id" name="x"/>, and an attr
                        // redefining an android: attribute loses its format, whichever of name and
                        // format comes first.
                        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                        data = xml.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(dest, data);
                } else if (out != null && name.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    // The first package= in the manifest names the package of the library's R
                    // class.
                    if (m.find()) pkg = m.group(1);
                } else if (out != null && name.equals("R.txt")) {
                    for (String line : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                        String[] parts = line.trim().split("\\s+");
                        // "int id title 0x7f0a0001" keeps "id title"; "int[] styleable View { ...
                        // }" keeps "styleable View"; lines under three words are skipped.
                        if (parts.length >= 3) symbols.add(parts[1] + " " + parts[2]);
                    }
                }
            }
        }
        // An AAR without a manifest package or R.txt symbols gets no R class; AARs of one package
        // share a list, deduplicated when written.
        if (libraryNames != null && pkg != null && !symbols.isEmpty()) {
            libraryNames.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(symbols);
        }
    }

    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Kotlin finds a library's top-level functions (e.g. core-ktx's String.toUri) by its .kotlin_module.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path dest = dir.resolve(e.getName());
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt1 can't link forward @id references: every id named anywhere is declared first. */
    static void writeIds(List<Path> resDirs, Path out) throws IOException {
        // Both @id/x and @+id/x count, in every .xml under the folder, as do ids with a <public>
        // entry; the TreeSet keeps each once, sorted.
        Pattern ref = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        Pattern pub = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([^\"]+)\"");
        Set<String> ids = new TreeSet<>();
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    String xml = Files.readString(f);
                    Matcher m = ref.matcher(xml);
                    while (m.find()) ids.add(m.group(1));
                    m = pub.matcher(xml);
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(out.resolve("values/ids.xml"), sb.append("</resources>\n").toString());
    }

    /** "type name" to its value as aapt's R.txt writes it ("0x7f..." or "{ ... }" or an index). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of four keeps an array value "{ 0x7f040001, 0x7f040002 }" whole; a
            // repeated key keeps its last value.
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length == 4) map.put(parts[1] + " " + parts[2], parts[3]);
        }
        return map;
    }

    static void aapt(List<String> cmd) throws Exception {
        // aapt's messages go to the build log; a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** "type name" of each int field of R.java (styleable aside) to its value. */
    static Map<String, Long> readAppIds(Path rJava) throws IOException {
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Only decimal literals match: "public static final int app_name = 2131623963;" under
        // class string gives "string app_name" to 2131623963. The type is the last class header
        // above the field.
        Pattern field = Pattern.compile("public static final int (\\w+) = (\\d+);");
        Map<String, Long> ids = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = field.matcher(line);
            // styleable's int fields are indexes into its arrays, not resource ids.
            if (f.find() && type != null && !type.equals("styleable")) ids.put(type + " " + f.group(1), Long.parseLong(f.group(2)));
        }
        return ids;
    }

    static String publicXml(Map<String, Long> appIds, Map<String, String> table, List<Path> resDirs) throws IOException {
        // Style names keep their dots in public.xml; R names turn them into underscores.
        Map<String, String> styleNames = new HashMap<>();
        Pattern style = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                        && x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = style.matcher(Files.readString(f));
                    while (m.find()) styleNames.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by tools/AndroidBuild.java: each resource of R.java that the table holds, at its R.java id. -->\n"
                + "<resources>\n");
        // appIds is sorted by "type name", so the same ids give the same text and the compare in
        // main finds no change.
        for (Map.Entry<String, Long> e : appIds.entrySet()) {
            // An R.java resource the table lacks gets no pin.
            if (!table.containsKey(e.getKey())) continue;
            String[] tn = e.getKey().split(" ");
            if (attrAlias(e.getKey(), e.getValue()) != null) {
                // aapt1 keeps type id 1 for attr, where R.java has anim: such a resource is served by an
                // attr at its id whose value refers to it, which Resources resolve (getAnimation etc.).
                sb.append(String.format("    <item type=\"attr\" name=\"%s_%s\">@%s/%s</item>%n", tn[0], tn[1], tn[0], tn[1]));
                sb.append(String.format("    <public type=\"attr\" name=\"%s_%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
                continue;
            }
            // A style whose dotted name was not found keeps its R name.
            String name = tn[0].equals("style") ? styleNames.getOrDefault(tn[1], tn[1]) : tn[1];
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], name, e.getValue()));
        }
        return sb.append("</resources>\n").toString();
    }

    /** The "attr type_name" that stands for an R.java resource of type id 1 other than attr, else null. */
    static String attrAlias(String key, long id) {
        String[] tn = key.split(" ");
        // The type id is the third byte: 2130771968 is 0x7f010000, type 1, so "anim fade_in" at
        // that id gives "attr anim_fade_in".
        return ((id >> 16) & 0xff) == 1 && !tn[0].equals("attr") ? "attr " + tn[0] + "_" + tn[1] : null;
    }

    static void checkAppIds(Map<String, Long> appIds, Map<String, String> table) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Long> e : appIds.entrySet()) {
            String alias = attrAlias(e.getKey(), e.getValue());
            // A resource served by an attr alias is checked at the alias's id, but only while the
            // table holds the resource itself.
            String value = table.get(alias != null && table.containsKey(e.getKey()) ? alias : e.getKey());
            if (value != null && Long.decode(value).longValue() != e.getValue()) {
                wrong.add(e.getKey() + ": R.java " + e.getValue() + ", table " + Long.decode(value));
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("aapt gave R.java's resources other ids:\n  " + String.join("\n  ", wrong));
        }
    }

    static void writeLibraryR(Map<String, List<String>> libraryNames, Map<String, String> table, Path out) throws IOException {
        deleteTree(out);
        // Each library package gets one R with only those of its symbols the app's table holds,
        // types and fields sorted by name.
        for (Map.Entry<String, List<String>> lib : libraryNames.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String symbol : new TreeSet<>(lib.getValue())) {
                String value = table.get(symbol);
                if (value == null) continue;
                String[] tn = symbol.split(" ");
                // An R.txt array "{ 0x7f040001, 0x7f040002 }" becomes a Java initializer; the
                // replaces only add spaces inside the braces.
                String decl = value.startsWith("{")
                        ? "int[] " + tn[1] + " = " + value.replace("{", "{ ").replace("}", " }")
                        : "int " + tn[1] + " = " + value;
                classes.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append("        public static final ").append(decl).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("    public static final class ").append(c.getKey()).append(" {\n")
                        .append(c.getValue()).append("    }\n");
            }
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n").toString());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts each file ahead of its folder, so folders are empty when deleted;
            // a missing folder is left alone.
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
