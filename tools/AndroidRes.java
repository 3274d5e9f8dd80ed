/*
 * Turns the Android library archives and resource folders of a Maven build into class files, R
 * sources and a resource package that an aapt1 build and Robolectric tests can use. main reads
 * --key value pairs, unpacks the AARs, rewrites each library's res files through fix, runs aapt,
 * checks the app's R.java against every R.txt, and runs aapt a second time with stub resources
 * when symbols are missing. The final app R.java is then parsed by rValues, and writeLibR uses
 * those values for each library's own R. The static NEW_ANDROID_ATTRS set is filled by fix, so
 * every fix call must come before main writes the compat attrs file and before writeStubs reads
 * the set.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Android step of the Maven build, run as `java tools/AndroidRes.java --opt value ...` by exec-maven-plugin.
 *
 * 1. Unzips every AAR that maven-dependency-plugin copied (--aar-files) to --aars/<name>/ (no jni/), and the
 *    classes of its classes.jar and libs/*.jar into --classes (target/classes: on the class path of javac,
 *    kotlinc and surefire). R classes inside those jars are skipped.
 * 2. Copies each AAR's res/ into --work, rewriting what Debian's aapt (aapt1) cannot read: aapt2-only tags
 *    (<macro> is inlined, <id> becomes <item type="id">), fractions in <dimen>, duplicate attrs in one
 *    <declare-styleable>, format= on android: attrs, android: attributes newer than --framework (dropped from
 *    styles and XML files; in a styleable replaced by a local attr android_X so that the index field keeps its
 *    name), forward @id/ references; folders qualified above --max-sdk (-v30 and up) and locale folders are left out.
 * 3. Runs aapt over the app's res (first, so it wins) and all library res: R.java for the manifest's package
 *    and for --extra-packages (full copies, same ids), and --apk (resources.arsc + binary XML) for Robolectric.
 *    Symbols that an AAR's R.txt names but the filtering removed get stub resources and aapt runs again.
 * 4. Writes, for each AAR with resources, an R.java in its package holding only its R.txt symbols with the
 *    app's final ids (what Gradle does; aapt's --extra-packages for ~60 packages took 15 s and wrote 157 MB).
 * 5. Writes com/android/tools/test_config.properties (--test-config) for Robolectric.
 */
public class AndroidRes {
  /**
   * Attribute format that accepts any kind of value; it is used both for stub attrs and for the
   * local android_X attrs, so a value of any type written to them still compiles.
   */
  static final String ANY = "reference|color|dimension|boolean|integer|float|string|fraction";
  /**
   * Captures the first package="..." attribute in a manifest; match returns null when there is
   * none.
   */
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  /**
   * Used with matches(), so a whole dash-separated qualifier such as v21 must match and its API
   * level is captured.
   */
  static final Pattern VERSION_Q = Pattern.compile("v(\\d+)");
  /**
   * A language such as fr or fil, a language with region such as en-rUS, or a b+ BCP-47 form;
   * keepDir tests it on the first qualifier only.
   */
  static final Pattern LOCALE_Q = Pattern.compile("[a-z]{2,3}|[a-z]{2}-r[A-Z]{2}|b\\+.*");

  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are taken in pairs with the leading -- removed; a trailing key without a value is
    // ignored, and a repeated key keeps its last value.
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    // aars, res, manifest, work, gen, apk and test-config have no default, so the run fails right
    // here if any of them is absent.
    Path aarDir = Paths.get(o.get("aars"));
    Path appRes = Paths.get(o.get("res"));
    // The manifest and apk paths are made absolute because both are written into the test config,
    // which is read from another working directory.
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path work = Paths.get(o.get("work"));
    Path gen = Paths.get(o.get("gen"));
    Path apk = Paths.get(o.get("apk")).toAbsolutePath();
    Path testConfig = Paths.get(o.get("test-config"));
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = o.getOrDefault("aapt", "aapt");
    // With the default of 29, folders such as values-v30 or layout-v31 are left out.
    int maxSdk = Integer.parseInt(o.getOrDefault("max-sdk", "29"));
    boolean keepLocales = Boolean.parseBoolean(o.getOrDefault("keep-locales", "false"));
    // packages of the app's own code that need a full copy of R (aapt --extra-packages), colon-separated
    Set<String> extraPackages = new LinkedHashSet<>();
    // Splitting an empty option yields one empty string, which isBlank skips, so no package is
    // added.
    for (String p : o.getOrDefault("extra-packages", "").split("[:,\\s]+")) if (!p.isBlank()) extraPackages.add(p.trim());

    long t0 = System.currentTimeMillis();
    int classFiles = 0;
    // Without --aar-files the folders already in aarDir are used as they are; classes are
    // extracted only when --classes is also given.
    if (o.containsKey("aar-files")) {
      classFiles = unpackAars(Paths.get(o.get("aar-files")), aarDir, o.containsKey("classes") ? Paths.get(o.get("classes")) : null);
    }
    // work and gen are wiped on each run so that files from an earlier run cannot end up in the
    // aapt input or the generated R sources.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    // aapt writes the -F file but does not create its folder.
    Files.createDirectories(apk.getParent());

    // A manifest without a package attribute leaves appPkg null, and the later appPkg.replace
    // calls then throw.
    String appPkg = match(PKG, read(manifest));
    // Read once and consulted by fix for every rewritten XML file.
    Set<String> fwAttrs = frameworkAttrs(aapt, framework);

    List<Path> libs = new ArrayList<>();
    if (Files.isDirectory(aarDir)) {
      try (Stream<Path> s = Files.list(aarDir)) {
        // Only subfolders holding an AndroidManifest.xml count as libraries; sorting keeps the
        // order of the -S arguments the same on each run.
        s.filter(p -> Files.isRegularFile(p.resolve("AndroidManifest.xml"))).sorted().forEach(libs::add);
      }
    }
    // A library gets its own R.java only if its package differs from the app's and from the extra
    // packages, which already get full copies, and its R.txt is not empty.
    Map<String, Path> libPackages = new java.util.LinkedHashMap<>(); // package -> its R.txt
    for (Path lib : libs) {
      String p = match(PKG, read(lib.resolve("AndroidManifest.xml")));
      Path rtxt = lib.resolve("R.txt");
      if (p != null && !p.equals(appPkg) && !extraPackages.contains(p)
          && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) libPackages.put(p, rtxt);
    }

    // macros are global: collect them from every library first
    Map<String, String> macros = new HashMap<>();
    // Lazy DOTALL match over multi-line macro bodies; a macro defined twice keeps the value from
    // the library that comes last in sorted order.
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    for (Path lib : libs) {
      for (Path f : valuesFiles(lib.resolve("res"))) {
        Matcher m = macro.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }

    List<Path> resDirs = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res)) continue;
      // Each library gets its own output folder, so equal file names in different libraries do not
      // overwrite each other.
      Path out = work.resolve("res").resolve(lib.getFileName());
      int n = 0;
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
          String dn = d.getFileName().toString();
          if (!keepDir(dn, maxSdk, keepLocales)) continue;
          Path od = out.resolve(dn);
          Files.createDirectories(od);
          try (Stream<Path> files = Files.list(d)) {
            for (Path f : (Iterable<Path>) files::iterator) {
              Path of = od.resolve(f.getFileName().toString());
              // Non-XML files such as images are copied unchanged; XML is rewritten, with values
              // folders getting the values rules and every other folder the attribute rules.
              if (!f.toString().endsWith(".xml")) {
                Files.copy(f, of);
              } else {
                Files.writeString(of, fix(read(f), dn.startsWith("values"), macros, fwAttrs));
              }
              n++;
            }
          }
        }
      }
      // A library whose folders were all filtered out is not passed to aapt.
      if (n > 0) resDirs.add(out);
    }

    // By now every fix call has run, so the set holds each android: attr that was renamed;
    // declaring each android_X once here lets the renamed styleable entries resolve.
    if (!NEW_ANDROID_ATTRS.isEmpty()) {
      Path compat = work.resolve("res").resolve("zz-android-compat-attrs").resolve("values");
      Files.createDirectories(compat);
      StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : NEW_ANDROID_ATTRS) x.append("  <attr name=\"android_").append(n).append("\" format=\"").append(ANY).append("\"/>\n");
      Files.writeString(compat.resolve("attrs.xml"), x.append("</resources>\n").toString());
      // The res root above values is what aapt expects for -S.
      resDirs.add(compat.getParent());
    }

    // stubs for R.txt symbols lost by the filtering (first pass finds them, second pass includes them)
    Path stubs = work.resolve("stubs");
    // First pass without stubs, only to learn which R.txt symbols survived the filtering.
    int code = runAapt(aapt, framework, manifest, appRes, resDirs, null, extraPackages, gen, apk);
    if (code != 0) throw new IllegalStateException("aapt failed: " + code);
    // type/name keys of the app's R.java, which holds every resource aapt compiled.
    Set<String> have = rSymbols(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    Map<String, Set<String>> missing = new HashMap<>();
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt");
      if (!Files.isRegularFile(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.trim().split("\\s+");
        if (f.length < 3) continue;
        String type = f[1], name = f[2];
        // A styleable's int index fields are not checked one by one; the int[] line decides
        // whether the styleable is missing, and writeStubs rebuilds its children.
        if (type.equals("styleable") && f[0].equals("int")) continue; // index fields come with the array
        if (!have.contains(type + "/" + name)) missing.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
      }
    }
    if (!missing.isEmpty()) {
      // The second pass overwrites gen and the apk; the stubs folder is added as the last -S.
      writeStubs(stubs, missing, libs);
      code = runAapt(aapt, framework, manifest, appRes, resDirs, stubs, extraPackages, gen, apk);
      if (code != 0) throw new IllegalStateException("aapt failed on the second pass: " + code);
    }
    // R of each AAR: only the symbols of its R.txt, with the app's final ids (what AGP does)
    Map<String, String> values = rValues(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    int lost = 0;
    for (Map.Entry<String, Path> e : libPackages.entrySet()) lost += writeLibR(gen, e.getKey(), e.getValue(), values);
    if (lost > 0) System.out.println("[AndroidRes] WARNING: " + lost + " R.txt symbols without a value");
    int stubCount = missing.values().stream().mapToInt(Set::size).sum();

    Files.createDirectories(testConfig.getParent());
    Files.writeString(testConfig,
        "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + appPkg + "\n");
    System.out.printf("[AndroidRes] %d class files from AARs; %d AARs, %d res folders, R for %s + %d extra + %d AAR packages, %d macros, %d stubbed symbols %s, %d ms%n",
        classFiles, libs.size(), resDirs.size(), appPkg, extraPackages.size(), libPackages.size(), macros.size(), stubCount,
        missing.isEmpty() ? "" : missing.keySet(), System.currentTimeMillis() - t0);
  }

  /** Each AAR to aarDir/<name>/ (no native libs); classes.jar and libs/*.jar of each into classes. */
  static int unpackAars(Path aarFiles, Path aarDir, Path classes) throws IOException {
    // aarDir is wiped before aarFiles is checked, so a missing aarFiles folder leaves aarDir empty
    // and returns 0.
    deleteTree(aarDir);
    int n = 0;
    if (!Files.isDirectory(aarFiles)) return 0;
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarFiles)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(aar.toFile())) {
        for (java.util.zip.ZipEntry e : java.util.Collections.list(z.entries())) {
          String en = e.getName();
          // Folders are created on demand from file entries; native libraries are not unpacked,
          // and names containing .. are skipped so no entry resolves above dir.
          if (e.isDirectory() || en.startsWith("jni/") || en.contains("..")) continue;
          Path out = dir.resolve(en);
          Files.createDirectories(out.getParent());
          try (var in = z.getInputStream(e)) {
            Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
          }
          // The jar is extracted only after it has been written to disk; the count is of class
          // files across all jars.
          if (classes != null && (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar")))) {
            n += extractJar(out, classes);
          }
        }
      }
    }
    return n;
  }

  /**
   * Copies one jar's entries into classes; a class present in several jars is overwritten by the
   * jar processed last.
   */
  static int extractJar(Path jar, Path classes) throws IOException {
    int n = 0;
    try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar.toFile())) {
      for (java.util.zip.ZipEntry e : java.util.Collections.list(z.entries())) {
        String en = e.getName();
        String base = en.substring(en.lastIndexOf('/') + 1);
        // The manifest, module-info, signature files and every R class (R.class and R$*) are
        // skipped, so R types come only from the sources generated in gen.
        if (e.isDirectory() || en.contains("..") || en.equals("META-INF/MANIFEST.MF") || base.equals("module-info.class")
            || base.equals("R.class") || base.startsWith("R$") || en.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
        Path out = classes.resolve(en);
        Files.createDirectories(out.getParent());
        try (var in = z.getInputStream(e)) {
          Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Other resources in the jar are copied as well but not counted.
        if (en.endsWith(".class")) n++;
      }
    }
    return n;
  }

  /**
   * -S order is the app's res first, then library folders, then stubs; with --auto-add-overlay,
   * resources found only in later folders are added. The exit code is returned and aapt's output
   * goes straight to this console.
   */
  static int runAapt(String aapt, String framework, Path manifest, Path appRes, List<Path> resDirs, Path stubs,
      Set<String> packages, Path gen, Path apk) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    // An assets folder next to the app's res is packaged when present.
    Path assets = appRes.resolveSibling("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (stubs != null) { cmd.add("-S"); cmd.add(stubs.toString()); }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    return p.waitFor();
  }

  static String fix(String s, boolean values, Map<String, String> macros, Set<String> fwAttrs) {
    // Up to ten rounds resolve macros that refer to other macros; an unknown macro is left as
    // written, so a file that still holds one runs all ten rounds.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      s = replace(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> macros.getOrDefault(m.group(1), m.group(0)));
    }
    if (values) {
      // Definitions are removed after inlining, since aapt1 cannot parse the tag.
      s = s.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // aapt2-only blocks are dropped together with their content.
      s = s.replaceAll("(?s)\\s*<(staging-public-group|staging-public-group-final|overlayable)\\b.*?</\\1>", "");
      // For example <dimen name="x">50%p</dimen> becomes an item with format fraction; a percent
      // sign is needed, so 16dp is left alone.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([0-9.]+%p?)\\s*</dimen>",
          "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // The format is removed from an android: attr reference in either attribute order, since
      // aapt1 refuses a format on attrs the framework already defines.
      s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      // an android: attr newer than the framework becomes a local attr "android_X": the styleable keeps its
      // index field Name_android_X (library code reads it), the value stays unset as on an older device
      s = replace(s, Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>"),
          m -> fwAttrs.contains(m.group(1)) ? m.group(0) : newAttr(m.group(1)));
      // Same rule for an attr with a body: the whole element, enum or flag children included,
      // becomes an empty android_X entry.
      s = replace(s, Pattern.compile("(?s)<attr name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</attr>"),
          m -> fwAttrs.contains(m.group(1)) ? m.group(0) : newAttr(m.group(1)));
      // Style items setting an android: attr unknown to the framework are removed, self-closing
      // form.
      s = replace(s, Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*/>"),
          m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
      // The lookbehind stops this from matching a self-closing item, which the previous step
      // handled, and running on to a later </item>.
      s = replace(s, Pattern.compile("(?s)\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*(?<!/)>.*?</item>"),
          m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
      // Runs last so it sees the names after the android_X renaming.
      s = dedupStyleables(s);
    } else {
      // In layouts and other XML, an attribute such as android:X="..." is removed with its leading
      // whitespace when the framework lacks X.
      s = replace(s, Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\""),
          m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
      // Every quoted @id/ reference becomes a definition, so a reference no longer has to follow
      // the file that defines the id.
      s = s.replace("\"@id/", "\"@+id/");
    }
    return s;
  }

  /**
   * Shared across all files of the run and never cleared; sorted so the compat file is written in
   * a stable order.
   */
  static final Set<String> NEW_ANDROID_ATTRS = new TreeSet<>();

  /**
   * Records the name and returns a styleable entry without format; the format comes from the
   * compat file.
   */
  static String newAttr(String name) {
    NEW_ANDROID_ATTRS.add(name);
    return "<attr name=\"android_" + name + "\"/>";
  }

  /**
   * Within each declare-styleable, the body is split into attr elements, comments and whitespace,
   * and only the first attr of each name is kept.
   */
  static String dedupStyleables(String s) {
    Pattern ds = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)");
    Pattern piece = Pattern.compile("(?s)<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>|<!--.*?-->|\\s+");
    Pattern name = Pattern.compile("name=\"([^\"]+)\"");
    return replace(s, ds, m -> {
      Set<String> seen = new HashSet<>();
      StringBuilder out = new StringBuilder(m.group(1));
      Matcher p = piece.matcher(m.group(2));
      while (p.find()) {
        String t = p.group();
        Matcher n = name.matcher(t);
        // The first name= in an attr element is its own, since children follow the opening tag;
        // add returns false for a repeat, which is skipped.
        if (t.startsWith("<attr") && n.find() && !seen.add(n.group(1))) continue;
        out.append(t);
      }
      return out.append(m.group(3)).toString();
    });
  }

  /**
   * For example, with maxSdk 29 values-v30 is dropped and drawable-v21 kept; unless keepLocales,
   * values-fr, values-en-rUS and values-b+sr+Latn are dropped, and a first qualifier of two or
   * three lowercase letters always counts as a language.
   */
  static boolean keepDir(String dn, int maxSdk, boolean keepLocales) {
    String[] parts = dn.split("-");
    // A version qualifier is checked at every position after the folder type.
    for (int i = 1; i < parts.length; i++) {
      Matcher m = VERSION_Q.matcher(parts[i]);
      if (m.matches() && Integer.parseInt(m.group(1)) > maxSdk) return false;
    }
    if (!keepLocales && parts.length > 1) {
      // q holds all qualifiers, so a language-region pair is found even when more qualifiers
      // follow.
      String q = dn.substring(dn.indexOf('-') + 1);
      if (LOCALE_Q.matcher(parts[1]).matches() || q.matches("[a-z]{2}-r[A-Z]{2}.*") || parts[1].startsWith("b+")) {
        return false;
      }
    }
    return true;
  }

  /** Public android:attr names of the framework-res.apk that aapt links against. */
  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    // stderr is merged so a failing dump still drains through the same reader.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+): flags=0x40000000");
    Set<String> out = new HashSet<>();
    try (var r = p.inputReader()) {
      r.lines().forEach(l -> { Matcher m = spec.matcher(l); if (m.find()) out.add(m.group(1)); });
    }
    p.waitFor();
    // An empty set would make fix drop every android: attribute, so the run stops instead.
    if (out.isEmpty()) throw new IllegalStateException("no public attrs read from " + framework);
    return out;
  }

  /** type/name -> value text ("0x7f010000", "5", or "{ 0x..., ... }" for styleable arrays) from aapt's R.java. */
  static Map<String, String> rValues(Path rJava) throws IOException {
    // Comments are stripped first so text inside them cannot be read as fields.
    String s = read(rJava).replaceAll("(?s)/\\*.*?\\*/", "");
    Map<String, String> out = new HashMap<>();
    Matcher c = Pattern.compile("public static final class (\\w+) \\{").matcher(s);
    List<int[]> spans = new ArrayList<>();
    List<String> types = new ArrayList<>();
    while (c.find()) { spans.add(new int[] {c.end()}); types.add(c.group(1)); }
    for (int i = 0; i < spans.size(); i++) {
      // A type's body runs from the end of its class header to the end of the next header; the
      // field pattern never matches a header.
      String body = s.substring(spans.get(i)[0], i + 1 < spans.size() ? spans.get(i + 1)[0] : s.length());
      // Matches int and int[] fields; an array's braces are matched lazily and its whitespace
      // collapsed, so a multi-line array becomes one line such as { 0x7f010000, 0x7f010001 }.
      Matcher f = Pattern.compile("public static (?:final )?int(\\[\\])? (\\w+)\\s*=\\s*(\\{.*?\\}|[-0-9a-fA-Fx]+)\\s*;", Pattern.DOTALL).matcher(body);
      while (f.find()) out.put(types.get(i) + "/" + f.group(2), f.group(3).replaceAll("\\s+", " "));
    }
    return out;
  }

  /**
   * Each R.txt line is "kind type name value"; the kind (int or int[]) and name are kept and the
   * value replaced by the app's. A symbol without a value is counted and left out; types are
   * sorted by the TreeMap, and a type with no fields gets no class.
   */
  static int writeLibR(Path gen, String pkg, Path rtxt, Map<String, String> values) throws IOException {
    Map<String, StringBuilder> byType = new java.util.TreeMap<>();
    int lost = 0;
    for (String line : Files.readAllLines(rtxt)) {
      String[] f = line.trim().split("\\s+");
      if (f.length < 3) continue;
      String type = f[1], name = f[2], v = values.get(type + "/" + name);
      if (v == null) { lost++; System.out.println("[AndroidRes] no value for " + pkg + ".R." + type + "." + name); continue; }
      byType.computeIfAbsent(type, k -> new StringBuilder())
          .append("    public static final ").append(f[0]).append(' ').append(name).append(" = ").append(v).append(";\n");
    }
    StringBuilder j = new StringBuilder("/* generated from " + rtxt.getParent().getFileName() + "/R.txt */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
      j.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
          .append("() {}\n").append(e.getValue()).append("  }\n");
    }
    j.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, j.toString());
    return lost;
  }

  /**
   * Line-based: each class header and field must sit on its own line; fields take the type of the
   * last header seen, and fields before any header are ignored.
   */
  static Set<String> rSymbols(Path rJava) throws IOException {
    Set<String> out = new HashSet<>();
    String type = null;
    Pattern cls = Pattern.compile("public static final class (\\w+) \\{");
    Pattern field = Pattern.compile("public static (?:final )?int(\\[\\])? (\\w+)\\s*=");
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = field.matcher(line);
      if (f.find() && type != null) out.add(type + "/" + f.group(2));
    }
    return out;
  }

  /** Minimal resources for R.txt symbols that no longer exist after filtering. */
  static void writeStubs(Path stubs, Map<String, Set<String>> missing, List<Path> libs) throws IOException {
    // Stubs of an earlier run are removed so only this run's missing symbols are compiled.
    deleteTree(stubs);
    Path values = stubs.resolve("values");
    Files.createDirectories(values);
    // styleable children: read from the R.txt files (int styleable Name_attr index)
    Map<String, Set<String>> styleableAttrs = new HashMap<>();
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt");
      if (!Files.isRegularFile(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.trim().split("\\s+");
        // Index lines have four columns; for a missing styleable Foo, the line "int styleable
        // Foo_bar 0" gives the child bar.
        if (f.length >= 4 && f[0].equals("int") && f[1].equals("styleable")) {
          for (String st : missing.getOrDefault("styleable", Set.of())) {
            if (f[2].startsWith(st + "_")) {
              styleableAttrs.computeIfAbsent(st, k -> new LinkedHashSet<>()).add(f[2].substring(st.length() + 1));
            }
          }
        }
      }
    }
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (Map.Entry<String, Set<String>> e : missing.entrySet()) {
      for (String n : e.getValue()) {
        switch (e.getKey()) {
          case "attr": x.append("  <attr name=\"").append(n).append("\" format=\"").append(ANY).append("\"/>\n"); break;
          case "bool": x.append("  <bool name=\"").append(n).append("\">false</bool>\n"); break;
          case "color": x.append("  <color name=\"").append(n).append("\">#00000000</color>\n"); break;
          case "dimen": x.append("  <dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
          case "id": x.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n"); break;
          case "integer": x.append("  <integer name=\"").append(n).append("\">0</integer>\n"); break;
          case "string": x.append("  <string name=\"").append(n).append("\"></string>\n"); break;
          case "style": x.append("  <style name=\"").append(n).append("\"/>\n"); break;
          case "styleable":
            x.append("  <declare-styleable name=\"").append(n).append("\">\n");
            for (String at : styleableAttrs.getOrDefault(n, Set.of())) {
              // A child android_X whose X was never renamed is a framework attr and is written as
              // android:X; a renamed one stays android_X, which the compat file declares.
              if (at.startsWith("android_") && !NEW_ANDROID_ATTRS.contains(at.substring("android_".length()))) {
                String an = at.substring("android_".length());
                x.append("    <attr name=\"android:").append(an).append("\"/>\n");
              } else {
                x.append("    <attr name=\"").append(at).append("\"/>\n");
              }
            }
            x.append("  </declare-styleable>\n");
            break;
          // Every other type, listed or not, gets an item of its own type pointing to @null.
          case "drawable": case "layout": case "anim": case "animator": case "interpolator": case "xml": case "raw": case "font":
          case "menu": case "plurals": case "array":
          default:
            x.append("  <item type=\"").append(e.getKey()).append("\" name=\"").append(n).append("\">@null</item>\n");
        }
      }
    }
    x.append("</resources>\n");
    Files.writeString(values.resolve("stubs.xml"), x.toString());
  }

  interface Fn { String apply(Matcher m); }

  /**
   * Each callback result is quoted, so $ and \ in it are inserted literally rather than read as
   * group references.
   */
  static String replace(String s, Pattern p, Fn f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res, 2)) {
      return s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
  }

  static String match(Pattern p, String s) { Matcher m = p.matcher(s); return m.find() ? m.group(1) : null; }

  static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse lexical order puts each child before its parent, so folders are empty when they are
    // deleted.
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted((x1, x2) -> x2.compareTo(x1))::iterator) Files.delete(x);
    }
  }
}
